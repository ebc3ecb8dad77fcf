/*
 * Builds and tracks the sender's list of backup items (one BnRItem per data category) and turns
 * file-transfer updates into a progress percentage. initialize stores the context, and
 * saveRemoteDeviceProfile stores the peer's profile. doBackup compares the two profiles to pick
 * categories, then doBackupJob exports each one under mLock and buildApkList mirrors the
 * application item's JSON children into mAPKList. The selection methods keep the item flags, the
 * application item's "is_selected" JSON children and mAPKList in step. During a transfer,
 * updateTransferFilePayload marks child files, computes the percent and reports it through
 * currentPercent and isCompleted, which resetMetadata clears before the next run.
 */
package com.obritra.android.movetovsmart.core.api.storages

import android.app.Application
import android.content.Context

import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.extensions.getItemName
import com.obritra.android.movetovsmart.base.extensions.isSystemApp
import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.data.application.ApplicationManager
import com.obritra.android.movetovsmart.data.calendar.CalendarManager
import com.obritra.android.movetovsmart.data.call.CallLogManager
import com.obritra.android.movetovsmart.data.contact.ContactManager
import com.obritra.android.movetovsmart.data.media.DocumentManager
import com.obritra.android.movetovsmart.data.media.MultimediaManager
import com.obritra.android.movetovsmart.data.message.MessageManager
import com.obritra.android.movetovsmart.data.models.ApplicationInfo
import com.obritra.android.movetovsmart.data.models.BNRCategory
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.movetovsmart.data.models.ChildItemStatus
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.data.models.TransferInfoModel
import com.obritra.android.movetovsmart.data.setting.SettingManager
import com.obritra.android.movetovsmart.platforms.timber.ETDebugTree
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.CommonUtils
import com.obritra.android.movetovsmart.utils.Constants
import com.obritra.android.movetovsmart.utils.DeviceProfileUtils
import com.obritra.android.movetovsmart.utils.ETCommandFactory
import com.obritra.android.movetovsmart.utils.NearbyPayloadState
import com.obritra.android.protobuf.ETModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.io.File

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object BNRSenderStorage : BNRSenderStorageInterface {
    /**
     * Held for the whole of doBackupJob and while doBackup clears cancelJob; the selection and
     * progress methods use mBnRItemList without taking it.
     */
    private val mLock = Object()
    /**
     * Filled by doBackupJob in the order of the requested type list and cleared at the start of
     * each doBackup; getters hand out this same list, not a copy.
     */
    private val mBnRItemList = ArrayList<BnRItem>()
    /**
     * Both profiles stay empty JSON objects until built, and doBackup() compares them only when
     * both have at least one key.
     */
    private var myDeviceProfile = JSONObject()
    private var remoteDeviceProfile = JSONObject()

    /**
     * Rebuilt from the application item's info children by buildApkList; internalSelectAllApps
     * writes the same selection value here and into those JSON children.
     */
    private val mAPKList = mutableListOf<ApplicationInfo>()
    private val prepareBackupObservable: PublishSubject<Pair<Int, Int>> = PublishSubject.create()

    /**
     * Highest percent already reported through completeHandler; updateTransferFilePayload only
     * reports values above it.
     */
    private var currentPercent = 0
    /**
     * Set once 100 has been reported, so COMPLETED is sent a single time until resetMetadata
     * clears it.
     */
    private var isCompleted = false

    /**
     * Volatile so that a cancelBackup call from another thread is seen by the doBackupJob loop,
     * which checks it before each category.
     */
    @Volatile
    private var cancelJob = false

    private var mContext: Context? = null

    private val logLevel = ETDebugTree.ETDebugLogLevel.RESTORE_SERVICE.value

    /**
     * Until this runs, mContext is null: doBackup skips the job step and returns an empty list,
     * and updateChildItem never deletes APK files.
     */
    override fun initialize(application: Application) {
        mContext = application
    }

    override fun saveRemoteDeviceProfile(remoteProfile: ETModel.DeviceProfileResponse) {
        Timber.d("saveRemoteDeviceProfile")
        // Kept as JSON so doBackup() can pass it to DeviceProfileUtils.compareProfiles alongside
        // the local profile.
        this.remoteDeviceProfile = DeviceProfileUtils.buildFromProto(remoteProfile)
    }

    override fun getAPKList(): List<ApplicationInfo> {
        // Returns the live mutable list, so the caller sees later rebuilds and selection changes.
        return mAPKList
    }

    /**
     * Adds totalSize of every selected non-application item, then adds the selected APK sizes only
     * when exactly one selected application item exists. The application item's own totalSize is
     * never used. Example: contacts 1000 selected, photos 5000 unselected, application item
     * selected with APKs of 200 (selected) and 300 (unselected) gives 1000 + 200 = 1200.
     */
    override fun calculateTotalSize(): Long {
        var calculatedValue = 0L
        var calculatedTotalSize = mBnRItemList.filter { bnrItem -> bnrItem.isSelected && bnrItem.type != BNRType.TYPE_APPLICATION }.map { item -> item.totalSize }.sum()
        val selectedAppItems = mBnRItemList.filter { bnrItem -> bnrItem.type == BNRType.TYPE_APPLICATION && bnrItem.isSelected }
        // If the application item is unselected, no APK size is added, even when APKs in mAPKList
        // are still marked selected.
        if (selectedAppItems.size == 1) {
            calculatedValue += selectedApkSize()
            calculatedTotalSize += calculatedValue
        }
        return calculatedTotalSize
    }

    /** The sum of the selected APKs' sizes. */
    private fun selectedApkSize() = mAPKList.filter { apk -> apk.isSelected }.sumOf { apk -> apk.fileSize }

    /**
     * Sets every item's flag, then passes the same value to the APK list and JSON children.
     * internalSelectAllApps then sets the application item's flag to whether any APK is selected,
     * so selecting all with no APKs leaves that item unselected.
     */
    override fun selectAllItem(isSelectAll: Boolean) {
        mBnRItemList.map { item ->
            item.isSelected = isSelectAll
        }
        if (mBnRItemList.map { item ->
                    item.type
                }.contains(BNRType.TYPE_APPLICATION)) {
            selectAllApps(isSelectAll, false)
        }
    }

    override fun selectBackupItemAtIndex(index: Int): Int {
        Timber.d("selectBackupItemAtIndex: %s", index)
        // An index outside the list throws IndexOutOfBoundsException; the toggle flips the current
        // flag rather than setting a value.
        mBnRItemList[index].isSelected = !mBnRItemList[index].isSelected

        if (mBnRItemList[index].type == BNRType.TYPE_APPLICATION) {
            // Toggling the application item selects or clears every APK together; the returned
            // value is just the index given.
            selectAllApps(mBnRItemList[index].isSelected, false)
        }
        return index
    }

    override fun isSelectAllItems(): Boolean {
        // Also true for an empty list, since 0 selected equals size 0.
        return mBnRItemList.filter { it.isSelected }.size == mBnRItemList.size
    }

    override fun getBnrItemList() : List<BnRItem> {
        // Drops every item whose totalSize is 0 from the stored list itself, not only from the
        // result. This includes the zero-size items the doBackup builders add for empty
        // categories, so those are gone for all later calls.
        mBnRItemList.filter {
            it.totalSize > 0
        }.let {
            mBnRItemList.clear()
            mBnRItemList.addAll(it)
        }
        return mBnRItemList
    }

    override fun selectAllApps(value: Boolean, inAppsFragment: Boolean): Int {
        return internalSelectAllApps(value, inAppsFragment)
    }

    fun setBnRItemStatus(type: BNRType, status: ItemStatus) {
        // Changes only the first item of that type and does nothing when no item has it.
        mBnRItemList.firstOrNull { item -> item.type == type }?.status = status
    }

    /**
     * Handles only SKIPRECEIVINGBNRITEM. It replies OK through responseHandler first, then passes
     * the item type to commandHandler. Any other command is logged and gets no response.
     */
    override fun didReceivedCommand(cmd: ETModel.AnyCommand, commandHandler: (ApplicationState, Any?) -> Unit, responseHandler: (ByteArray) -> Unit) {
        Timber.d("Sender received command case ${cmd.cmdCase}")
        when (cmd.cmdCase) {
            ETModel.AnyCommand.CmdCase.SKIPRECEIVINGBNRITEM -> {
                Timber.d("%d Received skip receiving request ${cmd.skipReceivingBnRItem.cmd} for itemType = ${cmd.skipReceivingBnRItem.itemType}", logLevel)
                val response = ETCommandFactory.buildAnyResponse(state = ETModel.ResponseCode.OK)
                responseHandler(response)

                val itemType = cmd.skipReceivingBnRItem.itemType
                commandHandler(ApplicationState.SKIP_RECEIVING_ITEM_FROM_RECEIVER, itemType)
            }
            else -> {
                Timber.w("not handle cmd: ${cmd.cmdCase} yet")
            }
        }
    }

    override fun updateChildItem(parentId: String?, fileId: String, childItemStatus: ChildItemStatus) {
        Timber.i("updateChildItem for file id: $fileId with  status: $childItemStatus")

        // Returns without a change when no item has parentId (including a null parentId that
        // matches no id) or when that item has no info.
        val bnrItem = this.mBnRItemList.firstOrNull { it.id == parentId }
                ?: return

        val info = bnrItem.info
                ?: return

        val infoLength = info.length()
        // Stops at the first child whose "child_item_id" equals fileId; children without that key
        // are skipped.
        for (i in 0 until infoLength) {
            val item = info[i] as JSONObject
            if (item.has("child_item_id")) {
                val id = item.getString("child_item_id")
                if (fileId == id) {
                    // The status is stored as its int value, which calculatePercent and
                    // hasFailedChild compare against ChildItemStatus values.
                    item.put("child_item_status", childItemStatus.value)
                    info.put(i, item)
                    bnrItem.info = info

                    // When any apk transfer success, we should remove this file to free our device storage
                    val parentItem = this.mBnRItemList.firstOrNull { it.id == parentId }
                    if (parentItem?.type == BNRType.TYPE_APPLICATION && item.has("child_item_file_path") && childItemStatus == ChildItemStatus.SUCCEED) {
                        val path = item.getString("child_item_file_path")
                        try {
                            // The file is deleted only after initialize has set mContext; a
                            // missing file or a failed delete is logged, and exceptions are logged
                            // rather than thrown.
                            this.mContext?.let {
                                val f = File(path)
                                if (f.exists()) {
                                    if (f.delete()) {
                                        Timber.d("Deleted apk $path because succeed transferred")
                                    } else {
                                        Timber.d("Cannot delete apk $path because unknown error")
                                    }
                                } else {
                                    Timber.d("Cannot delete apk $path because file not existed")
                                }
                            }
                        } catch (e: Exception) {
                            Timber.d("Cannot delete apk $path because: ${e.message}")
                            e.printStackTrace()
                        }
                    }
                    return
                }
            }
        }

    }

    /**
     * Returns true while any selected item is still NONE or INPROGRESS, meaning the transfer is
     * not finished. A null itemId changes no status and only runs this check. An item sent with a
     * failed file is PARTIALSUCCESS rather than SUCCEED, so a resend takes it up again.
     */
    override fun updateParentItem(itemId: String?, status: ItemStatus) =
            itemId?.let {
                mBnRItemList.firstOrNull { it.id == itemId }.apply {
                    this?.status = if (status == ItemStatus.SUCCEED && this?.hasFailedChild() == true) ItemStatus.PARTIALSUCCESS else status
                }
            }.let {
                val selectedBnrItems = mBnRItemList.filter { it.isSelected }
                // Unselected items are ignored, so if nothing is selected the result is false.
                selectedBnrItems.any { it.status == ItemStatus.NONE || it.status == ItemStatus.INPROGRESS }
            }

    private fun BnRItem.hasFailedChild(): Boolean {
        // A child without "child_item_status" is read as 0 by optInt; a non-object child makes
        // getJSONObject throw JSONException.
        val info = info ?: return false
        return (0 until info.length()).any { info.getJSONObject(it).optInt("child_item_status") == ChildItemStatus.FAILED.value }
    }

    /**
     * The percent is finished bytes plus the current parent's done children plus the in-flight
     * bytes, over calculateTotalSize. Example: total 1000 with contacts 200 SUCCEED; photos 800 in
     * progress with children of 300 SUCCEED and 500 in flight, 100 bytes sent. This gives (200 +
     * 300 + 100) / 1000 * 100 = 60.
     */
    private fun calculatePercent(parentId: String?, bytesTransferred: Long?): Int {
        var finishProcessedSize = 0L

        // An item counts as finished in any of the four end states whether or not it is selected;
        // an application item adds the selected APK sizes instead of its totalSize.
        mBnRItemList.filter {
            it.status == ItemStatus.SUCCEED
                    || it.status == ItemStatus.FAILED
                    || it.status == ItemStatus.PARTIALSUCCESS
                    || it.status == ItemStatus.SKIPPED
        }.map { finishProcessedSize += if (it.type == BNRType.TYPE_APPLICATION) selectedApkSize() else it.totalSize }

        val allProcessedSize: Long = calculateTotalSize()

        val itemSelectedCount = mBnRItemList.filter { it.isSelected }.count()
        // With no selected item the result is 0 before any division.
        if (itemSelectedCount == 0) return 0

        val processParentItem = mBnRItemList.firstOrNull { it.id == parentId }
        var currentParentAllSize = .0
        var currentItemProcessedSize = .0
        var isApplicationType = processParentItem?.type == BNRType.TYPE_APPLICATION

        // For an application parent, the size comes only from children with "is_selected" true,
        // added in the loop below; a parent not found leaves both sizes at 0.
        if (!isApplicationType) {
            currentParentAllSize = if (processParentItem != null) {
                processParentItem.totalSize.toDouble()
            } else {
                .0
            }
        }
        processParentItem.apply {
            if (this == null) return@apply
            val info = this.info ?: return@apply

            val infoLength = info.length()

            for (i in 0 until infoLength) {
                val item = info[i] as JSONObject
                item.let {
                    if (it.has("child_item_status")) {
                        // Both SUCCEED and FAILED children count as processed, so failed files
                        // still move the percent forward.
                        if (it.getInt("child_item_status") == ChildItemStatus.SUCCEED.value ||
                                it.getInt("child_item_status") == ChildItemStatus.FAILED.value) {
                            currentItemProcessedSize += it.getLong("child_item_size")
                        }
                    }
                    if (isApplicationType && it.has("is_selected") && it.getBoolean("is_selected")) {
                        currentParentAllSize += it.getLong("child_item_size")
                    }
                }
            }
        }

        // In-flight bytes are ignored once every child of the parent is processed, and again if
        // they would push it past the parent's size.
        var processedByteSize: Double = if (currentItemProcessedSize != currentParentAllSize) { bytesTransferred?.toDouble() ?: .0} else .0
        if ((currentItemProcessedSize + processedByteSize) > currentParentAllSize) {
            processedByteSize = .0
        }
        // Double division; if the selected total is 0, the quotient is NaN or Infinity, and toInt
        // turns these into 0 or Int.MAX_VALUE.
        val percentProcess: Int = (((finishProcessedSize + currentItemProcessedSize + processedByteSize) / allProcessedSize) * 100).toInt()

        return percentProcess
    }

    /**
     * Computes the percent before marking the child, so a file finishing in this update counts
     * through bytesTransferred rather than as a processed child. Example: percents 40, 40, 55,
     * 100, 100 report 40 INPROGRESS, 55 INPROGRESS and 100 COMPLETED, then nothing more.
     */
    override fun updateTransferFilePayload(payload: Services.FilePayloadInfo, parentId: String?, fileId: String, completeHandler: (TransferInfoModel) -> Unit) {
        val nearbyFileUpdate = payload.update
        val percent = calculatePercent(parentId, nearbyFileUpdate?.bytesTransferred)

        when (payload.state) {
            NearbyPayloadState.SUCCESS -> {
                updateChildItem(parentId, fileId, ChildItemStatus.SUCCEED)
            }
            NearbyPayloadState.FAILURE -> {
                updateChildItem(parentId, fileId, ChildItemStatus.FAILED)
            }

            // A cancelled file is recorded as FAILED, like a failure; other payload states leave
            // the child unchanged.
            NearbyPayloadState.CANCELED -> {
                updateChildItem(parentId, fileId, ChildItemStatus.FAILED)
            }
            else -> {
            }
        }

        when {
            // Only exactly 100 completes; a value above 100 falls to the next branch and is
            // reported as INPROGRESS.
            percent == 100 && !isCompleted -> {
                isCompleted = true
                this.currentPercent = percent
                // When parentId matches no item, the report uses TYPE_CONTACT as its type.
                val option = mBnRItemList.find { it.id == parentId }?.type ?: BNRType.TYPE_CONTACT
                completeHandler(TransferInfoModel(option, 0, this.currentPercent, ItemStatus.COMPLETED))
            }

            percent > this.currentPercent -> {
                this.currentPercent = percent
                val option = mBnRItemList.find { it.id == parentId }?.type ?: BNRType.TYPE_CONTACT
                completeHandler(TransferInfoModel(option, 0, this.currentPercent, ItemStatus.INPROGRESS))
            }
        }
    }

    /**
     * Call before each new transfer; otherwise reporting starts above the old percent and
     * COMPLETED cannot be sent again.
     */
    override fun resetMetadata() {
        currentPercent = 0
        isCompleted = false
    }

    /**
     * Reads the first item in the application category. Each child must have "app_package_name",
     * "app_name", "is_selected" and "child_item_size", or getString and getLong throw
     * JSONException. The APK path is built from ROOT_PATH and the package name. Without an
     * application item, the list stays empty.
     */
    private fun buildApkList() {
        mAPKList.clear()

        mBnRItemList.filter { item -> item.category == BNRCategory.TYPE_APPLICATION }.getOrNull(0)?.let { application ->
            var itemList = application.info
            itemList?.let {
                val size = itemList.length()
                for (i in 0 until size) {
                    val item = itemList.getJSONObject(i)
                    val apkFilePath = Constants.ROOT_PATH + "/temp/" + "apk" + item.getString("app_package_name") + ".apk"
                    val appName = item.getString("app_name")
                    val isSelected = item.getBoolean("is_selected")
                    val packageName = item.getString("app_package_name")
                    val childItemSize = item.getLong("child_item_size")
                    mAPKList.add(ApplicationInfo(apkFilePath, appName, isSelected, packageName, childItemSize))
                }
            }
        }
    }

    /**
     * Categories come only from comparing the local and remote profiles. If the local profile is
     * not built or saveRemoteDeviceProfile was never called, the type list is empty and the
     * returned list has no items. An IOException from createNoMediaInBackupFolder reaches the
     * caller before anything is cleared.
     */
    override fun doBackup(): List<BnRItem> {
        synchronized(mLock) { cancelJob = false }
        createNoMediaInBackupFolder("${Constants.ROOT_PATH}/backup/.nomedia")
        mBnRItemList.clear()
        mContext?.let {
            myDeviceProfile = DeviceProfileUtils.buildDeviceProfile(it)
        }

        var listBnRItem : ArrayList<Int> = ArrayList()

        if (myDeviceProfile.length() > 0 && remoteDeviceProfile.length() > 0) {
            listBnRItem = DeviceProfileUtils.compareProfiles(myDeviceProfile, remoteDeviceProfile)
            Timber.d("listBnRItem = %s", listBnRItem.toString())
        }

        mContext?.let {
            if (!doBackupJob(it, listBnRItem)) {
                Timber.e("couldn't finish backup job")
            }
        }
        // Runs after the job so mAPKList reflects the new application item; after a cancel it may
        // find none and end empty.
        buildApkList()

        return mBnRItemList
    }

    /**
     * Uses the caller's type list directly, with no profile comparison. It does not call
     * buildApkList, so mAPKList keeps whatever the last doBackup() built.
     */
    override fun doBackup(listItem: ArrayList<Int>): List<BnRItem> {
        synchronized(mLock) {
            cancelJob = false
        }

        createNoMediaInBackupFolder("${Constants.ROOT_PATH}/backup/.nomedia")

        mBnRItemList.clear()

        mContext?.let {
            if (!doBackupJob(it, listItem)) {
                Timber.e("couldn't finish backup job")
            }
        }

        return mBnRItemList
    }

    override fun cancelBackup() {
        // Written without mLock; the loop sees it before the next category, so the category in
        // progress still finishes and the items built so far stay in the list.
        cancelJob = true
    }

    override fun observePrepareBackupInfo(): PublishSubject<Pair<Int, Int>> = prepareBackupObservable

    override fun doBackupPrepare(): Observable<Pair<Int, Int>> {
        // The block runs on each subscription and emits (BNRType value, count) pairs in a fixed
        // order. Contacts, messages and call logs always come first. Calendar, photos, videos,
        // music, applications, settings and documents follow only when mContext is set. The block
        // sends no onComplete or onError.
        return PublishSubject.create { t ->
            var savingContactCount = ContactManager.runGetContactTotalCount(mContext)
            t.onNext(Pair(BNRType.TYPE_CONTACT.value, savingContactCount))

            val conversations = MessageManager.getConversationCount(mContext)
            t.onNext(Pair(BNRType.TYPE_MESSAGE.value, conversations))

            val calllogCount = CallLogManager.getCallLogCount(mContext)
            t.onNext(Pair(BNRType.TYPE_CALLLOG.value, calllogCount))
            mContext?.let {
                val calendarEvent = CalendarManager.getAllEventOfLocalCalendar(it)
                t.onNext(Pair(BNRType.TYPE_CALENDAR.value, calendarEvent))

                val imageCount = MultimediaManager.getImageCount(it)
                t.onNext(Pair(BNRType.TYPE_PHOTO.value, imageCount))

                val videoCount = MultimediaManager.getVideoCount(it)
                t.onNext(Pair(BNRType.TYPE_VIDEO.value, videoCount))

                val musicCount = MultimediaManager.getMusicCount(it)
                t.onNext(Pair(BNRType.TYPE_MUSIC.value, musicCount))

                val appCount = ApplicationManager.getInstalledAppCount(it)
                t.onNext(Pair(BNRType.TYPE_APPLICATION.value, appCount))

                val settingCount = SettingManager.getSettingCount()
                // The setting count is narrowed with toInt to fit the Pair<Int, Int>.
                t.onNext(Pair(BNRType.TYPE_SETTING.value, settingCount.toInt()))

                val documentCount = DocumentManager.getDocumentCount(it)
                t.onNext(Pair(BNRType.TYPE_DOCUMENT.value, documentCount))
            }
        }
    }

    /**
     * Holds mLock while it builds one item per type value, in list order. Unknown values are
     * logged and skipped, and a repeated value adds a second item. Each builder here returns a
     * non-null item, so every handled value adds one, with zero-size items for empty categories.
     */
    private fun doBackupJob(context: Context, listBnRItem: ArrayList<Int>): Boolean {
        Timber.d("start do backup job")
        return synchronized(mLock) {
            mBnRItemList.clear()
            listBnRItem.forEach {
                // This return leaves doBackupJob with false from inside the inline synchronized
                // block, which still releases the lock; items added so far are kept.
                if (cancelJob) return false
                when {
                    it == BNRType.TYPE_CONTACT.value -> {
                        val contactItem = doBackupContact(context)
                        contactItem?.let { mBnRItemList.add(it) }
                    }
                    it == BNRType.TYPE_MESSAGE.value -> {
                        val smsItem = doBackupSMS(context)
                        smsItem?.let { mBnRItemList.add(it) }
                    }
                    it == BNRType.TYPE_CALLLOG.value -> {
                        val callLogItem = doBackupCallLog(context)
                        callLogItem?.let { mBnRItemList.add(it) }
                    }
                    it == BNRType.TYPE_CALENDAR.value -> {
                        val calendarItem = doBackupCalendar(context)
                        calendarItem?.let { mBnRItemList.add(it) }
                    }
                    it == BNRType.TYPE_PHOTO.value -> {
                        val imageItem = doBackupPhotos(context)
                        imageItem?.let { mBnRItemList.add(it) }
                    }
                    it == BNRType.TYPE_VIDEO.value -> {
                        val videoItem = doBackupVideos(context)
                        videoItem?.let { mBnRItemList.add(it) }
                    }
                    it == BNRType.TYPE_MUSIC.value -> {
                        val musicItem = doBackupMusics(context)
                        musicItem?.let { mBnRItemList.add(it) }
                    }
                    it == BNRType.TYPE_APPLICATION.value -> {
                        val appItem = doBackupApplications(context)
                        appItem?.let { mBnRItemList.add(it) }
                    }
                    it == BNRType.TYPE_DOCUMENT.value -> {
                        val documentItem = doBackupDocuments(context)
                        documentItem?.let { mBnRItemList.add(it) }
                    }
                    it == BNRType.TYPE_SETTING.value -> {
                        val settingItem = doBackupSettings(context)
                        settingItem?.let { mBnRItemList.add(it) }
                    }
                    it == BNRType.TYPE_VOICE.value -> {
                        val voiceRecordItem = doBackupVoices(context)
                        voiceRecordItem?.let { mBnRItemList.add(it) }
                    }
                    else -> Timber.w("$it not handled yet")
                }
            }
            return@synchronized true
        }
    }

    /**
     * The export call returns the contact count, and the size is the length of the contact file
     * under ROOT_PATH/backup, which is 0 if the file does not exist. A count of 0 or less gives a
     * zero-size item that getBnrItemList later drops.
     */
    private fun doBackupContact(context: Context): BnRItem? {
        Timber.d("start doBackupContact")
        val contactList: Int
        contactList = ContactManager.runInternalGoogleExport(context, "")
        if (contactList > 0) {
            Timber.d("contact count = $contactList")

            val contactFilePath = Constants.ROOT_PATH + "/backup/" + "contact.vsm"

            val contactFile = File(contactFilePath)

            val item = BnRItem(R.drawable.ic_contact, context.getItemName(BNRType.TYPE_CONTACT),
                    contactList, true, BNRCategory.TYPE_PIMS, BNRType.TYPE_CONTACT, contactFile.length())
            return item
        } else {
            val item = BnRItem(R.drawable.ic_contact, context.getItemName(BNRType.TYPE_CONTACT),
                    contactList, true, BNRCategory.TYPE_PIMS, BNRType.TYPE_CONTACT, 0)
            return item
        }
    }

    /**
     * The item count is the sum of every conversation's length(), not the number of conversations.
     * The size is what writePIMSJsonArray2File reports; a result of 0 falls through to the empty
     * item.
     */
    private fun doBackupSMS(context: Context): BnRItem? {
        Timber.d("start doBackupSMS")
        val messageArray = MessageManager.getAllConversation(context)
        if (messageArray.size > 0) {
            var totalSmsSize = 0
            messageArray.forEach {
                totalSmsSize += it.length()
            }
            Timber.d("total conversation count = $totalSmsSize")
            val messageSize: Long = CommonUtils.writePIMSJsonArray2File(context, BNRType.TYPE_MESSAGE, messageArray, totalSmsSize)

            if (messageSize > 0) {
                val item = BnRItem(R.drawable.ic_messages, context.getItemName(BNRType.TYPE_MESSAGE),
                        totalSmsSize, true, BNRCategory.TYPE_PIMS, BNRType.TYPE_MESSAGE, messageSize)
                return item
            }
        }
        // return an empty item when nothing was backed up
        val item = BnRItem(R.drawable.ic_messages, context.getItemName(BNRType.TYPE_MESSAGE),
                0, true, BNRCategory.TYPE_PIMS, BNRType.TYPE_MESSAGE, 0)
        return item
    }

    /**
     * Same pattern as messages: the count is the sum of each entry's length(), and the size comes
     * from the written file; 0 bytes written gives the empty item.
     */
    private fun doBackupCallLog(context: Context): BnRItem? {
        Timber.d("start doBackupCallLog")
        val callLogList = CallLogManager.getAllCallLog(context, 5000)
        if (callLogList.size > 0) {
            Timber.d("call log count = %s", callLogList.size)

            var totalCallLogSize = 0
            callLogList.forEach {
                totalCallLogSize += it.length()
            }
            val callLogFileSize: Long = CommonUtils.writePIMSJsonArray2File(context, BNRType.TYPE_CALLLOG, callLogList, totalCallLogSize)

            if (callLogFileSize > 0) {
                val item = BnRItem(R.drawable.ic_call_logs, context.getItemName(BNRType.TYPE_CALLLOG),
                        totalCallLogSize, true, BNRCategory.TYPE_PIMS, BNRType.TYPE_CALLLOG, callLogFileSize)
                return item
            }
        }
        // return an empty item when nothing was backed up
        val item = BnRItem(R.drawable.ic_call_logs, context.getItemName(BNRType.TYPE_CALLLOG),
                0, true, BNRCategory.TYPE_PIMS, BNRType.TYPE_CALLLOG, 0)
        return item
    }

    /**
     * The count is the event total from eventsCountFromBackupData rather than the number of
     * calendars, and it is also passed to the file writer.
     */
    private fun doBackupCalendar(context: Context): BnRItem? {
        Timber.d("start doBackupCalendar")
        val localCalendars = CalendarManager.getAllLocalCalendar(context)
        val eventCount = CalendarManager.eventsCountFromBackupData(localCalendars)
        if (eventCount > 0) {
            val calendarFileSize: Long = CommonUtils.writePIMSJsonArray2File(context, BNRType.TYPE_CALENDAR, localCalendars, eventCount)
            if (calendarFileSize > 0) {
                val item = BnRItem(R.drawable.ic_calendar, context.getItemName(BNRType.TYPE_CALENDAR),
                        eventCount, true, BNRCategory.TYPE_PIMS, BNRType.TYPE_CALENDAR, calendarFileSize)
                return item
            }
        }
        // return an empty item when nothing was backed up
        val item = BnRItem(R.drawable.ic_calendar, context.getItemName(BNRType.TYPE_CALENDAR),
                0, true, BNRCategory.TYPE_PIMS, BNRType.TYPE_CALENDAR, 0)
        return item
    }

    /**
     * A non-empty result keeps the JSON array as the item's info, which updateChildItem and
     * calculatePercent walk later. The size is the sum of the children's "child_item_size". An
     * empty result gives an item with no info and size 0.
     */
    private fun doBackupPhotos(context: Context): BnRItem? {
        Timber.d("start doBackupPhotos")
        val photos = MultimediaManager.getAllImageFile(context)
        if (photos.length() > 0) {
            Timber.d("image count = ${photos.length()}")
            val totalSize: Long = getTotalSizeOfMediaItem(photos)

            val item = BnRItem(R.drawable.ic_picture, context.getItemName(BNRType.TYPE_PHOTO),
                    photos.length(), true, BNRCategory.TYPE_MEDIA, BNRType.TYPE_PHOTO, totalSize, ItemStatus.NONE, photos)
            return item
        } else {
            val item = BnRItem(R.drawable.ic_picture, context.getItemName(BNRType.TYPE_PHOTO),
                    photos.length(), true, BNRCategory.TYPE_MEDIA, BNRType.TYPE_PHOTO, 0)
            return item
        }
    }

    /**
     * Built the same way as photos, from the video file array.
     */
    private fun doBackupVideos(context: Context): BnRItem? {
        Timber.d("start doBackupVideos")
        val videos = MultimediaManager.getAllVideoFile(context)
        if (videos.length() > 0) {
            Timber.d("video count = ${videos.length()}")
            val totalSize: Long = getTotalSizeOfMediaItem(videos)

            val item = BnRItem(R.drawable.ic_video, context.getItemName(BNRType.TYPE_VIDEO),
                    videos.length(), true, BNRCategory.TYPE_MEDIA, BNRType.TYPE_VIDEO, totalSize, ItemStatus.NONE, videos)
            return item
        } else {
            val item = BnRItem(R.drawable.ic_video, context.getItemName(BNRType.TYPE_VIDEO),
                    videos.length(), true, BNRCategory.TYPE_MEDIA, BNRType.TYPE_VIDEO, 0)
            return item
        }
    }

    /**
     * Built the same way as photos, from the music file array.
     */
    private fun doBackupMusics(context: Context): BnRItem? {
        Timber.d("start doBackupMusics")
        val musics = MultimediaManager.getAllMusicFile(context)
        if (musics.length() > 0) {
            Timber.d("music count = ${musics.length()}")
            val totalSize: Long = getTotalSizeOfMediaItem(musics)

            val item = BnRItem(R.drawable.ic_audio, context.getItemName(BNRType.TYPE_MUSIC),
                    musics.length(), true, BNRCategory.TYPE_MEDIA, BNRType.TYPE_MUSIC, totalSize, ItemStatus.NONE, musics)
            return item
        } else {
            val item = BnRItem(R.drawable.ic_audio, context.getItemName(BNRType.TYPE_MUSIC),
                    musics.length(), true, BNRCategory.TYPE_MEDIA, BNRType.TYPE_MUSIC, 0)
            return item
        }
    }

    private fun doBackupVoices(context: Context): BnRItem? {
        Timber.d("start doBackupVoices")
        // A system app reads voice recordings through getAllObritraVoices. Any other app uses
        // getAllVoiceFile.
        val voices = if (context.isSystemApp()) {
            MultimediaManager.getAllObritraVoices(context)
        } else {
            MultimediaManager.getAllVoiceFile(context)
        }
        // Built the same way as photos once the voice array is chosen.
        if (voices.length() > 0) {
            Timber.d("voice count = ${voices.length()}")
            val totalSize: Long = getTotalSizeOfMediaItem(voices)

            val item = BnRItem(R.drawable.ic_voice_recording, context.getItemName(BNRType.TYPE_VOICE),
                    voices.length(), true, BNRCategory.TYPE_MEDIA, BNRType.TYPE_VOICE, totalSize, ItemStatus.NONE, voices)
            return item
        } else {
            val item = BnRItem(R.drawable.ic_voice_recording, context.getItemName(BNRType.TYPE_VOICE),
                    voices.length(), true, BNRCategory.TYPE_MEDIA, BNRType.TYPE_VOICE, 0)
            return item
        }
    }

    /**
     * The info children are what buildApkList and the app selection methods read. The totalSize
     * here sums all apps, but calculateTotalSize and calculatePercent use only the selected APK
     * sizes.
     */
    private fun doBackupApplications(context: Context): BnRItem? {
        Timber.d("start doBackupApplications")
        val appsList: JSONArray = ApplicationManager.getInstalledApps(context)
        if (appsList.length() > 0) {
            Timber.d("apk count = %s", appsList.length())
            val totalSize: Long = getTotalSizeOfMediaItem(appsList)

            val item = BnRItem(R.drawable.ic_application, context.getItemName(BNRType.TYPE_APPLICATION),
                    appsList.length(), true, BNRCategory.TYPE_APPLICATION, BNRType.TYPE_APPLICATION, totalSize, ItemStatus.NONE, appsList)
            return item
        } else {
            val item = BnRItem(R.drawable.ic_application, context.getItemName(BNRType.TYPE_APPLICATION),
                    appsList.length(), true, BNRCategory.TYPE_APPLICATION, BNRType.TYPE_APPLICATION, 0)
            return item
        }
    }

    /**
     * Built the same way as photos but in the document category.
     */
    private fun doBackupDocuments(context: Context): BnRItem? {
        Timber.d("start doBackupDocuments")
        val documents = DocumentManager.getAllDocumentFiles(context)
        if (documents.length() > 0) {
            Timber.d("document count = ${documents.length()}")
            val totalSize: Long = getTotalSizeOfMediaItem(documents)

            val item = BnRItem(R.drawable.ic_doc, context.getItemName(BNRType.TYPE_DOCUMENT),
                    documents.length(), true, BNRCategory.TYPE_DOCUMENT, BNRType.TYPE_DOCUMENT, totalSize,
                    ItemStatus.NONE, documents)
            return item
        } else {
            val item = BnRItem(R.drawable.ic_doc, context.getItemName(BNRType.TYPE_DOCUMENT),
                    documents.length(), true, BNRCategory.TYPE_DOCUMENT, BNRType.TYPE_DOCUMENT, 0)
            return item
        }
    }

    /**
     * Needs both a positive count and a positive size; the item has no info, so progress for it
     * comes only from its totalSize.
     */
    private fun doBackupSettings(context: Context): BnRItem? {
        Timber.d("start doBackupSettings")
        val settings: Pair<Int, Long> = SettingManager.getAllSettings(context)
        if (settings.first > 0 && settings.second > 0) {
            Timber.d("setting count = $settings")

            val item = BnRItem(R.drawable.ic_setting, context.getItemName(BNRType.TYPE_SETTING),
                    settings.first, true, BNRCategory.TYPE_SETTING, BNRType.TYPE_SETTING, settings.second, ItemStatus.NONE)
            return item
        } else {
            val item = BnRItem(R.drawable.ic_setting, context.getItemName(BNRType.TYPE_SETTING),
                    0, true, BNRCategory.TYPE_SETTING, BNRType.TYPE_SETTING, 0)
            return item
        }
    }

    /**
     * Children missing "child_item_size" are logged and add nothing. Example: sizes 100, missing
     * and 250 give 350. A child that is not a JSONObject throws ClassCastException, which this
     * catch does not handle.
     */
    private fun getTotalSizeOfMediaItem(jsonArray: JSONArray): Long {
        var totalSize: Long = 0

        val jsonsize = jsonArray.length()

        for (i in 0 until jsonsize) {
            try {
                val subitem = jsonArray.get(i) as JSONObject
                totalSize += subitem.getLong("child_item_size")
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
        return totalSize
    }

    /**
     * Returns false as soon as any child is selected and true when none is, including when there
     * are no children. It throws NullPointerException if info is null.
     */
    private fun shouldSelectAllApp(item: BnRItem) : Boolean {
        val info = item.info!!
        for (i in 0 until info.length()) {
            val childItem = info.getJSONObject(i)
            if (childItem.getBoolean("is_selected")) {
                // Already selected an apk -> cannot select all
                return false
            }
        }
        return true
    }

    /**
     * In inAppsFragment mode, selectValue is ignored and the value toggles: it selects all if any
     * APK is unselected, otherwise it clears all. Example: 2 of 3 selected selects all 3, and all
     * 3 selected clears all. The same value goes to every JSON child, and the application item's
     * flag becomes whether any APK is selected. Without an application item, get(0) throws, which
     * is caught and printed. The result is -1 on every path.
     */
    private fun internalSelectAllApps(selectValue: Boolean, inAppsFragment: Boolean = false): Int {
        var value = selectValue
        if (inAppsFragment) {
            value = mAPKList.filter { !it.isSelected } .any()
        }
        mAPKList.map {
            it.isSelected = value
            return@map
        }
        try {
            val apkBnr = mBnRItemList.filter { item ->
                item.category == BNRCategory.TYPE_APPLICATION
            }.get(0)
            val apkBnrInfo = apkBnr.info

            apkBnrInfo?.let { info ->
                for (i in 0 until info.length()) {
                    info.get(i)?.let {
                        val item = it as JSONObject
                        item.put("is_selected", value)
                        info.put(i, item)
                    }
                }
                // apkBnr and info are the same objects already changed in place, so this
                // assignment keeps the item as it was.
                mBnRItemList[mBnRItemList.indexOf(apkBnr)].info = info
            }
            apkBnr.isSelected = mAPKList.any { it.isSelected }
            return -1
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Makes the parent directories if needed, then replaces any existing file with a new empty
     * one. If the parent cannot be created, or is not a directory, it only logs. An IOException
     * from createNewFile reaches the caller.
     */
    fun createNoMediaInBackupFolder(filePath: String) {
        Timber.d("createNoMediaInBackupFolder")
        val file = File(filePath)
        var successCreate = false
        if (file.parentFile.exists() || file.parentFile.mkdirs()) {
            if (file.parentFile.isDirectory) {
                successCreate = true
            }
        }
        if (successCreate) {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
        } else {
            Timber.e("Cannot create directory")
        }
    }
}
