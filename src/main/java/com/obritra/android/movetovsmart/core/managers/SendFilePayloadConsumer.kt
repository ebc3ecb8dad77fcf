/*
 * Receives payload updates for one file and records each in BNRSenderStorage under the parent id
 * and the file's id. It then forwards whatever the storage callback reports to the manager's
 * mOutTransferringObservable, if one is set.
 */
package com.obritra.android.movetovsmart.core.managers

import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.core.api.storages.BNRSenderStorage
import com.obritra.android.movetovsmart.data.models.FileItem
import io.reactivex.functions.Consumer

internal class SendFilePayloadConsumer(
    private val manager: NearbyConnectionManager,
    private val parentId: String,
    private val ftm: FileItem
) : Consumer<Services.FilePayloadInfo> {

    override fun accept(filePayloadInfo: Services.FilePayloadInfo) {
        BNRSenderStorage.updateTransferFilePayload(filePayloadInfo, parentId, ftm.id) {
            manager.mOutTransferringObservable?.onNext(it)
        }
    }
}
