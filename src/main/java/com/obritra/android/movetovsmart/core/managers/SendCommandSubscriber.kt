/*
 * Wraps the payload stream of Services.sendCommand in a Maybe that ends with at most one
 * AnyResponse, subscribing upstream on the io scheduler with a 60-second timeout. The
 * next-callback reads the payload state: SUCCESS bytes are parsed into a NearByPayload and handed
 * to command.getResponse, FAILURE or CANCELED become an UNKNOWN error, and STARTED or other states
 * only log. Upstream errors map to ERROR_CONNECTION_BROKE, and upstream completion without a
 * result leaves the Maybe empty. The manager supplies only logLevel for log lines.
 */
package com.obritra.android.movetovsmart.core.managers

import com.obritra.android.movetovsmart.base.error.ErrorValue
import com.obritra.android.movetovsmart.base.error.ExceptionValue
import com.obritra.android.movetovsmart.core.api.commands.Base
import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.utils.NearbyPayloadState
import com.obritra.android.movetovsmart.utils.payload
import com.obritra.android.protobuf.ETModel
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Holds no mutable state, so one instance can back several subscriptions, each with its own
 * upstream call.
 */
internal class SendCommandSubscriber(
                             private val nearbyConnectionManager: NearbyConnectionManager,
                             private val command: Base) : MaybeOnSubscribe<ETModel.AnyResponse> {

    override fun subscribe(emitter: MaybeEmitter<ETModel.AnyResponse>) {
        lateinit var disposable: Disposable
        // The 60-second timer restarts on each emission; a longer gap, for example after a single
        // STARTED update, ends in the error callback as ERROR_CONNECTION_BROKE.
        disposable = Services.sendCommand(command)
            .timeout(60L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    Timber.d("%d ON_NEXT cmd ${command.cmd}", nearbyConnectionManager.logLevel)
                    if (it.state == NearbyPayloadState.SUCCESS) {
                        val bytesData: ByteArray? = it.payload.asBytes()
                        // A SUCCESS carrying no bytes cannot be parsed, so it fails as
                        // ERROR_EMPTY_RESPONSE and stops listening.
                        if (bytesData == null) {
                            emitter.onError(
                                ExceptionValue(
                                    ErrorValue.Type.ERROR_EMPTY_RESPONSE,
                                    ""
                                )
                            )
                            disposable.dispose()
                            return@subscribe
                        }

                        val response: ETModel.NearByPayload = bytesData.payload()
                        // Missing response field is treated like missing bytes. On success the
                        // emitter disposes the upstream subscription.
                        response.response?.let {
                            val model = command.getResponse(response)
                            Timber.d(
                                "%d NOTIFY response cmd: ${model.responseCase} to UI",
                                nearbyConnectionManager.logLevel
                            )
                            emitter.onSuccess(model)
                        } ?: run {
                            emitter.onError(
                                ExceptionValue(
                                    ErrorValue.Type.ERROR_EMPTY_RESPONSE,
                                    ""
                                )
                            )
                            disposable.dispose()
                            return@subscribe
                        }
                    } else if (it.state == NearbyPayloadState.FAILURE ||
                        it.state == NearbyPayloadState.CANCELED
                    ) {
                        // Failed and canceled transfers share the UNKNOWN type, so callers cannot
                        // tell them apart from the error.
                        emitter.onError(
                            ExceptionValue(
                                ErrorValue.Type.UNKNOWN,
                                ""
                            )
                        )
                        disposable.dispose()
                    } else if (it.state == NearbyPayloadState.STARTED) {
                        Timber.d("Payload state is Started!!!")
                    } else {
                        Timber.d("Payload state is unexpected!!!")
                    }
                },
                {
                    Timber.e("NOTIFY cmd - ${command.cmd}: onError - ${it.localizedMessage}")
                    // Guards against an emitter already disposed by the consumer or by a terminal
                    // signal, where onError would be passed to RxJavaPlugins as undeliverable.
                    if (!emitter.isDisposed) {
                        emitter.onError(
                            ExceptionValue(
                                ErrorValue.Type.ERROR_CONNECTION_BROKE,
                                ""
                            )
                        )
                    }
                    it.printStackTrace()
                    disposable.dispose()
                },
                {
                    Timber.d("EMIT MAYBE ONCOMPLETE")
                    // No terminal payload state was seen before upstream finished, so subscribers
                    // get neither a value nor an error.
                    emitter.onComplete()
                    disposable.dispose()
                }
            )
        // Ties the upstream subscription to the Maybe: external disposal cancels the sendCommand
        // stream, and the emitter disposes it after onSuccess.
        emitter.setDisposable(disposable)
    }
}
