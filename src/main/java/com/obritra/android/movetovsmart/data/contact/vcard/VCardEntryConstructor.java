package com.obritra.android.movetovsmart.data.contact.vcard;

import android.accounts.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one VCardEntry per parsed vCard, for the given account, and hands each finished entry to
 * the handlers in the order they were added.
 */
public class VCardEntryConstructor implements VCardInterpreter {
    private final Account mAccount;
    private final List<VCardEntryHandler> mEntryHandlers = new ArrayList<>();
    private VCardEntry mCurrentEntry;

    /**
     * vcardType is taken in the callers' form; this engine reads a single dialect, so it does not
     * change anything.
     */
    public VCardEntryConstructor(int vcardType, Account account) {
        mAccount = account;
    }

    public void addEntryHandler(VCardEntryHandler entryHandler) {
        mEntryHandlers.add(entryHandler);
    }

    @Override
    public void onEntryStarted() {
        mCurrentEntry = new VCardEntry(mAccount);
    }

    @Override
    public void onPropertyCreated(String name, List<String> types, List<String> values, byte[] bytes) {
        mCurrentEntry.addProperty(name, types, values, bytes);
    }

    @Override
    public void onEntryEnded() {
        for (VCardEntryHandler entryHandler : mEntryHandlers) {
            entryHandler.onEntryCreated(mCurrentEntry);
        }
        mCurrentEntry = null;
    }
}
