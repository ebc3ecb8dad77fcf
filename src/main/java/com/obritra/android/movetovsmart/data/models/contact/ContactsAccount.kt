package com.obritra.android.movetovsmart.data.models.contact

/**
 * An account that holds contacts on this phone; a local contact's account is ("", "").
 */
data class ContactsAccount(val name: String, val type: String)
