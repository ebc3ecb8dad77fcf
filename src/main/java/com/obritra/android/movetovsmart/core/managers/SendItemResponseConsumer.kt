/*
 * Handles the receiver's reply to a pushed item. A response code of OK hands the prepared file
 * payload to manager.internalSendFilePayload. Any other code records the child as FAILED, closes
 * the descriptor, removes the subscription and continues with internalSendItem for the same
 * parent. This is the same cleanup the error consumer performs.
 */
package com.obritra.android.movetovsmart.core.managers

import android.os.ParcelFileDescriptor
import com.google.android.gms.nearby.connection.Payload
import com.obritra.android.movetovsmart.core.api.storages.BNRSenderStorage
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.ChildItemStatus
import com.obritra.android.movetovsmart.data.models.FileItem
import com.obritra.android.protobuf.ETModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class SendItemResponseConsumer(
        private val filePayload: Payload,
        private val disposable: Ref.ObjectRef<Disposable>,
        private val fileId: String,
        private val filePath: String,
        private val type: BNRType,
        private val file: FileItem,
        private val ffd: ParcelFileDescriptor?,
        private val manager: NearbyConnectionManager,
        private val parentId: String): Consumer<ETModel.AnyResponse> {
    override fun accept(response: ETModel.AnyResponse?) {
        Timber.d("%d ON_NEXT Push file info", manager.logLevel)
        // Only ETModel.ResponseCode.OK counts as success; every other code takes the failure
        // branch. The response is asserted non-null.
        if (response!!.code == ETModel.ResponseCode.OK) {
            Timber.d("%d HHHHH send file name ok then send files", manager.logLevel)
            // On success the descriptor is not closed and the disposable is not removed here.
            manager.internalSendFilePayload(filePayload, parentId, file)
        } else {
            Timber.w("update child item failed because send push file name: " + filePath
                    + " get resonse Not OK ")
            BNRSenderStorage.updateChildItem(parentId, fileId, ChildItemStatus.FAILED)

            Timber.d("%d RESPONSE NOT OK!!", manager.logLevel)
            // A null descriptor is skipped by the safe call.
            ffd?.close()
            manager.disposables.remove(disposable.element)
            // Sending continues for parentId after this child is marked failed.
            manager.internalSendItem(parentId)
        }
    }
}
