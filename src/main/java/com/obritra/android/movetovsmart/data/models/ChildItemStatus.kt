/*
 * Maps per-file progress states to integer codes and back; fromInt returns null for any unknown
 * code.
 */
package com.obritra.android.movetovsmart.data.models

enum class ChildItemStatus(var value: Int) {
    PENDING(0),
    IN_PROGRESS(1),
    SUCCEED(2),
    FAILED(3);

    companion object {
        private val map = ChildItemStatus.values().associateBy(ChildItemStatus::value)
        fun fromInt(type: Int) = map[type]
    }
}
