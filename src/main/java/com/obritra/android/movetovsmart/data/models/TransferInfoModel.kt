/*
 * Holds one transfer item's byte count, percent and status.
 */
package com.obritra.android.movetovsmart.data.models

data class TransferInfoModel(
    var type: BNRType,
    var byteTransferred: Long = 0,
    var percent: Int = 0,
    val status: ItemStatus,
    val childItemId: String = ""
)
