/*
 * Declares the storage contract for the sending side of a backup. It holds the selectable BnRItem
 * and ApplicationInfo lists, records the remote device profile, and reports selection, total size
 * and backup progress. Preparation progress is exposed both as an Observable returned by
 * doBackupPrepare and as a PublishSubject, and each emits pairs of Int values. Status changes for
 * each item and file go through updateParentItem and updateChildItem, and payload updates report a
 * TransferInfoModel through a callback.
 */
package com.obritra.android.movetovsmart.core.api.storages

import android.app.Application
import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.data.models.ApplicationInfo
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.movetovsmart.data.models.ChildItemStatus
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.data.models.TransferInfoModel
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.protobuf.ETModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import org.json.JSONException

interface BNRSenderStorageInterface {

    fun initialize(application: Application)

    fun getBnrItemList(): List<BnRItem>

    fun getAPKList(): List<ApplicationInfo>

    /**
     * Reset all value
     */
    fun resetMetadata()

    /**
     * commandHandler also gets a platform version typed Any?, so callers must check its runtime
     * type before use. No JSONException is declared here.
     */
    fun didReceivedCommand(
        cmd: ETModel.AnyCommand, commandHandler: (appState: ApplicationState
        , platformVersion: Any?) -> Unit,
        responseHandler: (data: ByteArray) -> Unit
    )

    @Throws(JSONException::class)
    fun saveRemoteDeviceProfile(remoteProfile: ETModel.DeviceProfileResponse)
    /**
     * There are two overloads, one taking a list of Int values and one taking none, and both may
     * return null instead of a list.
     */
    fun doBackup(listItem: ArrayList<Int>): List<BnRItem>?
    fun doBackup(): List<BnRItem>?
    fun selectBackupItemAtIndex(index: Int): Int
    fun selectAllApps(value: Boolean, inAppsFragment: Boolean = false): Int
    fun isSelectAllItems(): Boolean
    fun calculateTotalSize(): Long
    /**
     * The return type is nullable, so a caller must handle null before subscribing.
     */
    fun doBackupPrepare(): Observable<Pair<Int, Int>>?

    fun observePrepareBackupInfo(): PublishSubject<Pair<Int, Int>>?

    fun updateParentItem(itemId: String?, status: ItemStatus): Boolean

    fun updateChildItem(parentId: String?, fileId : String, childItemStatus: ChildItemStatus)

    @Throws(JSONException::class)
    fun updateTransferFilePayload(
        payload: Services.FilePayloadInfo,
        parentId: String?,
        fileId: String,
        completeHandler: (info: TransferInfoModel) -> Unit
    )
    fun selectAllItem(isSelectAll: Boolean)
    fun cancelBackup()
}
