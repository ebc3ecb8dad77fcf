/*
 * Connects this device to one nearby peer over the Nearby Connections API and exchanges command,
 * response and file payloads with it. startDiscovery sends a connection request to each endpoint
 * it finds, accepts the connection automatically and reports progress on a state subject. The
 * endpoint id it stores is the target of every send. Outgoing commands return a subject that the
 * payload callback completes when a RESPONSE arrives, while COMMAND payloads from the peer go to
 * one long-lived subject. Files are tracked by one current payload id whose transfer updates drive
 * the file subject, and the ids of sent responses are remembered so that their own callback events
 * are skipped.
 */
package com.obritra.android.movetovsmart.core.api.services

import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.ConnectionsStatusCodes
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo
import com.google.android.gms.nearby.connection.DiscoveryOptions
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.google.android.gms.nearby.connection.Strategy
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.obritra.android.movetovsmart.base.error.ErrorValue
import com.obritra.android.movetovsmart.base.error.ExceptionValue
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.core.api.commands.Base
import com.obritra.android.movetovsmart.platforms.timber.ETDebugTree
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.NearbyPayloadState
import com.obritra.android.movetovsmart.utils.payload
import com.obritra.android.protobuf.ETModel
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * All state lives in fields shared by the Nearby callbacks and the send methods, so each send goes
 * to whichever endpoint was last found or connected and replaces the subject of the send before
 * it.
 */
class NearbySenderService {

    /**
     * Endpoint id that every send targets; it is set when an endpoint is found and again when its
     * connection succeeds, and it is empty until then.
     */
    private var mEndpointId = ""
    /**
     * Id of the payload last given to sendFile; only transfer updates with this id are forwarded,
     * and the id is kept after the transfer ends or is canceled.
     */
    private var currentPayloadId: Long? = null
    /**
     * Subject returned by the latest startDiscovery; it is null before the first call, and until
     * then connection callbacks emit nothing.
     */
    private var connectionStateObservable: PublishSubject<ApplicationState>? = null
    /**
     * Created once and never completed, so subscribers keep receiving every COMMAND payload from
     * the peer for the life of this service.
     */
    private var commandObservable: PublishSubject<Services.BytePayloadInfo> = PublishSubject.create()
    /**
     * Subject of the latest sendCommand; the next RESPONSE payload is emitted to it and completes
     * it, whichever command that response answers.
     */
    private var byteTransferObservable: PublishSubject<Services.BytePayloadInfo>? = null
    /**
     * Subject of the latest sendFile, or null after cancelSendingData, in which case no updates
     * are forwarded.
     */
    private var fileTransferObservable: PublishSubject<Services.FilePayloadInfo>? = null
    /**
     * Ids registered by sendResponse; the first callback that sees one of these ids removes it and
     * drops that event.
     */
    private var outGoingPayloadIds: MutableList<Long> = arrayListOf()
    /**
     * Passed as the first format argument of each log call whose message starts with %d.
     */
    private var logLevel: Int = ETDebugTree.ETDebugLogLevel.BACKUP_SERVICE.value

