package com.obritra.android.movetovsmart.data.contact.vcard.exception;

/**
 * <p>
 * <code>VCardParser</code> may throw this exception when the line is a comment.
 * </p>
 */
public class VCardInvalidCommentLineException extends VCardInvalidLineException {
    /**
     * Subtype of VCardInvalidLineException, so handlers of invalid lines also catch comment lines.
     */
    public VCardInvalidCommentLineException() {
    }

    public VCardInvalidCommentLineException(final String message) {
        super(message);
    }
}
