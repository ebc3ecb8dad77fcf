package com.obritra.android.movetovsmart.data.contact.vcard.exception;

/**
 * <p>
 * Thrown when there's no way to determine the line type. This will be thrown when
 * <ul>
 *   <li>There's no colon(":")</li>
 *   <li>Group part has invalid character(s)</li>
 *   <li>Property name part has invalid character(s)</li>
 * </ul>
 * </p>
 */
public class VCardInvalidLineException extends VCardException {
    /**
     * Extends VCardException directly, so handlers for unsupported data will not catch it.
     */
    public VCardInvalidLineException() {
    }

    public VCardInvalidLineException(final String message) {
        super(message);
    }
}
