/*
 * Tracks the receiving side of a backup-and-restore transfer and then prepares the received data
 * for import. getBnRItemList loads the expected items from BNRReceiverStorage and subscribes to
 * two connection-manager streams. One stream carries per-item status and one carries plain
 * progress numbers; both update restoreItemList and push IncomingDataInformation to the main
 * looper for the UI. After the transfer, startRestore turns the succeeded items into an import
 * list of file paths, writes it as JSON and reports success through startRestoreServiceObserver.
 * All RX subscriptions are kept in disposables and disposed in onCleared.
 */
package com.obritra.android.movetovsmart.ui.modules.receiver

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.LiveEvent
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.core.api.storages.BNRReceiverStorage
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.movetovsmart.data.models.ImportItemStatus
import com.obritra.android.movetovsmart.data.models.ImportUserDataModel
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.data.models.RestorationInformationModel
import com.obritra.android.movetovsmart.data.models.TransferInfoModel
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.CommonUtils
import com.obritra.android.movetovsmart.utils.Constants
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Positions in restoreItemList are the index values sent to observers in IncomingDataInformation,
 * so the list must be loaded before progress events arrive.
 */
class ReceiverViewModel @Inject constructor(): BaseViewModel(){
    /**
     * Replaced by getBnRItemList or verifyAllBnRItemStatus, and its item statuses are changed from
     * io-thread callbacks as events arrive.
     */
    var restoreItemList : ArrayList<BnRItem> = arrayListOf()

    /**
     * Filled by prepareForRestoreService and serialized to importList.vsm; nothing shown here
     * clears it.
     */
    private var importList: ArrayList<ImportUserDataModel> = arrayListOf()

    val startRestoreServiceObserver = LiveEvent<Boolean>()
    val restorationObserver = LiveEvent<RestorationInformationModel>()
    val incomingDataObservable = LiveEvent<IncomingDataInformation>()
    val applicationStateEventObserver = LiveEvent<ApplicationState>()
    /**
     * Reading this before setRestorationInfo has run throws UninitializedPropertyAccessException.
     */
    lateinit var currentRestorationInfo : RestorationInformationModel

    /**
     * Backed by a ConcurrentHashMap so callbacks on io threads can add or remove entries while
     * onCleared iterates.
     */
    internal val disposables: MutableSet<Disposable> = Collections.newSetFromMap(ConcurrentHashMap<Disposable, Boolean>())

    /**
     * Byte count at the last emitted in-progress update, used to throttle emissions to 1 MiB
     * steps; it is shared across all item types.
     */
    private var lastByteTransferred: Long = 0

    /**
     * Empties the storage's item list so a new receiver session does not start with items left
     * from an earlier one.
     */
    init {
        BNRReceiverStorage.clearItemList()
    }

    fun setRestorationInfo(value : RestorationInformationModel){
        currentRestorationInfo = value
        restorationObserver.value = value
    }

    /**
     * Clears the last restore-start result to null.
     */
    fun resetRestoreServiceObserve(){
        startRestoreServiceObserver.value = null
    }

