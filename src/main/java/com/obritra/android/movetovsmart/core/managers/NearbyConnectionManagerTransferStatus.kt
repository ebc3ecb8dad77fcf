package com.obritra.android.movetovsmart.core.managers

import com.obritra.android.movetovsmart.core.CoreHandler

/**
 * The coroutine body of getTransferStatus, under its own name so that the member does not hide
 * it. Always reports 100, and sends through CoreHandler's shared manager rather than this
 * receiver.
 */
internal fun NearbyConnectionManager.syncTransferStatus() {
    CoreHandler.nearbyConnectionManager.sendSynchronizeFileTransferProgress(100)
}
