/*
 * Item states, each tied to a fixed integer code that fromInt maps back.
 */
package com.obritra.android.movetovsmart.data.models

enum class ItemStatus(val value: Int) {
    PENDING(0),
    INPROGRESS(1),
    SUCCEED(2),
    FAILED(3),
    PARTIALSUCCESS(4),
    NONE(5),
    COMPLETED(6),
    SKIPPED(7);

    companion object {
        private val map = values().associateBy(ItemStatus::value)
        /**
         * Returns null for unmapped codes such as 8.
         */
        fun fromInt(type: Int) = map[type]
    }
}
