/*
 * Runs when sending one item completes: it closes that item's file descriptor and removes the
 * item's subscription from the manager's disposables.
 */
package com.obritra.android.movetovsmart.core.managers

import android.os.ParcelFileDescriptor
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.FileItem
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

internal class SendItemCompleteAction(
        private val disposable: Ref.ObjectRef<Disposable>,
        private val fileId: String,
        private val filePath: String,
        private val type: BNRType,
        private val file: FileItem,
        private val ffd: ParcelFileDescriptor?,
        private val manager: NearbyConnectionManager,
        private val parentId: String): Action {
    override fun run() {
        ffd!!.close()
        // The disposable is held in a Ref, so the element is read at run time and picks up
        // whatever was stored after this action was constructed.
        manager.disposables.remove(disposable.element)
    }
}
