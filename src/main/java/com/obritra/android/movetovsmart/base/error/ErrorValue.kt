/*
 * Pairs an error kind, whose string resource id supplies its text, with an optional message, and
 * each kind holds its own instance with a null message.
 */
package com.obritra.android.movetovsmart.base.error

import com.obritra.android.movetovsmart.base.R

class ErrorValue(val type: Type, private val message: String?) {
  enum class Type(val resId: Int) {
    ERROR_CANNOT_START_DISCOVERY(R.string.ids_cannot_start_discovery),
    ERROR_CANNOT_START_ADVERTISING(R.string.ids_cannot_start_advertising),
    ERROR_CANNOT_REQUEST_CONNECTION(R.string.ids_unknown_error),
    ERROR_CONNECTION_BROKE(R.string.ids_connection_broke),
    ERROR_EMPTY_RESPONSE(R.string.ids_connection_empty_response),
    UNKNOWN(R.string.ids_unknown_error);

    val errorValue = ErrorValue(this, null)
  }

  fun message(extract: (Int) -> String): String {
    return when (type) {
      // Only UNKNOWN uses the stored message, and only when it is neither null nor empty; every
      // other kind resolves its resource through extract.
      Type.UNKNOWN -> if (message.isNullOrEmpty()) extract(type.resId) else message
      else -> extract(type.resId)
    }
  }

  fun message(): String? = message

  class Exception(val errorValue: ErrorValue) : java.lang.Exception()
}
