/*
 * Receives file payload updates and hands them to BNRReceiverStorage.didReceivedFilePayload, whose
 * callback reports transfer info back here. Info of type TYPE_NONE acts as a state signal. SUCCEED
 * moves the manager to BNR_TRANSFER and FAILED to CONNECTION_ERROR, each republished on the
 * connection observable, while any other status is ignored. Info with another type is passed to
 * the in-transfer subject as progress.
 */
package com.obritra.android.movetovsmart.core.managers

import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.core.api.storages.BNRReceiverStorage
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.utils.ApplicationState
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class FileTransferSubscriber(
        private val manager: NearbyConnectionManager
): Consumer<Services.FilePayloadInfo> {
    override fun accept(payloadInfo: Services.FilePayloadInfo) {
        Timber.d("%d RECEIVING file...", manager.logLevel)
        // The id is logged only for a non-null payload, but the storage call below still runs when
        // the payload is null.
        payloadInfo.payload?.let {
            Timber.d("payloadInfo id " + it.id)
        }
        BNRReceiverStorage.didReceivedFilePayload(payloadInfo) {
            Timber.d("%d NOTIFY Progress to UI...${it.percent}", manager.logLevel)
            if (it.type == BNRType.TYPE_NONE) {
                if (it.status == ItemStatus.SUCCEED){
                    Timber.d("%d UPDATE state to START_TRANSFER", manager.logLevel)
                    manager.mCurrentState = ApplicationState.BNR_TRANSFER
                    // The state is stored before emitting, so subscribers that read
                    // manager.mCurrentState get the emitted value.
                    manager.mConnectionObservable.onNext(manager.mCurrentState)
                } else if (it.status == ItemStatus.FAILED) {
                    manager.mCurrentState = ApplicationState.CONNECTION_ERROR
                    manager.mConnectionObservable.onNext(manager.mCurrentState)
                }
            } else {
                manager.mInTransferringObservable?.onNext(it)
            }
        }
    }
}
