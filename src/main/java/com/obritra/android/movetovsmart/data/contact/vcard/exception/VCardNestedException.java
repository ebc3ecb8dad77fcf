package com.obritra.android.movetovsmart.data.contact.vcard.exception;

/**
 * Exception thrown when the vCard is nested and nesting
 * is not allowed.
 */

public class VCardNestedException extends VCardNotSupportedException {
    /**
     * A VCardNotSupportedException subtype, so unsupported-data handlers also catch nesting.
     */
    public VCardNestedException() {
    }

    public VCardNestedException(final String message) {
        super(message);
    }
}
