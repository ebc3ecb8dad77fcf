/*
 * Runs the sender side of a backup and transfer. It exposes the item and APK lists held in
 * BNRSenderStorage, applies the UI's selection changes to them, builds backup data on a worker
 * thread and exchanges requests with the peer through CoreHandler.nearbyConnectionManager. Results
 * reach observers only through the LiveEvent fields, posted from RxJava callbacks on the io
 * scheduler. Each subscription goes into the synchronized disposables set, and most callbacks
 * remove their own entry on error or completion, so unSubscribeCoreEvent disposes whatever is
 * still held.
 */
package com.obritra.android.movetovsmart.ui.modules.sender

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.error.ErrorValue
import com.obritra.android.movetovsmart.base.error.ExceptionValue
import com.obritra.android.movetovsmart.base.extensions.LiveEvent
import com.obritra.android.movetovsmart.base.extensions.getItemName
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.core.api.storages.BNRSenderStorage
import com.obritra.android.movetovsmart.data.models.ApplicationInfo
import com.obritra.android.movetovsmart.data.models.BNRCategory
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.movetovsmart.data.models.DeviceStatus
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.data.models.PermissionData
import com.obritra.android.movetovsmart.data.models.TransferInfoModel
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.BNRItemUtils
import com.obritra.android.movetovsmart.utils.CommonUtils
import com.obritra.android.movetovsmart.utils.Constants
import com.obritra.android.movetovsmart.utils.DeviceProfileUtils
import com.obritra.android.movetovsmart.utils.StringUtils
import com.obritra.android.protobuf.ETModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class SenderViewModel @Inject constructor() : BaseViewModel() {

    /**
     * This flag is only stored and read through its getter and setter; nothing else in this class
     * acts on it.
     */
    private var prepareDoneAndDisplaySelectFragment = false
    val remoteProfileAvailable = LiveEvent<Boolean>()
    val backupDataAvailable = LiveEvent<Boolean>()
    /**
     * Carries the index that BNRSenderStorage.selectBackupItemAtIndex returns.
     */
    val backupDataChangedAtIndex = LiveEvent<Int>()
    val sendingDataPercentEvent = LiveEvent<Double>()
    /**
     * Posted both by selectAllApps, with the index storage returns, and by changeValues, with the
     * APK index that was toggled.
     */
    val dataChangeAtIndex = LiveEvent<Int>()
    val coreHandlerEventObserver: LiveEvent<ApplicationState?> = LiveEvent()
    val resultEventObserver: LiveEvent<ItemStatus?> = LiveEvent()
    /**
     * Declared as a List, but getListPermissionNeedUpdate clears it through a MutableList cast, so
     * whatever it holds then must be mutable.
     */
    var listPermissionNeedUpdate: List<PermissionData> = ArrayList()
    private val bnRItemQueue: Queue<BnRItem> = LinkedList()
    /**
     * Synchronized because Rx callbacks on io threads remove entries while other callers add or
     * clear them.
     */
    private val disposables: MutableSet<Disposable> = Collections.synchronizedSet(LinkedHashSet())

    init {
        Timber.d("SenderViewModel init +++")
    }

    /**
     * Not cached here: every access calls BNRSenderStorage again, as does apkList below.
     */
    val bnrItemList: List<BnRItem>
        get() = BNRSenderStorage.getBnrItemList()

    val apkList: List<ApplicationInfo>
        get() = BNRSenderStorage.getAPKList()

    fun getPrepareDoneAndDisplaySelectFragment(): Boolean {
        return prepareDoneAndDisplaySelectFragment
    }

    fun setPrepareDoneAndDisplaySelectFragment(prepareDoneAndDisplaySelectFragment: Boolean) {
        this.prepareDoneAndDisplaySelectFragment = prepareDoneAndDisplaySelectFragment
    }

    fun unSubscribeCoreEvent() {
        // Iterating needs the set's own lock, because a synchronized set guards only single calls
        // and callbacks may remove entries at the same time.
        synchronized(disposables) {
            for (disposable in disposables) {
                disposable.dispose()
            }
            disposables.clear()
        }
    }

    /**
     * Sets the connection state, item result and send percentage to null, so later reads see null
     * instead of the last transfer's values.
     */
    fun resetEvents() {
        coreHandlerEventObserver.value = null
        resultEventObserver.value = null
        sendingDataPercentEvent.value = null
    }

    fun resetPreparingDataEvents() {
        remoteProfileAvailable.value = null
        backupDataAvailable.value = null
    }

    fun subscribeCoreEvent() {
        // lateinit lets the error callback refer to the Disposable that subscribe returns, so the
        // callback can remove its own entry from disposables.
        lateinit var disposable: Disposable
        // distinctUntilChanged drops repeated states, so observers get one post per change, and
        // every change also empties bnRItemQueue.
        disposable = CoreHandler.nearbyConnectionManager
            .connectionObservable.subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe(Consumer { state: ApplicationState? ->
                Timber.d("State changed to $state")
                // handle event
                coreHandlerEventObserver.postValue(state)
                // clear items queue
                bnRItemQueue.clear()
            }, Consumer { e: Throwable ->
                Timber.e("Advertising - " + e.localizedMessage)
                e.printStackTrace()

                // An error ends the connection stream, so it is reported as DISCONNECTED and the
                // subscription drops out of the set.
                coreHandlerEventObserver.postValue(ApplicationState.DISCONNECTED)
                disposables.remove(disposable)
            })
        disposables.add(disposable)
    }

    fun selectAllItem(isSelectAll: Boolean) {
        BNRSenderStorage.selectAllItem(isSelectAll)
    }

    fun selectAllApps(value: Boolean, inAppsFragment: Boolean = false) {
        dataChangeAtIndex.postValue(BNRSenderStorage.selectAllApps(value, inAppsFragment))
    }

    fun calculateTotalSize(): Long {
        return BNRSenderStorage.calculateTotalSize()
    }

    fun selectBackupItemAtIndex(index: Int) {
        backupDataChangedAtIndex.postValue(BNRSenderStorage.selectBackupItemAtIndex(index))
    }

    fun isSelectAllItem(): Boolean {
        return BNRSenderStorage.isSelectAllItems()
    }

    fun getListPermissionNeedUpdate(context: Context) {
        (listPermissionNeedUpdate as MutableList<PermissionData>).clear()
        // Swaps in a new list from DeviceProfileUtils after the old one has been emptied.
        listPermissionNeedUpdate = DeviceProfileUtils.listPermissionNeedUpdate(context)
        Timber.d("listPermisionNeedUpdate \n = $listPermissionNeedUpdate")
    }

    fun buildItemFailedString(context: Context): String {
        // Only items whose status is PARTIALSUCCESS are named. Each type name is followed by ", ",
        // so items A and B give "A, B, " before the fixed suffix.
        val bnrItemRemainSize =
            bnrItemList.filter { it.status == ItemStatus.PARTIALSUCCESS }
        val strBuilder = StringBuilder()

        for (bnrItem in bnrItemRemainSize) {
            val itemTypeName = context.getItemName(bnrItem.type)
            strBuilder.append(itemTypeName)
                .append(", ")
        }
        // The suffix is appended even when no item matched, so the result can be the suffix alone.
        strBuilder.append("đã truyền không thành công trước đó")

        return strBuilder.toString()
    }

    fun prepareBackupData(context: Context) {
        // A new single-thread executor runs one backup task. Calling shutdown right after submit
        // lets that task finish and then frees the thread.
        val executor = Executors.newSingleThreadExecutor()
        executor.submit(Runnable {
            // Create backup files
            val result = BNRSenderStorage.doBackup().isNotEmpty()

            // When doBackup returns an empty result nothing is posted, so backupDataAvailable gets
            // no event in that case.
            if (result) {
                // The storage check leaves applications out. False is posted when local free space
                // is below the estimate, true otherwise.
                if (shouldShowNotEnoughStorageForBackupPopup(context, false)) {
                    backupDataAvailable.postValue(false)
                } else {
                    backupDataAvailable.postValue(result)
                }
            }
        })
        executor.shutdown()
    }

    fun cancelBackupJob() {
        Timber.d("cancelBackupJob")
        BNRSenderStorage.cancelBackup()
    }

    fun hasAnySelectedItems(): Boolean {
        return bnrItemList.any { it.isSelected }
    }

    fun countSelectedItems(): Int {
        return bnrItemList.count { it.isSelected }
    }

    fun sendListItemToReceiver(context: Context, isResending: Boolean) {
        // A resend skips rebuilding and sending the restore info and posts BNR_TRANSFER at once.
        if (isResending) {
            coreHandlerEventObserver.postValue(ApplicationState.BNR_TRANSFER)
        } else {
            // Only selected items are serialised, each through BNRItemUtils, into one JSON array
            // that is written to restoreInfo.vsm under Constants.ROOT_PATH.
            val backupDataItemList = JSONArray()

            bnrItemList.filter { it.isSelected }.forEach {
                backupDataItemList.put(BNRItemUtils.transformBackupItemData2Json(it))
            }

            val jsonToWriteAsString = backupDataItemList.toString()
            val path = Constants.ROOT_PATH + "/backup/restoreInfo.vsm"
            val isWriteSuccess =
                CommonUtils.writeBackupJSONArray2File(context, jsonToWriteAsString, File(path))
            // A failed write is only logged; no event is posted, so observers see no state change.
            if (!isWriteSuccess) {
                Timber.e("Couldn't create restoreinfo.vsm")
            } else {
                lateinit var disposable: Disposable
                disposable =
                    CoreHandler.nearbyConnectionManager.sendRestoreInfo(path).subscribeOn(
                        Schedulers.io()
                    ).subscribe(Consumer { response ->
                        if (response.code == ETModel.ResponseCode.OK) {
                            // Only an OK response code moves on. Any other code produces no event.
                            Timber.d("pushDataInfo success")
                            // BNR_TRANSFER is posted after a one-second delay on the io scheduler,
                            // not straight away.
                            Schedulers.io().scheduleDirect(
                                Runnable { coreHandlerEventObserver.postValue(ApplicationState.BNR_TRANSFER) }
                                , 1, TimeUnit.SECONDS
                            )
                        }
                    }, Consumer
                    {
                        // A failed send is reported to observers as DISCONNECTED.
                        coreHandlerEventObserver.postValue(ApplicationState.DISCONNECTED)
                        disposables.remove(disposable)
                    })
                disposables.add(disposable)
            }
        }
    }

    fun startTransferring(isResending: Boolean) {
        lateinit var disposable: Disposable
        // Storage metadata is reset before every transfer, resends included.
        BNRSenderStorage.resetMetadata()
        disposable = CoreHandler.nearbyConnectionManager.startTransfer(isResending)
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { model: TransferInfoModel ->
                sendingDataPercentEvent.postValue(model.percent.toDouble())
                // Each TransferInfoModel updates both the percentage, converted to Double, and the
                // item status.
                resultEventObserver.postValue(model.status)
            }, Consumer
            {
                // Errors are not passed to any event; the subscription only removes itself.
                disposables.remove(disposable)
            },
                Action { disposables.remove(disposable) })
        disposables.add(disposable)
    }

    fun closeConnection() {
        CoreHandler.nearbyConnectionManager.stopAll()
    }

    private fun cancelSendingData() {
        Timber.d("cancel sending data")
        bnRItemQueue.clear()
        CoreHandler.nearbyConnectionManager.cancelSendingData()
    }

    fun sendGetProfile() {
        Timber.d("sendGetProfile")
        // The coroutine only starts the Rx call; the request itself runs on the io scheduler.
        viewModelScope.launch {
            lateinit var disposable: Disposable
            disposable = CoreHandler.nearbyConnectionManager.sendGetProfile()
                .subscribeOn(Schedulers.io())
                .subscribe({ response: ETModel.AnyResponse ->
                    Timber.d("sendGetProfile - onSuccess")
                    // A missing profile is only logged. remoteProfileAvailable is posted true
                    // either way, so true means a reply arrived, not that a profile was stored.
                    if (response.getDeviceProfile() != null) {
                        val deviceProfile = response.getDeviceProfile()

                        Timber.d("Response: $response")
                        BNRSenderStorage.saveRemoteDeviceProfile(deviceProfile)
                    } else {
                        Timber.d("Profile is null")
                    }
                    remoteProfileAvailable.postValue(true)
                }, Consumer
                { e: Throwable? ->
                    Timber.e("sendGetProfile error - " + e!!.localizedMessage)
                    e.printStackTrace()
                    disposables.remove(disposable)
                },
                    (Action {
                        Timber.d("sendGetProfile - onComplete")
                        disposables.remove(disposable)
                    }))
            disposables.add(disposable)
        }
    }

    fun sendGetDeviceStatus(): PublishSubject<DeviceStatus> {
        Timber.d("sendGetDeviceFreeSpace ")
        // The subject is returned at once and filled asynchronously. A PublishSubject replays
        // nothing, so a caller that subscribes after the response misses the onNext.
        val rxSubject: PublishSubject<DeviceStatus> = PublishSubject.create()
        viewModelScope.launch {
            lateinit var disposable: Disposable
            disposable = CoreHandler.nearbyConnectionManager.sendGetDeviceStatus()
                .subscribeOn(Schedulers.io())
                .subscribe({ response: ETModel.AnyResponse ->
                    val deviceStatus = response.getDeviceStatus()
                    Timber.d(
                        "receiver status:" +
                                "(freeSpace:" + deviceStatus.freeSpace +
                                ", batLevel:" + deviceStatus.batteryLevel +
                                ", powerConnected:" + deviceStatus.powerConnected +
                                ", bnrStatus:" + deviceStatus.bnrStatus
                    )
                    // Copies the protobuf status into the app's DeviceStatus, mapping
                    // bnrStatusValue through BNRStatus.from.
                    rxSubject.onNext(
                        DeviceStatus(
                            freeSpace = deviceStatus.freeSpace,
                            batteryLevel = deviceStatus.batteryLevel,
                            powerConnected = deviceStatus.powerConnected,
                            bnrStatus = DeviceStatus.BNRStatus.from(deviceStatus.bnrStatusValue),
                            friendlyName = deviceStatus.friendlyName
                        )
                    )
                }, Consumer
                { e: Throwable ->
                    e.printStackTrace()
                    // Any failure reaches the caller as an UNKNOWN ExceptionValue with an empty
                    // message; the original throwable is not passed on.
                    rxSubject.onError(ExceptionValue(ErrorValue.Type.UNKNOWN, ""))
                    disposables.remove(disposable)
                },
                    (Action {
                        Timber.d("sendGetProfile - onComplete")
                        rxSubject.onComplete()
                        disposables.remove(disposable)
                    }))
            disposables.add(disposable)
        }
        return rxSubject
    }

    fun shouldShowNotEnoughStorageForBackupPopup(
        context: Context,
        includeApplications: Boolean
    ): Boolean {
        // The estimate is 50,000,000 bytes plus the sizes of the selected APKs. APKs count only
        // when includeApplications is true and the TYPE_APPLICATION item exists and is selected.
        // For example, selected APKs of 10,000,000 and 5,000,000 bytes give 65,000,000, and the
        // popup is wanted when the first value from getDeviceMemory is below that.
        var shouldShowPopup = false
        var applicationSizeNeed = 0L
        val app =
            bnrItemList.firstOrNull { it.type == BNRType.TYPE_APPLICATION }
        // Add total APK size
        if (app != null && app.isSelected && includeApplications) {
            // Check APK size if restore application selected
            val actualSizeTransferApk = apkList.filter { it.isSelected }
            applicationSizeNeed = actualSizeTransferApk.sumOf { it.fileSize }
        }
        val estimateSizeNeed = 50000000L + applicationSizeNeed
        if (DeviceProfileUtils.getDeviceMemory(context)
                .first < estimateSizeNeed
        ) { // Estimate need 50MB, and phone storage is not enough
            shouldShowPopup = true
        }
        return shouldShowPopup
    }

    fun memoryNeedForTransferInMB(includeApplications: Boolean): String {
        var applicationSizeNeed = 0L
        // Add total APK size
        if (includeApplications) {
            // Unlike the storage check above, this counts every APK in apkList, selected or not,
            // and ignores the application item. APKs totalling 20,000,000 bytes give 70,000,000,
            // which humanReadableFileSize then formats.
            applicationSizeNeed = apkList.sumOf { it.fileSize }
        }
        val estimateSizeNeed = 50000000L + applicationSizeNeed

        return StringUtils.humanReadableFileSize(estimateSizeNeed)
    }

    fun cancelFileTransfer() {
        // Local sending is stopped and the queue emptied first; only then is the peer asked to
        // cancel.
        cancelSendingData()
        sendCancelFileTransferRequest()
    }

    private fun sendCancelFileTransferRequest() {
        Timber.d("sendCancelFileTransfer")
        viewModelScope.launch {
            lateinit var disposable: Disposable
            disposable = CoreHandler.nearbyConnectionManager.sendCancelFileTransfer()
                .subscribeOn(Schedulers.io())
                .subscribe({ response: ETModel.AnyResponse ->
                    Timber.d("receive cancel file transfer response $response")
                    // First close the Connection here for Sender scenario
                    CoreHandler.nearbyConnectionManager.stopAll()
                    // Then notify observers with ApplicationState.CANCEL_FILE_TRANSFER.
                    coreHandlerEventObserver.postValue(ApplicationState.CANCEL_FILE_TRANSFER)
                }, Consumer
                { e: Throwable? ->
                    e!!.printStackTrace()
                    // On error the connection is not stopped and CANCEL_FILE_TRANSFER is not
                    // posted.
                    disposables.remove(disposable)
                },
                    (Action {
                        Timber.d("sendCancelFileTransferRequest - onComplete")
                        disposables.remove(disposable)
                    }))
            disposables.add(disposable)
        }
    }

    /**
     * runBlocking blocks the calling thread until the inner job ends, so the index is posted only
     * after the selection and the JSON have been updated.
     */
    fun changeValues(idx: Int) =
        runBlocking {
            val job = launch {
                try {
                    // Flips the APK's selection, then copies it into the info entry of the
                    // application item whose app_package_name matches.
                    apkList[idx].isSelected = !apkList[idx].isSelected

                    val allBnrItem = bnrItemList
                    val bnrAppItem =
                        allBnrItem.filter { it.category == BNRCategory.TYPE_APPLICATION }[0]

                    val jsonArray = bnrAppItem.info
                    var jsonObj: JSONObject
                    if (jsonArray != null) {
                        for (i in 0..jsonArray.length() - 1) {
                            jsonObj = jsonArray[i] as JSONObject
                            if (jsonObj.has("app_package_name") && jsonObj.getString("app_package_name") == apkList[idx].packageName
                            ) {
                                jsonObj.put("is_selected", apkList[idx].isSelected)
                                jsonArray.put(i, jsonObj)
                                // Assigns the same array object back to the same item found by
                                // indexOf.
                                allBnrItem[allBnrItem.indexOf(bnrAppItem)].info = jsonArray
                            }
                        }
                    }
                    // The application item stays selected while at least one APK is selected. For
                    // example, deselecting the last of three selected APKs clears it.
                    bnrAppItem.isSelected = apkList.any { it.isSelected }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            job.join()
            dataChangeAtIndex.postValue(idx)
        }
}
