/*
 * Runs the receiving side of a Nearby Connections link: it advertises as a point-to-point
 * endpoint, accepts incoming connections and routes what arrives into Rx subjects. Connection
 * states go to the subject returned by startAdvertising. Byte payloads that parse as commands go
 * to commandObservable, while responses go to the subject made by the latest sendCommand, which
 * they then complete. File payloads and their transfer updates go to fileTransferObservable.
 * Payload ids from sendResponse are skipped once in the callbacks, and sends target mEndpointId,
 * which is set only when a connection succeeds.
 */
package com.obritra.android.movetovsmart.core.api.services

import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.ConnectionsStatusCodes
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.google.android.gms.nearby.connection.Strategy
import com.obritra.android.movetovsmart.core.api.commands.Base
import com.obritra.android.movetovsmart.core.api.services.Services.BytePayloadInfo
import com.obritra.android.movetovsmart.core.api.services.Services.FilePayloadInfo
import com.obritra.android.movetovsmart.core.api.services.Services.Companion.nearbyClient
import com.obritra.android.movetovsmart.platforms.timber.ETDebugTree
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.NearbyPayloadState
import com.obritra.android.movetovsmart.utils.payload
import com.obritra.android.movetovsmart.base.error.ErrorValue
import com.obritra.android.movetovsmart.base.error.ExceptionValue
import com.obritra.android.protobuf.ETModel

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject

import timber.log.Timber

/**
 * One instance holds the whole connection state, so every field below is shared between the public
 * calls and the Nearby callbacks.
 */
class NearbyReceiverService {
    /**
     * Null until startAdvertising runs; the callbacks use safe calls, so states reported earlier
     * are dropped. Each startAdvertising swaps in a new subject, and subscribers of the old one
     * get nothing more.
     */
    private var connectionStateObservable: PublishSubject<ApplicationState>?

    private var byteTransferObservable: Subject<BytePayloadInfo>? = null

    /**
     * A PublishSubject, so a subscriber sees only events emitted after it subscribes. STARTED
     * events carry the Payload, while later events carry only the PayloadTransferUpdate, so
     * subscribers must match the two by payload id.
     */
    val fileTransferObservable: PublishSubject<FilePayloadInfo> =
        PublishSubject.create<FilePayloadInfo>()

    /**
     * Never completed; it emits one item for each received byte payload that parses as a command.
     */
    val commandObservable: PublishSubject<BytePayloadInfo> =
        PublishSubject.create<BytePayloadInfo>()
    /**
     * Ids recorded by sendResponse; each id is removed by the first callback that matches it.
     */
    private var outGoingPayloadIds: MutableList<Long> = mutableListOf()

    // Ids of incoming file payloads, so that each file payload has only one receiver
    private val incomingFilePayloadIds: MutableList<Long> = mutableListOf()

    /**
     * Written only on a STATUS_OK connection result and never cleared on disconnect, so sends
     * after a disconnect still target the last endpoint.
     */
    var mEndpointId: String = ""

    /**
     * Passed as the first %d argument of most log lines below.
     */
    var logLevel = ETDebugTree.ETDebugLogLevel.RESTORE_SERVICE.value

