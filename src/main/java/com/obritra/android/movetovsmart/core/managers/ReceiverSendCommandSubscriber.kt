/*
 * Turns the payload stream from Services.receiverSendCommand into a Maybe that yields at most one
 * parsed AnyResponse. Each subscription starts its own upstream subscription on the io scheduler
 * with a 60-second timeout. The callbacks map payload states to a single terminal signal: a
 * SUCCESS payload with bytes and a response field succeeds through command.getResponse, and
 * FAILURE or CANCELED fails as UNKNOWN. A stream error fails as ERROR_CONNECTION_BROKE, and
 * upstream completion with no result ends the Maybe empty. The manager is only read for its
 * logLevel in log lines.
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
 * Sends a command from the receiver side and emits the parsed response.
 */
internal class ReceiverSendCommandSubscriber(
    private val nearbyConnectionManager: NearbyConnectionManager,
    private val command: Base
) : MaybeOnSubscribe<ETModel.AnyResponse> {

    override fun subscribe(emitter: MaybeEmitter<ETModel.AnyResponse>) {
        // Declared before assignment so the three callbacks below can name the subscription they
        // belong to and dispose it after a terminal signal.
        lateinit var disposable: Disposable
        // The timeout covers each gap between emissions, so a transfer that sits in STARTED for
        // over 60 seconds reaches the error callback and fails as ERROR_CONNECTION_BROKE.
        disposable = Services.receiverSendCommand(command)
            .timeout(60L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    Timber.d("%d ON_NEXT cmd ${command.cmd}", nearbyConnectionManager.logLevel)

                    // Only SUCCESS can produce a response; STARTED and any other state leave the
                    // Maybe waiting for a later update.
                    if (it.state == NearbyPayloadState.SUCCESS) {
                        val bytesData: ByteArray? = it.payload.asBytes()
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
                        // A payload without a response field counts as empty too. Success ends the
                        // Maybe, which disposes the upstream subscription through the emitter.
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
                    // A timeout or stream error can arrive after the consumer disposed the Maybe,
                    // and calling onError on a disposed emitter would hand the error to
                    // RxJavaPlugins instead.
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
                    // Upstream ended without a SUCCESS or failure state, so callers get neither a
                    // response nor an error.
                    Timber.d("EMIT MAYBE ONCOMPLETE")
                    // MAYBE FINISH
                    emitter.onComplete()
                    disposable.dispose()
                }
            )
        // Links the upstream subscription to the Maybe, so disposing the Maybe from outside
        // cancels the receiverSendCommand stream, and a terminal emitter call disposes it too.
        emitter.setDisposable(disposable)
    }
}
