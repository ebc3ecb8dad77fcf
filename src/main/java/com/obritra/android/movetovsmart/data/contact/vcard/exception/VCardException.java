/*
 * Root checked exception for vCard errors, which the unsupported, invalid-line and version
 * exceptions extend.
 */
package com.obritra.android.movetovsmart.data.contact.vcard.exception;

/**
 * Generic exception class for vCard.
 */
public class VCardException extends Exception {
    public VCardException() {
    }

    public VCardException(final String message) {
        super(message);
    }
}
