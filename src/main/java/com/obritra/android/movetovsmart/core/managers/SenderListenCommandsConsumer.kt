/*
 * Handles commands that the receiver sends back to this sender while items are being transferred.
 * Each byte payload update is parsed only when its state is SUCCESS, and only the
 * skip-receiving-item command is acted on. The command goes to BNRSenderStorage.didReceivedCommand
 * with two callbacks. The first callback cancels the item currently being sent if the skip names
 * its type. It then either sends the next queued item or asks for the transfer status. The second
 * callback forwards any reply data to the receiver.
 */
package com.obritra.android.movetovsmart.core.managers

import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.core.api.storages.BNRSenderStorage
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.NearbyPayloadState
import com.obritra.android.movetovsmart.utils.payload
import com.obritra.android.protobuf.ETModel

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * Reads and changes the sending state shared on the NearbyConnectionManager: current item, file
 * queue, item queue and outgoing observable.
 */
class SenderListenCommandsConsumer(private val connectionsClientWrapper: NearbyConnectionManager) : Consumer<Services.BytePayloadInfo> {
    override fun accept(byteArrayPayloadInfo: Services.BytePayloadInfo) {
        Timber.d("%d subscribeSenderListenCommands onNext -> ${byteArrayPayloadInfo.state}", connectionsClientWrapper.logLevel)
        when (byteArrayPayloadInfo.state) {
            NearbyPayloadState.SUCCESS -> {
                // Empty bytes, an unparsable payload or a payload without a command all end here
                // silently.
                byteArrayPayloadInfo.payload.asBytes()?.payload()?.command?.let { command ->
                    Timber.d("DEVLOG7 subscribeCommands received command case ${command.cmdCase}")
                    when (command.cmdCase) {
                        ETModel.AnyCommand.CmdCase.SKIPRECEIVINGBNRITEM -> {
                            // The first lambda receives a state and optional data; the second
                            // receives data to be sent back as a response.
                            BNRSenderStorage.didReceivedCommand(command, { state, data ->
                                connectionsClientWrapper.currentSendingItem?.let { item ->
                                    if (data != null) {
                                        // data is expected to be an Int type value; any other type
                                        // makes these casts throw ClassCastException.
                                        Timber.d("DEVLOG7 skip type = ${BNRType.from(data as Int)} with currentItem type = ${item.type}")
                                        val rawValue = data as Int
                                        // A skip only applies to the item in progress: with data 3
                                        // and a current item whose type value is 3 it is
                                        // cancelled, while data 3 against type value 5 does
                                        // nothing.
                                        if (state === ApplicationState.SKIP_RECEIVING_ITEM_FROM_RECEIVER && rawValue == item.type.value) {
                                            Timber.d("DEVLOG7 will be skip send current item with type = ${BNRType.from(rawValue)}")
                                            // Pending files and references to the skipped item are
                                            // dropped before the payload in flight is cancelled
                                            // and the item is marked SKIPPED.
                                            connectionsClientWrapper.transferFileQueue.clear()
                                            connectionsClientWrapper.mOutTransferringObservable = null
                                            connectionsClientWrapper.currentSendingItem = null
                                            connectionsClientWrapper.cancelSendingCurrentPayload()
                                            BNRSenderStorage.setBnRItemStatus(item.type, ItemStatus.SKIPPED)

                                            // Without a context, neither the next item nor the
                                            // status request is started.
                                            connectionsClientWrapper.mContext?.let { context ->
                                                if (connectionsClientWrapper.bnRItemQueue.size > 0) {
                                                    // send remain item
                                                    Timber.d(" dequeueAndSend next item when got skip request from receiver")
                                                    // More items remain, so the next one is dequeued and
                                                    // sent.
                                                    connectionsClientWrapper.dequeueAndSend(context)
                                                } else {
                                                    // detect stop transfer only
                                                    Timber.d("getTransferStatus when no item in queue after got skip request from receiver")
                                                    // Nothing is left to send, so the transfer status is
                                                    // queried instead.
                                                    connectionsClientWrapper.getTransferStatus()
                                                }
                                            }

                                        }
                                    }
                                }
                            }, { data ->
                                data?.let {
                                    Timber.d("DEVLOG7 senderSendResponse = $data")
                                    // Null data sends no response.
                                    connectionsClientWrapper.senderSendResponse(data)
                                }
                            })
                        }
                        else -> {
                            // ignore unnecessary commands
                        }
                    }
                }
            }

            else -> {
                // ignore state
            }
        }
    }
}