    /**
     * Returns true only when at least one item produced an import entry and the JSON file write
     * succeeded. If nothing qualified, it returns false without writing anything.
     */
    private fun prepareForRestoreService(context: Context): Boolean{
        Timber.d("prepareForRestoreService +++")

        // Only fully or partially received items are imported; failed, skipped and pending items
        // are left out.
        val successItems = restoreItemList.filter {
            it.status == ItemStatus.SUCCEED || it.status == ItemStatus.PARTIALSUCCESS
        }
        for(item in successItems){
            when(item.type){
                BNRType.TYPE_CONTACT -> {
                    // Single-file data types use a fixed .vsm path under the restore folder
                    // instead of reading the item's info.
                    val listItem = listOf(Constants.ROOT_PATH + "/restore/contact.vsm")
                    importList.add(ImportUserDataModel(item.name,item.type.value,item.count,listItem,ImportItemStatus.NONE))
                }
                BNRType.TYPE_MESSAGE -> {
                    val listItem = listOf(Constants.ROOT_PATH + "/restore/message.vsm")
                    importList.add(ImportUserDataModel(item.name,item.type.value,item.count,listItem,ImportItemStatus.NONE))
                }
                BNRType.TYPE_CALLLOG -> {
                    val listItem = listOf(Constants.ROOT_PATH+ "/restore/call_log.vsm")
                    importList.add(ImportUserDataModel(item.name,item.type.value,item.count,listItem,ImportItemStatus.NONE))
                }
                BNRType.TYPE_CALENDAR -> {
                    val listItem = listOf(Constants.ROOT_PATH + "/restore/calendar.vsm")
                    importList.add(ImportUserDataModel(item.name,item.type.value,item.count,listItem,ImportItemStatus.NONE))
                }
                BNRType.TYPE_PHOTO -> {
                    val listItem = arrayListOf<String>()
                    // first() cannot miss here because item itself has this type. info is read as
                    // a JSON array whose entries are objects, and entries without
                    // child_item_file_path are left out of the list.
                    val photoItemInfo = restoreItemList.first { it.type == BNRType.TYPE_PHOTO  }.info
                    photoItemInfo?.let {
                        for(i in 0 until it.length()){
                            val photo = it[i] as JSONObject
                            if(photo.has("child_item_file_path")){
                                listItem.add(photo.getString("child_item_file_path"))
                            }
                        }
                    }
                    importList.add(ImportUserDataModel(item.name,item.type.value,item.count,listItem,ImportItemStatus.NONE))
                }
                BNRType.TYPE_VIDEO -> {
                    val listItem = arrayListOf<String>()
                    val videoItemInfo = restoreItemList.first { it.type == BNRType.TYPE_VIDEO  }.info
                    videoItemInfo?.let {
                        for(i in 0 until it.length()){
                            val video = it[i] as JSONObject
                            if(video.has("child_item_file_path")){
                                listItem.add(video.getString("child_item_file_path"))
                            }
                        }
                    }
                    importList.add(ImportUserDataModel(item.name,item.type.value,item.count,listItem,ImportItemStatus.NONE))
                }
                BNRType.TYPE_MUSIC -> {
                    val listItem = arrayListOf<String>()
                    val musicItemInfo = restoreItemList.first { it.type == BNRType.TYPE_MUSIC  }.info
                    musicItemInfo?.let {
                        for(i in 0 until it.length()){
                            val music = it[i] as JSONObject
                            if(music.has("child_item_file_path")){
                                listItem.add(music.getString("child_item_file_path"))
                            }
                        }
                    }
                    importList.add(ImportUserDataModel(item.name,item.type.value,item.count,listItem,ImportItemStatus.NONE))
                }
                BNRType.TYPE_VOICE -> {
                    val listItem = arrayListOf<String>()
                    val voiceItemInfo = restoreItemList.first { it.type == BNRType.TYPE_VOICE  }.info
                    voiceItemInfo?.let {
                        for(i in 0 until it.length()){
                            val voice = it[i] as JSONObject
                            if(voice.has("child_item_file_path")){
                                listItem.add(voice.getString("child_item_file_path"))
                            }
                        }
                    }
                    // Unlike the other types, voice items also pass their whole info array as a
                    // string to the import model.
                    importList.add(ImportUserDataModel(item.name,item.type.value,item.count,listItem,ImportItemStatus.NONE,item.info.toString()))
                }
                BNRType.TYPE_APPLICATION -> {
                    val listItem = arrayListOf<String>()
                    val appItemInfo = restoreItemList.first { it.type == BNRType.TYPE_APPLICATION  }.info
                    appItemInfo?.let {
                        // Canonical form of the APK folder, compared below against each built path
                        // to keep every APK directly inside it.
                        val apkDir = File(Constants.ROOT_PATH + "/temp/apk/").canonicalFile
                        for(i in 0 until it.length()){
                            val app = it[i] as JSONObject
                            // getString throws JSONException if an entry lacks app_package_name,
                            // and nothing here catches it.
                            val packageName = app.getString("app_package_name")
                            val apkPath = Constants.ROOT_PATH + "/temp/apk/" + packageName + ".apk"
                            // The resolved parent must equal the APK folder. For example, "com.x"
                            // gives ROOT/temp/apk/com.x.apk and is kept, while "../x" resolves to
                            // ROOT/temp/x.apk and is dropped.
                            if (File(apkPath).canonicalFile.parentFile == apkDir) {
                                listItem.add(apkPath)
                            } else {
                                Timber.w("Ignore invalid package name $packageName")
                            }
                        }
                    }
                    importList.add(ImportUserDataModel(item.name,item.type.value,item.count,listItem,ImportItemStatus.NONE))
                }
                BNRType.TYPE_DOCUMENT ->{
                    Timber.d(" prepare for ${item.name} ")
                    val listItem = arrayListOf<String>()
                    val docItemInfo = restoreItemList.first { it.type == BNRType.TYPE_DOCUMENT }.info
                    docItemInfo?.let {
                        for (i in 0 until it.length()) {
                            val doc = it[i] as JSONObject
                            if (doc.has("child_item_file_path")) {
                                listItem.add(doc.getString("child_item_file_path"))
                            }
                        }
                    }
                    importList.add(ImportUserDataModel(item.name, item.type.value, item.count, listItem, ImportItemStatus.NONE))
                }
                BNRType.TYPE_SETTING -> {
                    val listItem = listOf(Constants.ROOT_PATH + "/restore/setting.vsm")
                    importList.add(ImportUserDataModel(item.name,item.type.value,item.count,listItem,ImportItemStatus.NONE))
                }
                else -> {
                    // Types without a case are logged and get no import entry.
                    Timber.d("Item ${item.name} not support yet")
                }
            }
        }

        // An empty import list means there is nothing to restore, so no file is written.
        if(importList.size > 0){
            //save importList object to file
            return saveImportListToFile(context)
        }

        return false
    }

