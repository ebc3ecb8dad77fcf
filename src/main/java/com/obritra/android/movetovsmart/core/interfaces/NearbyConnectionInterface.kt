/*
 * Declares a contract for finding peers through discovery or advertising, exchanging commands, and
 * sending files. State and transfer updates are published through PublishSubject streams. Both
 * startDiscovery and startAdvertising take a user name and an endpoint name, and each can be
 * stopped alone or together with stopAll. The request methods return a Maybe of
 * ETModel.AnyResponse, while startTransfer and sendFiles return Observables of TransferInfoModel.
 */
package com.obritra.android.movetovsmart.core.interfaces

import android.app.Application
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.movetovsmart.data.models.FileItem
import com.obritra.android.movetovsmart.data.models.TransferInfoModel
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.protobuf.ETModel
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

interface NearbyConnectionInterface {

    /**
     * A PublishSubject replays nothing, so subscribers see only the values emitted after they
     * subscribe.
     */
    val connectionObservable: PublishSubject<ApplicationState>
    val inComeTransferObservable: PublishSubject<TransferInfoModel>
    val transferringObservable: PublishSubject<TransferInfoModel>
    val applicationState: ApplicationState
    val currentApplicationState: ApplicationState
    val itemList: List<BnRItem>
    val inTransferSyncProgress: PublishSubject<Int>

    val neabyUserName: String

    /**
     * This has an empty default body, so implementations need not override it.
     */
    fun initialize(application: Application){

    }

    fun startTransfer(isResending : Boolean): Observable<TransferInfoModel>

    fun startDiscovery(userName: String, endpointName: String)

    fun startAdvertising(userName: String, endpointName: String)

    fun stopDiscovery()

    fun stopAdvertising()

    fun stopAll()

    fun sendTransferFileFailed(parentId: String, fileId: String)

    fun sendResponse(data: ByteArray)

    /**
     * Sends the given files grouped under parentId, and progress arrives as TransferInfoModel
     * values on the returned Observable.
     */
    fun sendFiles(parentId: String, files: List<FileItem>): Observable<TransferInfoModel>

    fun sendSynchronizeFileTransferProgress(progress: Int)
    /**
     * Like the other request methods here, the returned Maybe may also complete without a
     * response.
     */
    fun sendPushFileName(
        fileId: String,
        fileName: String,
        filePayloadId: Long,
        type: Int
    ): Maybe<ETModel.AnyResponse>

    fun sendCancelFileTransfer(): Maybe<ETModel.AnyResponse>

    fun sendSkipReceivingBnRItemRequest(itemType: Int): Maybe<ETModel.AnyResponse>

    fun sendGetProfile(): Maybe<ETModel.AnyResponse>

    fun sendRestoreInfo(file: String): Maybe<ETModel.AnyResponse>

    fun sendBackupReady(bitPattern: Int): Maybe<ETModel.AnyResponse>

    fun sendBackupStart(): Maybe<ETModel.AnyResponse>

    fun cancelSendingData()

    fun sendGetDeviceStatus():Maybe<ETModel.AnyResponse>


}