    /**
     * Registered for each accepted endpoint in onConnectionInitiated.
     */
    private val mPayloadCallback: PayloadCallback = object : PayloadCallback() {
        override fun onPayloadReceived(
            endpointId: String, payload: Payload
        ) {

            when (payload.type) {
                Payload.Type.BYTES -> {
                    // Byte payloads this class sent itself are dropped here instead of being
                    // parsed as commands or responses.
                    if (outGoingPayloadIds.contains(payload.id)) {
                        Timber.d("%d BYTE_PAYLOAD: Outgoing payload -> Should ignore", logLevel)
                        outGoingPayloadIds.remove(payload.id)
                    } else {
                        Timber.d("%d Notify received BYTE_PAYLOAD: ${payload.id}", logLevel)
                        // A byte payload whose asBytes() is null emits nothing.
                        payload.asBytes()?.let {
                            // The payload() extension parses the raw bytes, and its payloadCase
                            // selects the route below.
                            val protoPayload = it.payload()
                            when (protoPayload.payloadCase) {
                                ETModel.NearByPayload.PayloadCase.COMMAND -> {
                                    val cmd = protoPayload.command
                                    Timber.d(
                                        "%d Notify Receiver received COMMAND: ${cmd.cmdCase}",
                                        logLevel
                                    )
                                    // Emits the raw Payload, not the parsed command, so
                                    // subscribers parse the bytes again.
                                    commandObservable.onNext(
                                        BytePayloadInfo(
                                            payload, NearbyPayloadState.SUCCESS
                                        )
                                    )
                                }
                                ETModel.NearByPayload.PayloadCase.RESPONSE -> {
                                    val res = protoPayload.response
                                    Timber.d(
                                        "%d Notify Receiver received RESPONSE: ${res.responseCase}",
                                        logLevel
                                    )
                                    // Goes to the subject of the most recent sendCommand; if
                                    // sendCommand was never called, the response is dropped.
                                    byteTransferObservable?.onNext(
                                        BytePayloadInfo(
                                            payload, NearbyPayloadState.SUCCESS
                                        )
                                    )
                                    Timber.d("END for bytepayload ${payload.id}")

                                    // Completing makes the subject terminal, so another response
                                    // before the next sendCommand is ignored by it. Because it is
                                    // a ReplaySubject, a late subscriber still gets the value and
                                    // the completion.
                                    byteTransferObservable?.onComplete()
                                }

                                else -> {
                                    // Payloads that are neither command nor response are only
                                    // logged.
                                    Timber.w("payload unknown")
                                }
                            }
                        }
                    }
                }
                Payload.Type.FILE -> {
                    Timber.d("%d FILE_PAYLOAD START ID: ${payload.id} ===========================>", logLevel)
                    // The id is registered before STARTED is emitted so that the transfer updates
                    // which follow pass the check in onPayloadTransferUpdate.
                    incomingFilePayloadIds.add(payload.id)
                    // The update is null in this first event because no transfer progress exists
                    // yet.
                    fileTransferObservable.onNext(
                        FilePayloadInfo(
                            payload, null, NearbyPayloadState.STARTED
                        )
                    )
                }

            }
        }

        override fun onPayloadTransferUpdate(
            endpointId: String, update: PayloadTransferUpdate
        ) {
            // Updates for outgoing payloads and for byte payloads not sent by sendResponse match
            // neither list and emit nothing.
            if (outGoingPayloadIds.contains(update.payloadId)) {

                Timber.d("%d Outgoing payload -> Should ignore", logLevel)
                outGoingPayloadIds.remove(update.payloadId)
            } else if (incomingFilePayloadIds.contains(update.payloadId)) {
                val state: NearbyPayloadState
                when (update.status) {
                    PayloadTransferUpdate.Status.IN_PROGRESS -> {
                        state = NearbyPayloadState.IN_PROGRESS
                    }
                    PayloadTransferUpdate.Status.SUCCESS -> {
                        // Only SUCCESS removes the id; the other statuses leave it registered.
                        incomingFilePayloadIds.remove(update.payloadId)
                        state = NearbyPayloadState.SUCCESS
                    }
                    PayloadTransferUpdate.Status.CANCELED -> {
                        Timber.d("file transfer canceled")
                        //case not likely happen
                        state = NearbyPayloadState.CANCELED
                    }
                    else -> {
                        Timber.d("file transfer failed")
                        //case not likely happen
                        state = NearbyPayloadState.FAILURE
                    }
                }
                Timber.d(
                    "%d Notify update payload",
                    logLevel
                )
                // The payload is null here, so subscribers join this event to the STARTED event by
                // update.payloadId.
                fileTransferObservable.onNext(
                    FilePayloadInfo(null, update, state)
                )
            }
        }
    }

    init {
        connectionStateObservable = null

    }

    /**
     * Stops any earlier advertising and all endpoints first, then returns a new subject. A
     * successful start emits nothing; CONNECTING and later states come from the lifecycle
     * callbacks.
     */
    fun startAdvertising(
        userName: String, endpointName: String
    ): io.reactivex.Observable<ApplicationState> {

        stopAdvertising()

        //Close all connection on nearby side
        nearbyClient.stopAllEndpoints()

        val advertisingOptions =
            AdvertisingOptions.Builder().setStrategy(Strategy.P2P_POINT_TO_POINT).build()
        val observable = PublishSubject.create<ApplicationState>()
        nearbyClient.startAdvertising(
            userName,
            endpointName,
            mConnectionLifecycleCallback,
            advertisingOptions
        ).addOnSuccessListener {
            Timber.d("%d startAdvertising on success", logLevel)
        }.addOnFailureListener {
            Timber.e("%d startAdvertising on failure $it", logLevel)
            // The listener uses the local subject, so it reports to the subject returned by this
            // call even if a later call has replaced the field.
            observable.onNext(
                ApplicationState.CONNECTION_ERROR
            )
        }
        connectionStateObservable = observable
        // The cast only widens the PublishSubject to its Observable supertype.
        return connectionStateObservable as io.reactivex.Observable<ApplicationState>
    }

    private val mConnectionLifecycleCallback: ConnectionLifecycleCallback =
        object : ConnectionLifecycleCallback() {

