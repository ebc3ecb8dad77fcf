package com.obritra.android.movetovsmart.data.models.message

/**
 * The fields of a text message that the duplicate check compares; equal when all four are.
 */
data class SMS(val address: String?, val date: String?, val type: String?, val body: String?)
