package com.obritra.android.movetovsmart.data.models

/**
 * State of a restoration; the value is what prefs key "restoreResult" holds.
 */
enum class RestorationStatus(val value: Int) {
    IN_PREPARING(0),
    IN_PROGRESS(1),
    DONE_ALL(2),
    DONE_PARTIAL(3),
    DONE_FAILED(4);

    companion object {
        /**
         * Nothing stored (0) or an unknown value gives IN_PREPARING.
         */
        fun from(value: Int) = values().firstOrNull { it.value == value } ?: IN_PREPARING
    }
}