    /**
     * Given to acceptConnection, so it receives the payloads and transfer updates of every
     * accepted connection.
     */
    private val mPayloadCallback: PayloadCallback = object : PayloadCallback() {
        /**
         * Receives transfer updates; only updates of the current file payload are forwarded
         * to the file transfer observable.
         */
        override fun onPayloadTransferUpdate(endpointId: String, update: PayloadTransferUpdate) {
            // Example: sendResponse registers id 7, so the first update for 7 is dropped here and
            // 7 is removed; a later update for 7 falls through to the check below and is forwarded
            // only if 7 is also the current file id.
            if (outGoingPayloadIds.contains(update.payloadId)) {
                Timber.d("%d Outgoing payload -> Should ignore", logLevel)
                outGoingPayloadIds.remove(update.payloadId)
                return
            }
            if (currentPayloadId == update.payloadId) {
                // Any status other than SUCCESS or IN_PROGRESS, such as FAILURE or CANCELED, maps
                // to FAILURE.
                val payloadState = when (update.status) {
                    PayloadTransferUpdate.Status.SUCCESS -> NearbyPayloadState.SUCCESS
                    PayloadTransferUpdate.Status.IN_PROGRESS -> NearbyPayloadState.IN_PROGRESS
                    else -> NearbyPayloadState.FAILURE
                }

                // The state is emitted before the terminal event. Example: for file id 42, the
                // updates IN_PROGRESS, IN_PROGRESS and SUCCESS give three onNext calls followed by
                // onComplete.
                fileTransferObservable?.onNext(Services.FilePayloadInfo(null, update, payloadState))
                if (payloadState == NearbyPayloadState.SUCCESS){
                    Timber.d("DEVLOG1 fileTransferObservable?.onComplete()")
                    fileTransferObservable?.onComplete()
                }
                // A file that fails or is canceled by the peer ends in an error, which reports it
                // with FILE_FAILED and goes on with the next file.
                if (payloadState == NearbyPayloadState.FAILURE) {
                    fileTransferObservable?.onError(Throwable("payload ${update.payloadId} failed"))
                }
            }
        }

        // Only BYTES and FILE payloads are handled; payloads of any other type are logged and
        // dropped.
        override fun onPayloadReceived(endpointId: String, payload: Payload) {
            Timber.d("%d onPayloadReceived with endpointId: " + endpointId + ", payload: " + payload.type + " - " + payload.id, logLevel)
            when (payload.type) {
                Payload.Type.BYTES -> {
                    // A bytes payload whose id was registered by sendResponse is dropped once, and
                    // its id is removed.
                    if (outGoingPayloadIds.contains(payload.id)) {
                        Timber.d("%d BYTE_PAYLOAD: Outgoing payload -> Should ignore", logLevel)
                        outGoingPayloadIds.remove(payload.id)
                        return
                    }
                    // The bytes are parsed by payload() into a NearByPayload whose case decides
                    // the route; if asBytes() returns null, the payload is skipped.
                    payload.asBytes()?.let {
                        val nearbyPayload = it.payload()
                        when (nearbyPayload.payloadCase) {
                            ETModel.NearByPayload.PayloadCase.COMMAND -> {
                                Timber.d("%d Notify Sender received COMMAND: " + nearbyPayload.command.cmdCase, logLevel)
                                // commandObservable is never completed here, so each incoming
                                // COMMAND is one more emission on the same stream.
                                commandObservable.onNext(Services.BytePayloadInfo(payload, NearbyPayloadState.SUCCESS))
                                return
                            }
                            ETModel.NearByPayload.PayloadCase.RESPONSE -> {
                                Timber.d("%d Notify Sender received RESPONSE: " + nearbyPayload.response.responseCase, logLevel)
                                // Only the subject of the latest sendCommand receives this; a
                                // later RESPONSE reaching the already completed subject is ignored
                                // by it.
                                byteTransferObservable?.onNext(Services.BytePayloadInfo(payload, NearbyPayloadState.SUCCESS))
                                Timber.d("END for bytepayload " + payload.id)
                                byteTransferObservable?.onComplete()
                                return
                            }
                            else -> {
                                Timber.w("payload unknown")
                            }
                        }
                    }
                }
                // Incoming file payloads get only a STARTED emission that carries the payload and
                // no update; their later transfer updates are forwarded only if their id equals
                // currentPayloadId.
                Payload.Type.FILE -> {
                    fileTransferObservable?.onNext(Services.FilePayloadInfo(payload, null, NearbyPayloadState.STARTED))
                }
            }
        }
    }

    /**
     * Passed to requestConnection in onEndpointFound.
     */
    private val mConnectionLifecycleCallback: ConnectionLifecycleCallback =
        object : ConnectionLifecycleCallback() {
            override fun onConnectionInitiated(endpointId: String, connectionInfo: ConnectionInfo) {
                Timber.d("%d onConnectionInitiated: $endpointId", logLevel)

                // onEndpointFound has already emitted CONNECTING for this endpoint, so subscribers
                // can see the state twice.
                connectionStateObservable?.onNext(ApplicationState.CONNECTING)
                // Automatically accept the connection.
                Services.nearbyClient.acceptConnection(endpointId, mPayloadCallback)
            }

