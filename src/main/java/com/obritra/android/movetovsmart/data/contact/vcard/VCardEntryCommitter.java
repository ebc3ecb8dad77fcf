package com.obritra.android.movetovsmart.data.contact.vcard;

import android.accounts.Account;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.util.Log;

import com.obritra.android.movetovsmart.data.models.contact.ContactsAccount;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores each entry in the contacts provider as one raw contact of the entry's account, with a
 * data row per non-empty element, in one batch.
 */
public class VCardEntryCommitter implements VCardEntryHandler {
    private static final String TAG = "VCardEntryCommitter";
    private final ContentResolver mContentResolver;
    private final PublishSubject<Boolean> mWatcher;
    private final List<ContactsAccount> mAccounts;

    /**
     * countryIso is taken in the callers' form; numbers are stored as the vCard gives them and
     * the provider normalizes them itself.
     */
    public VCardEntryCommitter(ContentResolver resolver, String countryIso) {
        this(resolver, countryIso, null, null);
    }

    /**
     * watcher gets true for each entry handled, stored or skipped. accounts are the accounts that
     * already hold contacts: an entry for one of them is skipped when DuplicateUtils finds it there.
     */
    public VCardEntryCommitter(ContentResolver resolver, String countryIso, PublishSubject<Boolean> watcher,
                               List<ContactsAccount> accounts) {
        mContentResolver = resolver;
        mWatcher = watcher;
        mAccounts = accounts;
    }

    @Override
    public void onEntryCreated(VCardEntry entry) {
        Account account = entry.getAccount();
        if (!isDuplicate(entry)) {
            ArrayList<ContentProviderOperation> operations = new ArrayList<>();
            operations.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                    .withValue(RawContacts.ACCOUNT_NAME, account == null ? null : account.name)
                    .withValue(RawContacts.ACCOUNT_TYPE, account == null ? null : account.type)
                    .build());
            for (VCardEntry.EntryElement element : entry.getElements()) {
                if (!element.isEmpty()) {
                    operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                            .withValues(element.toValues())
                            .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                            .build());
                }
            }
            try {
                mContentResolver.applyBatch(ContactsContract.AUTHORITY, operations);
            } catch (Exception e) {
                Log.e(TAG, "Failed to store a contact: " + e);
            }
        }
        if (mWatcher != null) {
            mWatcher.onNext(true);
        }
    }

    private boolean isDuplicate(VCardEntry entry) {
        Account account = entry.getAccount();
        if (mAccounts == null || account == null) {
            return false;
        }
        for (ContactsAccount contactsAccount : mAccounts) {
            if (account.name.equals(contactsAccount.getName()) && account.type.equals(contactsAccount.getType())) {
                return DuplicateUtils.hasDuplicatedContact(mContentResolver, entry, account.name);
            }
        }
        return false;
    }
}
