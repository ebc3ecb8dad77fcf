/*
 * Asks the contacts provider for the account name and type of every raw contact not marked
 * deleted, and keeps each pair the first time it appears.
 */
package com.obritra.android.movetovsmart.utils

import android.content.Context
import android.provider.ContactsContract.RawContacts
import com.obritra.android.movetovsmart.data.models.contact.ContactsAccount

class ContactsHelper(val context: Context) {
    /**
     * The accounts of the raw contacts that are not deleted, each once.
     */
    fun getContactsWithAccounts(): ArrayList<ContactsAccount> {
        val accounts = ArrayList<ContactsAccount>()
        // If the query returns null, the list comes back empty.
        context.contentResolver.query(
            RawContacts.CONTENT_URI, arrayOf(RawContacts.ACCOUNT_NAME, RawContacts.ACCOUNT_TYPE),
            "${RawContacts.DELETED} = 0", null, null
        )?.use {
            while (it.moveToNext()) {
                // A missing name or type becomes an empty string, so a raw contact without an
                // account gives an ("", "") pair.
                val account = ContactsAccount(it.getString(0) ?: "", it.getString(1) ?: "")
                if (account !in accounts) accounts.add(account)
            }
        }
        return accounts
    }
}
