package com.obritra.android.movetovsmart.data.contact.vcard.exception;

/**
 * Thrown when some data is not supported by this library.
 * For example, a vCard may embed another vCard
 * (AGENT property) hence some program may generate that kind of vCard data.
 * As this library (for now at least) does not support AGENT property,
 * exception will be thrown when the library reads AGENT.
 */
public class VCardNotSupportedException extends VCardException {
    /**
     * Parent of the AGENT and nesting exceptions; catching this type handles both plus plain
     * unsupported-data cases.
     */
    public VCardNotSupportedException() {
    }

    public VCardNotSupportedException(final String message) {
        super(message);
    }
}
