/*
 * Sends one local file to the connected peer over Nearby Connections and reports the result
 * through an RxJava Maybe. It opens the file, wraps it in a file Payload and first sends a
 * push-file-name message with that payload's id. Only an OK reply starts the payload transfer, and
 * success is emitted once the transfer reports SUCCESS. Every failure path ends the Maybe with an
 * ExceptionValue. The outer subscription's Disposable is kept in the manager's shared disposables
 * set until it terminates.
 */
package com.obritra.android.movetovsmart.core.managers

import android.net.Uri

import com.google.android.gms.nearby.connection.Payload
import com.obritra.android.movetovsmart.base.error.ErrorValue
import com.obritra.android.movetovsmart.base.error.ExceptionValue
import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.core.api.storages.BNRReceiverStorage
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.NearbyPayloadState
import com.obritra.android.protobuf.ETModel

import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException

import timber.log.Timber

/**
 * The file argument is a filesystem path, turned into a file Uri on each subscription.
 */
class SendRestoreInfoSubscriber(private val connectionsClientWrapper: NearbyConnectionManager, private val file: String) : MaybeOnSubscribe<ETModel.AnyResponse> {

    @Throws(FileNotFoundException::class)
    override fun subscribe(emitter: MaybeEmitter<ETModel.AnyResponse>) {

        val uri: Uri = Uri.fromFile(File(file))

        // If the manager has no context or the descriptor cannot be opened, the whole block is
        // skipped and the emitter receives no event at all.
        connectionsClientWrapper.mContext?.contentResolver?.openFileDescriptor(uri, "rw")?.let { pdf ->
            val payload = Payload.fromFile(pdf)
            // Declared before assignment because the callbacks passed to subscribe must refer to
            // the Disposable that subscribe itself returns.
            lateinit var disposable: Disposable
            Timber.d("%d START send push file name $file ", connectionsClientWrapper.logLevel)
            // The payload id travels with the file name before the payload itself is transferred.
            disposable = connectionsClientWrapper.sendPushFileName("",
                    file,
                    payload.id,
                    BNRType.TYPE_NONE.value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({ response ->
                        Timber.d("%d ON_NEXT Push file info", connectionsClientWrapper.logLevel)

                        // Any code other than OK closes the descriptor and fails with
                        // ERROR_EMPTY_RESPONSE without starting a transfer.
                        if (response.code == ETModel.ResponseCode.OK) {
                            Services.transferFile(payload).subscribe({ payloadInfo ->
                                Timber.d("%d transferFile onNext with state = ${payloadInfo.state}", connectionsClientWrapper.logLevel)

                                // Progress updates in other states are only logged, so only one
                                // SUCCESS update produces a value.
                                if (payloadInfo.state == NearbyPayloadState.SUCCESS) {
                                    // Handle payload success
                                    val responseOK = ETModel.AnyResponse.newBuilder().setCode(ETModel.ResponseCode.OK).build()
                                    // The state is switched and the receiver item list reloaded
                                    // before success is emitted, so downstream sees both already
                                    // done.
                                    connectionsClientWrapper.mCurrentState = ApplicationState.BNR_TRANSFER
                                    BNRReceiverStorage.loadItemList()
                                    emitter.onSuccess(responseOK)
                                }
                            }, { t ->
                                Timber.e("%d TransferFile onError - ${t.localizedMessage}", connectionsClientWrapper.logLevel)
                                t.printStackTrace()
                                // Every transfer error is reported as ERROR_CONNECTION_BROKE,
                                // whatever its cause.
                                emitter.onError(ExceptionValue(ErrorValue.Type.ERROR_CONNECTION_BROKE, ""))
                                connectionsClientWrapper.disposables.remove(disposable)
                            }, {
                                Timber.d("%d transferFile onCompleted", connectionsClientWrapper.logLevel)
                                // If the Maybe has already succeeded, this completion no longer
                                // reaches downstream.
                                emitter.onComplete()
                                connectionsClientWrapper.disposables.remove(disposable)
                            })
                        } else {
                            Timber.d("%d RESPONSE NOT OK!!", connectionsClientWrapper.logLevel)
                            pdf.close()
                            emitter.onError(ExceptionValue(ErrorValue.Type.ERROR_EMPTY_RESPONSE, ""))
                        }

                    }, { e ->
                        Timber.d("%d sendPushFileName fail!!", connectionsClientWrapper.logLevel)
                        pdf.close()
                        emitter.onError(ExceptionValue(ErrorValue.Type.ERROR_CONNECTION_BROKE, ""))
                        connectionsClientWrapper.disposables.remove(disposable)
                    }, {
                        connectionsClientWrapper.disposables.remove(disposable)
                    })

            // Added after subscribe returns; each terminal callback removes it again.
            connectionsClientWrapper.disposables.add(disposable)
        }
    }
}
