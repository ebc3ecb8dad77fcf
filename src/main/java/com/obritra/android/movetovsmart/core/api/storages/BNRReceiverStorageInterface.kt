/*
 * Declares the storage contract for an incoming transfer. Implementations are set up with an
 * Application, then load, verify and return the list of BnRItem entries. They also react to
 * incoming protocol commands and file payloads. Command handling reports an ApplicationState,
 * reply bytes and progress through callbacks, while the payload methods report a TransferInfoModel
 * when done.
 */
package com.obritra.android.movetovsmart.core.api.storages

import android.app.Application
import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.movetovsmart.data.models.TransferInfoModel
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.protobuf.ETModel
import org.json.JSONException

interface BNRReceiverStorageInterface {
    fun initialize(application: Application)
    /**
     * Load item for transfer
     */
    fun loadItemList()

    /**
     * Verify list item
     */
    fun verifyTransferItemList(): List<BnRItem>

    fun getTransferItemList(): List<BnRItem>

    /**
     * Reset all value
     */
    fun reset()

    /**
     * Results come back only through the three callbacks. updateProgress may pass null for either
     * the info or the total, so both must be null-checked.
     */
    @Throws(JSONException::class)
    fun didReceivedCommand(cmd: ETModel.AnyCommand, commandHandler: (appState: ApplicationState) -> Unit,
                           responseHandler: (data: ByteArray) -> Unit, updateProgress: (info: TransferInfoModel?, total: Int?) -> Unit)

    @Throws(JSONException::class)
    fun didReceivedFilePayload(payloadInfo: Services.FilePayloadInfo, completeHandler: (info: TransferInfoModel) -> Unit)
    fun updateTransferFilePayload(payload: Services.FilePayloadInfo, completeHandler: (info: TransferInfoModel) -> Unit)
    fun updateItemInfoListWhenDisconnected(completeHandler: (info: TransferInfoModel) -> Unit)
    fun setTotalTransferSize(totalSize: Long)
    fun setTransferringItemType(type: BNRType)
    fun clearItemList()
}
