package com.obritra.android.movetovsmart.data.models.contact

/**
 * An account whose contacts are exported: account_name and account_type of its raw contacts.
 */
data class ContactSource(val name: String, val type: String)