            override fun onConnectionInitiated(
                endpointId: String, connectionInfo: ConnectionInfo
            ) {
                Timber.d(
                    "%d Notify CONNECTING enpointId = $endpointId", logLevel
                )
                connectionStateObservable?.onNext(
                    ApplicationState.CONNECTING
                )
                // The connection is accepted without any check, and mPayloadCallback receives
                // everything this endpoint sends.
                nearbyClient.acceptConnection(endpointId, mPayloadCallback)
            }

            override fun onConnectionResult(endpointId: String, result: ConnectionResolution) {
                Timber.d(
                    "%d onConnectionResult: $endpointId and ${result.status}", logLevel
                )

                // Failed or rejected results emit no state, so subscribers still see CONNECTING as
                // the last state.
                when (result.status.statusCode) {
                    ConnectionsStatusCodes.STATUS_OK -> {
                        Timber.d(
                            "Notify CONNECTED & stop advertising"
                        )
                        // Advertising stops once a link exists, so other devices can no longer
                        // discover this endpoint during the session.
                        stopAdvertising()
                        mEndpointId = endpointId
                        connectionStateObservable?.onNext(
                            ApplicationState.CONNECTED
                        )
                    }

                    else -> {
                        Timber.w("ignore other connection state: ${result.status}")
                    }
                }
            }

            override fun onDisconnected(endpointId: String) {

                Timber.i("Stop advertising because nearby doesn't support reconnect")
                // After a disconnect the caller must call startAdvertising again to become
                // discoverable.
                stopAdvertising()

                Timber.d("onDisconnected: $endpointId")
                connectionStateObservable?.onNext(
                    ApplicationState.DISCONNECTED
                )
            }

        }

    /**
     * Replaces byteTransferObservable on each call, so only the latest command can receive a
     * response. A response to an earlier command completes the newer subject, and the older one
     * never completes.
     */
    fun sendCommand(cmd: Base): Observable<BytePayloadInfo> {
        Timber.d("send skip from receiver")

        // Convert the command to a payload
        val payload = Payload.fromBytes(cmd.build())
        // Replays the answer to a caller that subscribes after it has come back.
        val observable = ReplaySubject.create<BytePayloadInfo>()
        // The payload id is not recorded, so the peer's reply is handled as a RESPONSE in
        // onPayloadReceived.
        nearbyClient.sendPayload(mEndpointId, payload)
            .addOnSuccessListener {
                Timber.d(
                    "%d sendCommand on success ${payload.id}", logLevel
                )
            }.addOnFailureListener {
                Timber.d(
                    "%d sendCommand on failure", logLevel
                )
                // A send failure emits FAILURE without completing the subject.
                observable.onNext(
                    BytePayloadInfo(
                        payload, NearbyPayloadState.FAILURE
                    )
                )
            }
        byteTransferObservable = observable
        return byteTransferObservable as Observable<BytePayloadInfo>
    }

    // Sends a command without waiting for a response
    fun sendNoResponseCommand(cmd: Base) {
        // Neither the id nor any subject is kept, so failures are only logged and any reply falls
        // to whatever subject sendCommand last set.
        val payload = Payload.fromBytes(cmd.build())

        Timber.d("%d JDOE7 sendNoResponseCommand payload id = ${payload.id}", logLevel)
        nearbyClient.sendPayload(mEndpointId, payload)
            .addOnSuccessListener {
                Timber.d(
                    "%d sendNoResponseCommand on success", logLevel
                )
            }.addOnFailureListener {
                Timber.d(
                    "%d sendNoResponseCommand on failure", logLevel
                )
            }
    }

    /**
     * The id is recorded at call time, but the send runs inside Maybe.create, so it happens once
     * for each subscription and never without one.
     */
    fun sendResponse(data: ByteArray): Maybe<Boolean> {
        Timber.d("%d sendResponse payload..." + mEndpointId, logLevel)


        val payload = Payload.fromBytes(data)
        // remember the outgoing payload id so that the callbacks
        // of this class ignore it instead of processing it again
        outGoingPayloadIds.add(payload.id)
        return Maybe.create<Boolean> { emitter ->
            nearbyClient.sendPayload(mEndpointId, payload).addOnSuccessListener {
                Timber.d(
                    "%d sendResponse on success", logLevel
                )
                emitter.onSuccess(true)
            }.addOnFailureListener {
                Timber.e(
                    "%d sendResponse on failure", logLevel
                )
                // Every send failure maps to ERROR_CONNECTION_BROKE, so the Maybe only succeeds
                // with true or fails; it never completes empty.
                emitter.onError(
                    ExceptionValue(
                        ErrorValue.Type.ERROR_CONNECTION_BROKE, ""
                    )
                )
            }
        }
    }

    /**
     * Only advertising stops here; connected endpoints stay connected.
     */
    fun stopAdvertising() {
        Timber.i("stop")
        nearbyClient.stopAdvertising()
    }

}
