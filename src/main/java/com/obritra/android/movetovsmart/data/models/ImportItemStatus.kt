/*
 * Encodes import outcomes as integers; from maps 0 to FAIL, 1 to SUCCESS, any other code to NONE.
 */
package com.obritra.android.movetovsmart.data.models

enum class ImportItemStatus(var value: Int) {
    FAIL(0),
    SUCCESS(1),
    NONE(2);

    companion object {
        fun from(value: Int): ImportItemStatus {
            return when (value) {
                0 -> FAIL
                1 -> SUCCESS
                else -> NONE
            }
        }
    }
}
