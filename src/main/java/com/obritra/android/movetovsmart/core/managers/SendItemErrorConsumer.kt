/*
 * Handles an error while sending one item. It marks the child item FAILED in BNRSenderStorage,
 * closes the item's descriptor and drops its subscription from the manager. It then calls
 * internalSendItem so that sending for the same parent continues.
 */
package com.obritra.android.movetovsmart.core.managers

import android.os.ParcelFileDescriptor
import com.obritra.android.movetovsmart.core.api.storages.BNRSenderStorage
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.ChildItemStatus
import com.obritra.android.movetovsmart.data.models.FileItem
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class SendItemErrorConsumer(
        private val disposable: Ref.ObjectRef<Disposable>,
        private val fileId: String,
        private val filePath: String,
        private val type: BNRType,
        private val file: FileItem,
        private val ffd: ParcelFileDescriptor?,
        private val manager: NearbyConnectionManager,
        private val parentId: String):Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.w("%d sendPushFileName fail!!", manager.logLevel)
        Timber.w("update child item failed because send push file name: " + filePath
                + " get throwable " )
        // The failure is recorded before internalSendItem runs, so the child's status is already
        // FAILED when the manager moves on.
        BNRSenderStorage.updateChildItem(parentId, fileId, ChildItemStatus.FAILED)
        ffd!!.close()
        // The element is read from the Ref at call time, so a Disposable stored after construction
        // is still removed.
        manager.disposables.remove(disposable.element)
        // Continuing with parentId here means one failed child does not stop sending for the
        // parent.
        manager.internalSendItem(parentId)
    }
}
