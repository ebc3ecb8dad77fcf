/*
 * Describes a device's free space, battery, power, name and BNR state decoded from integer codes.
 */
package com.obritra.android.movetovsmart.data.models

data class DeviceStatus(
    var freeSpace: Long,
    var batteryLevel: Int,
    var powerConnected: Boolean,
    var bnrStatus: BNRStatus,
    var friendlyName: String
) {
    enum class BNRStatus(val value: Int) {
        FREE(0),
        ON_BACKUP(1),
        ON_RESTORE(2),
        ON_BUSY(3);

        companion object {
            /**
             * Codes 0 to 2 map directly; any other, such as 7 or -1, yields ON_BUSY.
             */
            fun from(value: Int) = when (value) {
                0 -> FREE
                1 -> ON_BACKUP
                2 -> ON_RESTORE
                else -> ON_BUSY
            }
        }
    }
}
