package com.obritra.android.movetovsmart.core.managers

import com.obritra.android.movetovsmart.core.CoreHandler

/**
 * Always reports 100, and sends through CoreHandler's shared manager rather than this receiver.
 */
internal fun NearbyConnectionManager.getTransferStatus() {
    CoreHandler.nearbyConnectionManager.sendSynchronizeFileTransferProgress(100)
}
