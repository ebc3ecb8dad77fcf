/*
 * Lists solution choices with integer codes; fromInt maps a code back, e.g. 3 gives PC_BACKUP, 9
 * gives null.
 */
package com.obritra.android.movetovsmart.data.models

enum class SolutionType(var value: Int) {
    WIRELESS(0),
    FROM_IOS(1),
    WIRELESS_PROS(2),
    PC_BACKUP(3),
    PC_RESTORE(4),
    DATA_TYPES(5);

    companion object {
        private val map: Map<Int, SolutionType> = values().associateBy(SolutionType::value)
        fun fromInt(type: Int): SolutionType? = map[type]
    }
}
