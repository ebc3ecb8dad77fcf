/*
 * Wraps a single mutable integer event code as a message.
 */
package com.obritra.android.movetovsmart.data.models

data class MTPEventMessage(var event: Int) {
}
