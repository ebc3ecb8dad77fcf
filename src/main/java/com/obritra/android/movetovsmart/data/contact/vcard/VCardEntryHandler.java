package com.obritra.android.movetovsmart.data.contact.vcard;

/**
 * Gets each VCardEntry that VCardEntryConstructor completes, such as VCardEntryCommitter.
 */
public interface VCardEntryHandler {
    void onEntryCreated(VCardEntry entry);
}
