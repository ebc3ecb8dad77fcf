/*
 * Forwards the percent of a TransferInfoModel to the nearbyConnectionManager held by CoreHandler,
 * which sends it as synchronized transfer progress.
 */
package com.obritra.android.movetovsmart.core.managers

import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.data.models.TransferInfoModel

internal class SendTransferProgressCoroutine(
    private val transferInfo: TransferInfoModel
) {
    fun run() {
        CoreHandler.nearbyConnectionManager.sendSynchronizeFileTransferProgress(transferInfo.percent)
    }
}
