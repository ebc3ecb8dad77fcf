/*
 * Handles incoming byte payloads that carry commands. For a payload whose state is SUCCESS, it
 * parses the bytes and passes any command to BNRReceiverStorage.didReceivedCommand, with three
 * callbacks into the shared NearbyConnectionManager. The command callback replaces the manager's
 * current state and republishes it. The response callback sends reply bytes back through the
 * manager. The progress callback feeds the manager's in-transfer and sync-progress subjects.
 */
package com.obritra.android.movetovsmart.core.managers

import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.core.api.storages.BNRReceiverStorage
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.utils.NearbyPayloadState
import com.obritra.android.movetovsmart.utils.payload
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class CommandListenerConsumer(
        private val manager: NearbyConnectionManager
): Consumer<Services.BytePayloadInfo> {
    override fun accept(info: Services.BytePayloadInfo) {
        Timber.d("%d subscribeCommands onNext -> " + info.state, manager.logLevel)
        // Payloads in any other state are dropped after the log line above.
        if (info.state == NearbyPayloadState.SUCCESS) {
            val data = info.payload.asBytes()
            // If the bytes are null, if payload() yields null, or if the parsed payload has no
            // command, nothing further happens.
            data?.payload()
                    ?.let { payload ->
                        payload.command?.let {
                            Timber.d("subscribeCommands received command case " + it.cmdCase)
                            // In the command callback, mCurrentState is assigned before onNext, so
                            // a subscriber that reads manager.mCurrentState during the emission
                            // sees the new value.
                            BNRReceiverStorage.didReceivedCommand(it, commandHandler = {
                                manager.mCurrentState = it
                                manager.mConnectionObservable.onNext(manager.mCurrentState)
                            }, responseHandler = { data ->
                                data?.let {
                                    Timber.d("%d subscribeCommands -> send response for command", manager.logLevel)
                                    // A null response from the storage sends nothing back.
                                    manager.sendResponse(it)
                                }
                            }, updateProgress = { tferInfo, percent ->
                                tferInfo?.let {
                                    // an all-empty transfer info marks the end of the transfer
                                    if (it.type == BNRType.TYPE_NONE
                                            && it.status == ItemStatus.NONE
                                            && it.percent == -1
                                            && it.byteTransferred == -1L) {
                                        // All four fields must match to end the transfer. For
                                        // example, TYPE_NONE with NONE status, percent -1 and
                                        // byteTransferred 0 is not a match, so it goes to onNext
                                        // as ordinary progress. If the subject is null, the safe
                                        // call skips completion.
                                        manager.mInTransferringObservable?.onComplete()
                                    } else {
                                        manager.mInTransferringObservable?.onNext(it)
                                    }
                                }
                                percent?.let {
                                    // The percent is handled separately from the transfer info, so
                                    // one callback can emit on both subjects.
                                    manager.mInTransferSyncProgress?.onNext(it)
                                }
                            })
                        }
                    }
        }
    }
}
