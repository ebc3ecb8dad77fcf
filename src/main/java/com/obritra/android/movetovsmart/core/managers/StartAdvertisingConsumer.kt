/*
 * Tracks the receiver's connection state while advertising and resets the incoming-transfer
 * streams around each connection. Every state is stored on the manager and republished to its
 * connection observable. CONNECTED creates fresh subjects for incoming transfers and sync
 * progress. A disconnect or connection error flushes final item info into the transfer subject,
 * completes both subjects and then resets the manager.
 */
package com.obritra.android.movetovsmart.core.managers

import com.obritra.android.movetovsmart.core.api.storages.BNRReceiverStorage
import com.obritra.android.movetovsmart.data.models.TransferInfoModel
import com.obritra.android.movetovsmart.utils.ApplicationState

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class StartAdvertisingConsumer(private val connectionsClientWrapper: NearbyConnectionManager) : Consumer<ApplicationState> {
    override fun accept(state: ApplicationState) {
        connectionsClientWrapper.mCurrentState = state
        connectionsClientWrapper.mConnectionObservable.onNext(connectionsClientWrapper.mCurrentState!!)
        when (state) {
            ApplicationState.CONNECTED -> {
                Timber.d("startAdvertising CONNECTED")
                // Fresh subjects are needed because the previous ones were completed on the last
                // disconnect, and a completed PublishSubject accepts no more items.
                connectionsClientWrapper.mInTransferringObservable = PublishSubject.create()
                connectionsClientWrapper.mInTransferSyncProgress = PublishSubject.create()
            }

            ApplicationState.DISCONNECTED, ApplicationState.CONNECTION_ERROR -> {
                // Final per-item info must be pushed before the subject is completed below, or it
                // would be dropped.
                BNRReceiverStorage.updateItemInfoListWhenDisconnected { transferInfoModel: TransferInfoModel ->
                    Timber.d("mInTransferingObservable onNext " + transferInfoModel.status.name)
                    connectionsClientWrapper.mInTransferringObservable?.onNext(transferInfoModel)
                }
                connectionsClientWrapper.mInTransferringObservable?.onComplete()
                connectionsClientWrapper.mInTransferSyncProgress?.onComplete()
                // Reset comes last, after both subjects have been completed.
                connectionsClientWrapper.reset()
            }
            else -> { /* ignore */
            }

        }
    }
}