    private fun saveImportListToFile(context: Context): Boolean {
        Timber.i("save import list to file")

        val importFileLocation = Constants.ROOT_PATH + "/restore/importList.vsm"
        val gson = Gson()
        // Returns whatever CommonUtils reports for writing the Gson-serialized list to the file.
        return CommonUtils.writeBackupJSONArray2File(context, gson.toJson(importList), File(importFileLocation))
    }

    /**
     * Preparation runs synchronously on the calling thread; only the boolean result is posted.
     */
    fun startRestore(context : Context){
        Timber.d("startRestore")
        startRestoreServiceObserver.postValue(prepareForRestoreService(context))
    }

    /**
     * Forwards connection state changes, dropping consecutive duplicates. The local lateinit lets
     * the error callback remove the same disposable that subscribe returns.
     */
    fun subscribeCoreEvent(){
        lateinit var disposable : Disposable
        disposable = CoreHandler.nearbyConnectionManager.connectionObservable.subscribeOn(Schedulers.io()).distinctUntilChanged().subscribe(
            {
                Timber.d("State changed to $it")
                applicationStateEventObserver.postValue(it)
            },{
                throwable ->
                Timber.e("Advertising - ${throwable.localizedMessage}")
                throwable.printStackTrace()
                // Any stream error is reported to the UI as DISCONNECTED.
                applicationStateEventObserver.postValue(ApplicationState.DISCONNECTED)
                disposables.remove(disposable)
            })
        disposables.add(disposable)
    }

    /**
     * Reloads the item list from storage, then starts both progress subscriptions so later events
     * can find their items by type.
     */
    fun getBnRItemList(){
        restoreItemList.clear()
        val transferItemList = BNRReceiverStorage.getTransferItemList()
        restoreItemList.addAll(transferItemList)
        observerReceivingInfo()
        observerFileTransferProgress()
    }

    /**
     * Replaces the list with the storage's verified list, without starting any subscriptions.
     */
    fun verifyAllBnRItemStatus(){
        restoreItemList.clear()
        val mList = BNRReceiverStorage.verifyTransferItemList()
        restoreItemList.addAll(mList)
    }

    /**
     * Forwards overall progress values that are not tied to one item. An index of -1 and a status
     * of -1 tell the observer this is not a per-item update.
     */
    private fun observerFileTransferProgress() {
        lateinit var disposable : Disposable
        disposable = CoreHandler.nearbyConnectionManager.inTransferSyncProgress
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe(
                { fileProgress ->
                    Timber.d("=== receiving onlyProgress = $fileProgress ===")
                    // Zero and negative values are dropped.
                    if (fileProgress > 0) {
                            Handler(Looper.getMainLooper()).post {
                            incomingDataObservable.value =
                                IncomingDataInformation(-1, fileProgress, -1)
                        }
                    }
                }, {
                    disposables.remove(disposable)
                }, {
                    disposables.remove(disposable)

                })
        disposables.add(disposable)
    }