            override fun onConnectionResult(endpointId: String, connectionResolution: ConnectionResolution) {
                Timber.d("%d onConnectionResult: $endpointId and ${connectionResolution.status}", logLevel)
                // A rejected or failed connection emits no state, so subscribers are left at
                // CONNECTING.
                if (connectionResolution.status.statusCode != ConnectionsStatusCodes.STATUS_OK) {
                    // Unsuccessful results are only logged.
                    Timber.w("ignore other connection state: " + connectionResolution.status)
                    return
                }
                // Discovery stops once a connection is up, since the point-to-point strategy keeps
                // a single peer.
                Services.nearbyClient.stopDiscovery()
                // Replaces the id set in onEndpointFound, so sends target the endpoint that
                // actually connected.
                mEndpointId = endpointId
                Timber.d("%d onConnectionResult: notify UI", logLevel)
                connectionStateObservable?.onNext(ApplicationState.CONNECTED)
            }

            override fun onDisconnected(endpointId: String) {
                Timber.d("%d onDisconnected: $endpointId", logLevel)
                // Before the first startDiscovery there is no subject, so a disconnect is only
                // logged and discovery is not stopped.
                if (connectionStateObservable != null) {
                    Timber.e("%d send disconnect to UI", logLevel)
                    connectionStateObservable?.onNext(ApplicationState.DISCONNECTED) //notify UI
                    Services.nearbyClient.stopDiscovery()

                } else {
                    Timber.e("%d Observale is null", logLevel)
                }
            }
        }

    private val mEndpointDiscoveryCallback = object : EndpointDiscoveryCallback() {
        override fun onEndpointFound(endpointId: String, info: DiscoveredEndpointInfo) {
            Timber.d("%d onEndpointFound $endpointId with endpointName: ${info.endpointName} ", logLevel)
            val userName = CoreHandler.nearbyConnectionManager.neabyUserName
            // Set before the connection exists; when several endpoints are found, the last one
            // found is the send target until a connection result arrives.
            mEndpointId = endpointId
            connectionStateObservable?.onNext(ApplicationState.CONNECTING)

            // A request is made to each endpoint found; the failure listener only logs, so a
            // failed request emits no state change.
            Services.nearbyClient.requestConnection(userName, endpointId, mConnectionLifecycleCallback)
                .addOnSuccessListener(
                    OnSuccessListener<Void> { Timber.i("%d Request connection successfully", logLevel) }
                ).addOnFailureListener(
                    OnFailureListener { e ->
                        Timber.e("%d Nearby Connection failed to request connection ${e.message}", logLevel)
                    }
                )
        }

        // Lost endpoints are only logged; mEndpointId and the state subject are left unchanged.
        override fun onEndpointLost(endpointId: String) {
            Timber.w(" onEndpoint Lost because endpoint id is not discoverable ")
        }
    }

