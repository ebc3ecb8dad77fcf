/*
 * Routes Nearby Connections work through one shared holder: discovery, outgoing commands and file
 * sends go to a sender service, while advertising and file-transfer updates come from a receiver
 * service. Every companion function reaches the private module-level instance, which builds each
 * service lazily on first use. provideContext must run before anything touches nearbyClient,
 * because the client is built from the stored context. Results come back as RxJava streams:
 * Observables for started operations, Maybe for responses, and PublishSubjects that callers
 * subscribe to.
 */
package com.obritra.android.movetovsmart.core.api.services

import android.content.Context
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.connection.ConnectionsClient
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.obritra.android.movetovsmart.core.api.commands.Base
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.NearbyPayloadState
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Single instance behind every companion function; it holds the context and both services.
 */
private var sharedServices = Services()

/*
Für Commands verwenden wir Nearby-Bytes.
 */
class Services {
    // Set only through provideContext; reading nearbyClient before that throws
    // UninitializedPropertyAccessException, as with any unset lateinit.
    private lateinit var mContext: Context

    private val nearbySenderService: NearbySenderService by lazy {NearbySenderService()}
    private val nearbyReceiverService : NearbyReceiverService by lazy {NearbyReceiverService()}

    // payload and update are nullable and fileId defaults to empty, so a state can be reported
    // without a transfer update.
    data class FilePayloadInfo(val payload: Payload?, val update: PayloadTransferUpdate?, val state: NearbyPayloadState, val fileId:String? ="")
    data class BytePayloadInfo(val payload: Payload, val state: NearbyPayloadState)

    companion object {

        /**
         * Looked up on every access rather than cached, so each stop call asks Nearby for the
         * client with the stored context.
         */
        val nearbyClient: ConnectionsClient
            get() = Nearby.getConnectionsClient(sharedServices.mContext)

        fun provideContext(context: Context) {
            sharedServices.mContext = context
        }
        fun stopAdvertising() {
            Timber.i("stop stopAdvertising")
            nearbyClient.stopAdvertising()
        }
        fun stopAll() {
            Timber.i("stop All")
            nearbyClient.stopAdvertising()
            nearbyClient.stopDiscovery()
            nearbyClient.stopAllEndpoints()
        }
        fun stopDiscovery() {
            nearbyClient.stopDiscovery()
        }
        fun startDiscovery(userName:String, endpointName : String) : Observable<ApplicationState>  {
            // Stopping first means a repeated call restarts discovery rather than starting it on
            // top of a running one.
            stopDiscovery()
            return sharedServices.nearbySenderService.startDiscovery(userName, endpointName)
        }

        /**
         * The command goes out when the result is subscribed, so a quick reply is not missed.
         */
        fun sendCommand(cmd:Base) : Observable<BytePayloadInfo> {
            return Observable.defer { sharedServices.nearbySenderService.sendCommand(cmd) }
        }
        fun receiverSendCommand(cmd:Base) : Observable<BytePayloadInfo> {
            // Unlike sendCommand, the receiver service is called right away, not when the result
            // is subscribed.
            return sharedServices.nearbyReceiverService.sendCommand(cmd)
        }
        fun receiverSendNoResponseCommand(cmd:Base) {
            sharedServices.nearbyReceiverService.sendNoResponseCommand(cmd)
        }
        fun sendNoResponseCommand(cmd:Base) {
            sharedServices.nearbySenderService.sendNoResponseCommand(cmd)
        }

        fun transferFile(payload: Payload): Observable<FilePayloadInfo>  {
            // Deferring means each subscription calls sendFile anew.
            return Observable.defer { sharedServices.nearbySenderService.sendFile(payload) }
        }

        fun cancelSendingData() {
            Timber.d("DEV42 cancel sending data")
            sharedServices.nearbySenderService.cancelSendingData()
        }

        fun startAdvertising( userName:String, endpointName : String) : Observable<ApplicationState> {
            return sharedServices.nearbyReceiverService.startAdvertising(userName, endpointName)
        }

        fun sendResponse(data: ByteArray): Maybe<Boolean> {
            return sharedServices.nearbyReceiverService.sendResponse(data)
        }

        fun senderSendResponse(data: ByteArray): Maybe<Boolean> {
            return sharedServices.nearbySenderService.sendResponse(data)
        }

        fun subscribeReceiverListenCommands() : PublishSubject<BytePayloadInfo> {
            // A PublishSubject replays nothing, so only commands emitted after subscription reach
            // the caller.
            return sharedServices.nearbyReceiverService.commandObservable
        }
        fun subscribeSenderListenCommands() : PublishSubject<BytePayloadInfo> {
            return sharedServices.nearbySenderService.getCommandObservable()
        }
        fun subscribeFileTransfer() : PublishSubject<FilePayloadInfo> {
            return sharedServices.nearbyReceiverService.fileTransferObservable
        }
    }

}