    /**
     * Per-item status events go through updateReceivingInformation. When the stream completes,
     * onCompleteReceivingFileFromSender closes out the items that never finished.
     */
    fun observerReceivingInfo(){
        lateinit var disposable : Disposable
        disposable = CoreHandler.nearbyConnectionManager.inComeTransferObservable
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe(
                {
                    transferInfoModel ->
                    Timber.d("=== receiving callback ===")
                    Timber.d("Type: ${transferInfoModel.type}, byteTransferred = ${transferInfoModel.byteTransferred}, percent = ${transferInfoModel.percent}, status = ${transferInfoModel.status}")
                    updateReceivingInformation(transferInfoModel)
                },{
                    disposables.remove(disposable)
                },{
                    onCompleteReceivingFileFromSender()
                    disposables.remove(disposable)
                }
            )
        disposables.add(disposable)
    }

    private fun updateReceivingInformation(receivingInfo: TransferInfoModel){
        // Items are matched by type, so the first list entry with that type takes the update.
        val collectionIndex = restoreItemList.indexOfFirst { it.type == receivingInfo.type }
        if(collectionIndex == -1){
            Timber.e("Can not find restore item!!!!!!")
            return
        }

        // A skipped item ignores later events, so a late progress message cannot overwrite
        // SKIPPED.
        if(restoreItemList[collectionIndex].status == ItemStatus.SKIPPED){
            return
        }

        // Status and size are stored on every event, even when no UI update is emitted.
        restoreItemList[collectionIndex].status = receivingInfo.status
        restoreItemList[collectionIndex].transferredSize = receivingInfo.byteTransferred

        // Every non-in-progress status is emitted. In-progress updates are emitted only after a
        // change of at least 1 MiB: from last 0, 524288 bytes is held back and 1048576 is emitted.
        // abs also lets a drop count, so a new item at 0.2 MiB after 5 MiB is emitted.
        if(receivingInfo.status != ItemStatus.INPROGRESS || abs(lastByteTransferred - receivingInfo.byteTransferred) >= 1024*1024){
            lastByteTransferred = receivingInfo.byteTransferred
            Handler(Looper.getMainLooper()).post {
                incomingDataObservable.value = IncomingDataInformation(collectionIndex, receivingInfo.percent, receivingInfo.status.value)
            }
        }
    }

    /**
     * Asks the sender to skip one item type. The request runs in GlobalScope, so it is not tied to
     * this ViewModel's lifecycle.
     */
    fun sendSkipRequest(itemType : Int){
        Timber.d("TRACE7 sendSkipRequest for item type = ${BNRType.from(itemType)}")
        GlobalScope.launch {
            lateinit var disposable: Disposable
            disposable = CoreHandler.nearbyConnectionManager.sendSkipReceivingBnRItemRequest(itemType)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        Timber.d("TRACE7 receive sendSkipRequest response $response for item type = ${BNRType.from(itemType)}")
                        // Storage is updated only after the sender answers, never when the request
                        // fails.
                        BNRReceiverStorage.updateDetailForSkipReceivingBnRItem(BNRType.from(itemType))
                        val index = restoreItemList.indexOfFirst { it.type?.value == itemType }
                        // Percent is the item's position share of the list: index 2 of 5 gives 40.
                        // When the type is not found, index is -1 and percent is 100.
                        val percent = if (index != -1) (index * 100) / restoreItemList.size else 100
                        Handler(Looper.getMainLooper()).post {
                            incomingDataObservable.value =
                                IncomingDataInformation(index, percent, ItemStatus.SKIPPED.value)
                        }
                    }, { throwable ->
                        throwable.printStackTrace()
                        disposables.remove(disposable)
                    }, {
                        Timber.d("sendCancelFileTransferRequest - onComplete")
                        disposables.remove(disposable)
                    })
            disposables.add(disposable)
        }
    }

    /**
     * Any item still pending or in progress when the sender's stream completes is marked FAILED.
     */
    private fun onCompleteReceivingFileFromSender(){
        val pendingItems = restoreItemList.filter {
            it.status == ItemStatus.PENDING || it.status == ItemStatus.INPROGRESS
        }
        pendingItems.forEach {
            it.status = ItemStatus.FAILED
        }
        Handler(Looper.getMainLooper()).post {
            // All three fields set to -1 signal the end of the transfer to the observer.
            incomingDataObservable.value = IncomingDataInformation(-1,-1,-1)
        }
    }

    /**
     * Disposes every subscription still tracked. The GlobalScope coroutine in sendSkipRequest is
     * not cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        for(disposable in disposables){
            disposable.dispose()
        }
        disposables.clear()
    }

    /**
     * Status carries the integer value of an ItemStatus. In the shown updates, -1 marks an index
     * or status that does not refer to one item.
     */
    data class IncomingDataInformation(val index : Int,val percent : Int, val status : Int)
}