    /**
     * Returns a new subject on each call. It emits INITIALIZED when discovery starts or
     * DISCONNECTED if discovery fails to start, followed by the connection states from the
     * callbacks above. endpointName is passed as the discovery's service id.
     */
    fun startDiscovery(userName: String, endpointName: String): Observable<ApplicationState> {
        // Stops any earlier discovery and drops all endpoints, so a restart begins with no
        // connection.
        Services.stopDiscovery()
        Services.nearbyClient.stopAllEndpoints()
        val discoveryOptions = DiscoveryOptions.Builder().setStrategy(Strategy.P2P_POINT_TO_POINT).build()

        val observable = PublishSubject.create<ApplicationState>()

        Services.nearbyClient.startDiscovery(endpointName, mEndpointDiscoveryCallback, discoveryOptions)
            .addOnSuccessListener(
                object : OnSuccessListener<Void> {
                    override fun onSuccess(unused: Void?) {
                        Timber.d("%d startDiscovery on success", logLevel)
                        observable.onNext(ApplicationState.INITIALIZED)
                    }
                }).addOnFailureListener(
                object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        Timber.d("%d startDiscovery on Failure ${e.message}", logLevel)
                        observable.onNext(ApplicationState.DISCONNECTED)
                    }
                }
            )

        // After this assignment, subscribers of an earlier call stop receiving state. The subject
        // is a PublishSubject and replays nothing, so values emitted before a subscription are
        // lost to it.
        connectionStateObservable = observable
        return observable
    }

    /**
     * Returns the shared subject itself rather than a read-only view.
     */
    fun getCommandObservable(): PublishSubject<Services.BytePayloadInfo> {
        return commandObservable
    }

    /**
     * The returned subject receives FAILURE if the send fails, or else the next RESPONSE followed
     * by completion; a successful send emits nothing by itself, so subscribe right away.
     */
    fun sendCommand(cmd: Base): Observable<Services.BytePayloadInfo> {
        val payload = Payload.fromBytes(cmd.build())

        val observable = PublishSubject.create<Services.BytePayloadInfo>()
        Services.nearbyClient.sendPayload(mEndpointId, payload)
            .addOnSuccessListener(OnSuccessListener<Void> {
                Timber.d("%d sendCommand on success ${payload.id}", logLevel)
            })
            .addOnFailureListener(OnFailureListener {
                Timber.d("%d sendCommand on failure", logLevel)
                // A failed send emits FAILURE but neither completes nor errors the subject.
                observable.onNext(Services.BytePayloadInfo(payload, NearbyPayloadState.FAILURE))
            })

        // Overwrites the previous command's subject, so only the latest command's subject receives
        // the next RESPONSE.
        byteTransferObservable = observable
        return observable
    }

    /**
     * The result is only logged, and any RESPONSE that arrives afterwards goes to the latest
     * sendCommand subject.
     */
    fun sendNoResponseCommand(cmd: Base) {
        val payload = Payload.fromBytes(cmd.build())

        Services.nearbyClient.sendPayload(mEndpointId, payload).addOnSuccessListener(OnSuccessListener<Void> {
            Timber.d("%d sendNoResponseCommand on success", logLevel)
        }).addOnFailureListener(OnFailureListener {
            Timber.d("%d sendNoResponseCommand on failure", logLevel)
        })
    }

    /**
     * Succeeds with true when the send succeeds, and errors with ERROR_CONNECTION_BROKE when it
     * fails.
     */
    fun sendResponse(data: ByteArray): Maybe<Boolean> {
        Timber.d("%d sendResponse payload..." + mEndpointId, logLevel)
        // The payload and its id are created at call time, not at subscription, and the id is
        // registered before sending so that the callbacks skip this payload.
        val payloadId = Payload.fromBytes(data)
        outGoingPayloadIds.add(payloadId.id)

        // Nothing is sent until a subscription is made, and each subscription sends the same
        // payload again.
        return Maybe.create(object : MaybeOnSubscribe<Boolean> {
            override fun subscribe(emitter: MaybeEmitter<Boolean>) {
                Services.nearbyClient.sendPayload(mEndpointId, payloadId)
                    .addOnSuccessListener(OnSuccessListener<Void> {
                        Timber.d("%d sendResponse on success", logLevel)
                        emitter.onSuccess(true)
                    }).addOnFailureListener(OnFailureListener {
                        Timber.e("%d sendResponse on failure", logLevel)
                        emitter.onError(ExceptionValue(ErrorValue.Type.ERROR_CONNECTION_BROKE, ""))
                    })
            }
        })
    }

    /**
     * The returned subject emits each transfer update of this payload as IN_PROGRESS, SUCCESS or
     * FAILURE; it completes on SUCCESS and errors on FAILURE or when the send itself fails.
     */
    fun sendFile(filePayload: Payload): Observable<Services.FilePayloadInfo> {
        // Once this id replaces the previous one, updates for any earlier file are no longer
        // forwarded.
        currentPayloadId = filePayload.id
        Timber.d("sendFile currentPayloadId = %s", currentPayloadId.toString())
        val transferSubject = PublishSubject.create<Services.FilePayloadInfo>()
        // Stored before sending so that the payload callback and the failure listener can reach
        // it.
        fileTransferObservable = transferSubject
        Services.nearbyClient.sendPayload(mEndpointId, filePayload).addOnSuccessListener(OnSuccessListener<Void> {
            Timber.d("%d sendFile on success", logLevel)
        }).addOnFailureListener(OnFailureListener { e ->
            Timber.e("%d SendFile on failure", logLevel)
            // A failed send cancels the current payload and errors the file subject with the
            // failure message.
            currentPayloadId?.toLong()?.let { Services.nearbyClient.cancelPayload(it) }
            fileTransferObservable?.onError(Throwable(e.message))
        })
        return transferSubject
    }

    /**
     * Cancels the current file transfer; because fileTransferObservable is cleared, the subject
     * returned by sendFile receives nothing more.
     */
    fun cancelSendingData(){
        Timber.d("DEVLOG1 cancel sending data")
        // currentPayloadId is not cleared, so calling this again cancels the same id again.
        currentPayloadId?.toLong()?.let {
            Timber.d("DEVLOG1 cancel sending currentPayloadId = $it")
            Services.nearbyClient.cancelPayload(it)
        }
        fileTransferObservable = null
    }
}
