package com.obritra.android.movetovsmart.data.contact.vcard.exception;

/**
 * <p>
 * Thrown when unsupported vCard version is found.
 * </p>
 */

public class VCardVersionException extends VCardException {
    /**
     * Extends VCardException directly, so unsupported-data handlers will not catch it.
     */
    public VCardVersionException() {
    }

    public VCardVersionException(final String message) {
        super(message);
    }
}
