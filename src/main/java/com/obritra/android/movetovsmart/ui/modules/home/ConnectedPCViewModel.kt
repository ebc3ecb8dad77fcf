/*
 * Drives a PC-connected backup and restore session over USB MTP, where each command from the PC
 * arrives as an EventBus event and is answered through CoreHandler.usbConnectionManager. Backup is
 * split into steps: BACKUP_START launches a background job that collects items and writes
 * restoreInfo.vsm, BACKUP_READY is answered CmdProcessing until that job ends and then with the
 * full item list, and the BACKUP_APPLICATION_* commands extract and clean up one APK at a time by
 * an id handed out in the ready response. Restore scans the restore folder, builds an import list,
 * saves it and starts ImportUserDataService. The single runningJob is shared by the backup job and
 * APK extraction, so only one of them can run at a time.
 */
package com.obritra.android.movetovsmart.ui.modules.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.LiveEvent
import com.obritra.android.movetovsmart.base.extensions.getItemName
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.core.api.storages.BNRSenderStorage
import com.obritra.android.movetovsmart.core.managers.USBConnectionManager
import com.obritra.android.movetovsmart.data.application.ApplicationManager
import com.obritra.android.movetovsmart.data.models.BNRCategory
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.movetovsmart.data.models.DeviceStatus
import com.obritra.android.movetovsmart.data.models.ImportItemStatus
import com.obritra.android.movetovsmart.data.models.ImportUserDataModel
import com.obritra.android.movetovsmart.data.models.MTPCommand
import com.obritra.android.movetovsmart.data.models.MTPCommandMessage
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference
import com.obritra.android.movetovsmart.ui.modules.receiver.ImportUserDataService
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.BNRItemUtils
import com.obritra.android.movetovsmart.utils.CommonUtils
import com.obritra.android.movetovsmart.utils.Constants
import com.obritra.android.movetovsmart.utils.DeviceProfileUtils
import com.obritra.android.movetovsmart.utils.bnrAllItem
import com.obritra.android.movetovsmart.utils.toFileListProtobuf
import com.obritra.android.protobuf.ETModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Application is used for file writes, item names, the package manager and starting the import
 * service, while prefs is read only for the launchInSetting flag passed to that service.
 */
class ConnectedPCViewModel @Inject constructor(
    private val application: Application,
    private val prefs: ETSharedPreference,
) : BaseViewModel() {
    /**
     * Holds the one background job, either the backup collection or an APK extraction; every
     * command handler checks isActive on it before starting work or reporting readiness.
     */
    private var runningJob: Job? = null

    /**
     * Posted from the EventBus background thread, which is why every update goes through
     * postValue.
     */
    val connectionStatusLE = LiveEvent<ApplicationState>()
    /**
     * Filled by the backup job and read by backupReadyResponse, so its content is only complete
     * once runningJob is no longer active.
     */
    private var backupItems: MutableList<BnRItem> = mutableListOf()
    /**
     * Type values picked from the PC bitmask; BACKUP_START and RESTORE_START both clear and refill
     * it, so it reflects only the latest command.
     */
    private var selectedItem: MutableList<Int> = mutableListOf()

    /**
     * Maps the apkId sent to the PC (200 and up) to a package name; filled while the ready
     * response is built and cleared only on a new BACKUP_START.
     */
    private var apkIdMap = mutableMapOf<Int, String>()
    /**
     * Path of the last extracted APK; it is not reset after delete and keeps its old value if the
     * next extraction fails.
     */
    private var extractingApkPath: String? = null

    /**
     * Registration here must be paired with the unregister in onDestroyView, or the bus keeps
     * delivering commands to this instance.
     */
    init {
        Timber.d("ConnectedPCViewModel init")
        EventBus.getDefault().register(this)
        // Stops nearby connections so the USB session is the only active transport, then shows
        // CONNECTING until the first PC command arrives.
        CoreHandler.nearbyConnectionManager.stopAll()
        connectionStatusLE.postValue(ApplicationState.CONNECTING)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * ASYNC mode runs each event on a bus background thread, so long work such as
     * preProcessingRestore does not block the poster, and several events may be handled at the
     * same time.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(event: Any) {
        if (event is MTPCommandMessage) {
            // Any MTP command at all proves the link works, so CONNECTED is posted before the
            // command-specific state.
            connectionStatusLE.postValue(ApplicationState.CONNECTED)
            when (event.command) {
                MTPCommand.BACKUP_START -> {
                    Timber.d("BACKUP_START EVENT")
                    connectionStatusLE.postValue(ApplicationState.BACKUP_START)
                    // With no params no job starts, yet the OK response below is still sent, and
                    // BACKUP_READY will then answer with only the backup-info entry.
                    event.params?.let { params ->
                        Timber.d("Prepare backup data for bit pattern item ${params.contentToString()}")

                        // Bắt đầu thực hiện backup
                        if (runningJob?.isActive != true) {
                            // Lists are cleared before launch so results of an earlier backup are
                            // not mixed into the new one.
                            backupItems.clear()
                            selectedItem.clear()
                            apkIdMap.clear()
                            runningJob = viewModelScope.launch(Dispatchers.IO) {
                                Timber.d("START JOB ${runningJob?.isActive}")
                                // getSelectedItems reads the bitmask at index 1 of params and
                                // returns the matching type values in bnrAllItem order.
                                val temp = getSelectedItems(params)
                                selectedItem.addAll(temp)
                                val items = BNRSenderStorage.doBackup(temp)
                                backupItems.addAll(items)
                                // Tạo file restoreInfo.vsm
                                val mFileArray = JSONArray()
                                // Only items still marked selected after doBackup are written to
                                // restoreInfo.vsm, while backupItems keeps all of them for the
                                // ready response.
                                backupItems.filter { it.isSelected }.forEach {
                                    mFileArray.put(BNRItemUtils.transformBackupItemData2Json(it))
                                }
                                val mRestoreInfoPath = Constants.ROOT_PATH + "/backup/restoreInfo.vsm"
                                val isCreated = CommonUtils.writeBackupJSONArray2File(
                                    application,
                                    mFileArray.toString(),
                                    File(mRestoreInfoPath)
                                )
                                // A failed write is only logged; the ready response still lists
                                // the file, and its size is then read as whatever is on disk.
                                if (!isCreated)
                                    Timber.e("Couldn't create restoreinfo.vsm")
                                Timber.d("END JOB ${runningJob?.isActive}")
                            }
                        }
                    }
                    // OK is answered right away, before the job ends; the PC learns completion by
                    // polling BACKUP_READY.
                    val response =
                        ETModel.AnyResponse.newBuilder().setCode(ETModel.ResponseCode.OK)
                    CoreHandler.usbConnectionManager.sendMtpCommonResponse(
                        response.build().toByteArray(),
                        USBConnectionManager.CommandCode.CmdSuccess
                    )
                }

                MTPCommand.BACKUP_READY -> {
                    Timber.d("BACKUP_READY EVENT -> ${runningJob?.isActive}")
                    // When no job is active, including when none was ever started, the full item
                    // list is sent at once.
                    if (runningJob?.isActive != true) {
                        Timber.d("BACKUP_READY EVENT -> Response")
                        backupReadyResponse()
                    } else {
                        // An empty CmdProcessing body tells the PC to ask again later.
                        CoreHandler.usbConnectionManager.sendMtpCommonResponse(
                            byteArrayOf(),
                            USBConnectionManager.CommandCode.CmdProcessing
                        )
                    }
                }

                MTPCommand.BACKUP_FINISH -> {
                    Timber.d("BACKUP_FINISH EVENT")
                    connectionStatusLE.postValue(ApplicationState.BACKUP_FINISH)
                }

                // Restore work runs synchronously on this bus thread, so the import list is built
                // and saved before the service starts.
                MTPCommand.RESTORE_START -> {
                    Timber.d("RESTORE_START EVENT")
                    // A RESTORE_START without params returns here, before RESTORE_START is posted
                    // to the UI.
                    val params = event.params ?: return
                    selectedItem.clear()
                    val temp = getSelectedItems(params)
                    selectedItem.addAll(temp)
                    // Reads files already copied by the PC into the restore folder and also saves
                    // the resulting list to importList.vsm.
                    val importList = preProcessingRestore()
                    if (importList.isNotEmpty()) {
                        Timber.d("Start Restore service for restoring data")
                        val intent = Intent(application.applicationContext, ImportUserDataService::class.java)
                        // The launch_by_wizard extra carries the stored launchInSetting flag,
                        // defaulting to false.
                        intent.putExtra(
                            "launch_by_wizard",
                            prefs.getBoolean("launchInSetting", false)
                        )
                        Timber.i("start import user service")
                        application.applicationContext.startService(intent)
                    } else {
                        Timber.e("No data to restore")
                    }
                    // Posted even when the import list is empty and no service was started.
                    connectionStatusLE.postValue(ApplicationState.RESTORE_START)
                }

                MTPCommand.RESTORE_STATUS -> {
                    Timber.d("RESTORE_STATUS EVENT")
                    val bnrStatus = DeviceProfileUtils.getDeviceBnRStatus()
                    // FREE maps to OK with CmdSuccess and any other status to BUSY with
                    // CmdProcessing, so the PC keeps polling until the restore side is idle.
                    val response = ETModel.AnyResponse.newBuilder().setCode(
                        if (bnrStatus == DeviceStatus.BNRStatus.FREE) {
                            ETModel.ResponseCode.OK
                        } else {
                            ETModel.ResponseCode.BUSY
                        }
                    )
                    CoreHandler.usbConnectionManager.sendMtpCommonResponse(
                        response.build().toByteArray(),
                        if (bnrStatus == DeviceStatus.BNRStatus.FREE) {
                            USBConnectionManager.CommandCode.CmdSuccess
                        } else {
                            USBConnectionManager.CommandCode.CmdProcessing
                        }
                    )
                }

                // This branch sends no MTP response; the PC follows up with
                // BACKUP_APPLICATION_READY to learn when extraction ends.
                MTPCommand.BACKUP_APPLICATION_START -> {
                    // Báo hiệu sẽ dùng apk path từ apkId đổ đi, background backup file apk (extractApk)
                    val apkId = event.params?.getOrNull(1) ?: 0
                    // Ids are only known after backupReadyResponse ran; a missing id, or the
                    // default 0 which is never a key, ends handling here.
                    val packageName = apkIdMap[apkId] ?: return
                    // If the backup job or another extraction is still active, this extraction is
                    // skipped without notice.
                    if (runningJob?.isActive != true) {
                        runningJob = viewModelScope.launch(Dispatchers.IO) {
                            Timber.d("START JOB Extract apk package $packageName")
                            try {
                                val packageInfo =
                                    application.applicationContext.packageManager.getPackageInfo(
                                        packageName,
                                        0
                                    )
                                // Only the latest extraction path is kept, so the PC must finish
                                // one APK before starting the next.
                                extractingApkPath = ApplicationManager.extractToApk(packageInfo)
                            } catch (e: PackageManager.NameNotFoundException) {
                                Timber.e("Exception $e")
                            }
                            Timber.d("END JOB Extract apk package $packageName")
                        }
                    }
                }

                // The package name only serves as a guard; the reply depends solely on whether
                // runningJob is still active.
                MTPCommand.BACKUP_APPLICATION_READY -> {
                    val apkId = event.params?.getOrNull(1) ?: 0
                    val packageName = apkIdMap[apkId] ?: return
                    if (runningJob?.isActive != true) {
                        Timber.d("BACKUP_APPLICATION_READY EVENT -> Response")
                        CoreHandler.usbConnectionManager.sendMtpCommonResponse(
                            byteArrayOf(),
                            USBConnectionManager.CommandCode.CmdSuccess
                        )
                    } else {
                        CoreHandler.usbConnectionManager.sendMtpCommonResponse(
                            byteArrayOf(),
                            USBConnectionManager.CommandCode.CmdProcessing
                        )
                    }
                }

                // Deletes the temporary APK of the last extraction, whatever apkId is given, once
                // the PC has pulled it.
                MTPCommand.BACKUP_APPLICATION_FINISH -> {
                    val apkId = event.params?.getOrNull(1) ?: 0
                    val packageName = apkIdMap[apkId] ?: return
                    Timber.d("Extracting APK path $extractingApkPath")
                    Timber.d("APK path from apkId ${Constants.ROOT_PATH}/temp/apk$packageName")
                    // The path is not cleared, so a repeated FINISH tries to delete the same file
                    // again.
                    extractingApkPath?.let {
                        val fileTempExtractingApk = File(it)
                        try {
                            fileTempExtractingApk.delete()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                else -> {

                }
            }
        } else {
            Timber.d("UNEXPECTED EVENT $event")
            // Non-MTP events are forwarded to the UI only when they are ApplicationState values;
            // other types are just logged.
            if (event is ApplicationState)
                connectionStatusLE.postValue(event)
        }
    }

    /**
     * Builds one BRNItemData per collected item and a final entry for restoreInfo.vsm, then sends
     * it all with CmdSuccess. Building APK entries also fills apkIdMap, so this must run before
     * any BACKUP_APPLICATION_* command.
     */
    private fun backupReadyResponse() {
        val response = ETModel.AnyResponse.newBuilder().setCode(ETModel.ResponseCode.OK)
        val backupReadyResponse = ETModel.BackupReadyResponse.newBuilder()
        backupItems.forEach {
            val newBrNItemData = ETModel.BRNItemData.newBuilder()
                .setName(it.name)
                .setCount(it.count)
                .setCategory(it.category.value)
                .setTotalSize(it.totalSize)
                .setType(it.type.value)
            // Application items list their APKs, folder types list their files from info, and
            // every other type points to one fixed .vsm file.
            if (it.type == BNRType.TYPE_APPLICATION) {
                it.info?.let { info ->
                    newBrNItemData.setApkInfoList(convertApkInfoToProtobuf(info))
                }
            } else if (it.type.isFolderType()) {
                // For folder types without info no file list is set, so the entry has name, count
                // and size only.
                it.info?.let({ info ->
                    newBrNItemData.setFileList(info.toFileListProtobuf())
                })
            } else {
                // Device paths are sent relative to /storage/emulated/0/, and the single file
                // takes the item's total size.
                val devicePath = getFilePathFor(it.type)
                val fileInfoList = ETModel.FileInfoList.newBuilder()
                fileInfoList.addInfo(
                    ETModel.FileInfo.newBuilder()
                        .setDevicePath(devicePath)
                        .setFileSize(it.totalSize)
                        .setFileName(it.type.fileName())
                )
                newBrNItemData.setFileList(fileInfoList)
            }
            backupReadyResponse.addItems(newBrNItemData)
        }
        // The backup-info entry is always added last with count 1, even when backupItems is empty.
        val brNInfoItemData = ETModel.BRNItemData.newBuilder()
            .setName(BNRType.TYPE_BACKUP_INFO.name)
            .setCount(1)
            .setCategory(BNRCategory.TYPE_OTHER.value)
            .setType(BNRType.TYPE_BACKUP_INFO.value)
        // getFilePathFor returns the path with its /storage/emulated/0/ prefix cut, so it is
        // rebuilt here to read the real file size.
        val devicePath = getFilePathFor(BNRType.TYPE_BACKUP_INFO)
        var fileSize: Long = 0
        try {
            // File.length returns 0 when the file does not exist, so a missing restoreInfo.vsm is
            // reported with size 0.
            fileSize = File("/storage/emulated/0/$devicePath").length()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val fileInfoList = ETModel.FileInfoList.newBuilder()
        fileInfoList.addInfo(
            ETModel.FileInfo.newBuilder()
                .setDevicePath(devicePath)
                .setFileSize(fileSize)
                .setFileName(BNRType.TYPE_BACKUP_INFO.fileName())
        )
        brNInfoItemData.setFileList(fileInfoList)
        backupReadyResponse.addItems(brNInfoItemData)
        response.setBackupReady(backupReadyResponse)
        CoreHandler.usbConnectionManager.sendMtpCommonResponse(
            response.build().toByteArray(),
            USBConnectionManager.CommandCode.CmdSuccess
        )
    }

    /**
     * Maps each backup type to its .vsm file under ROOT_PATH/backup and returns it relative to
     * shared storage, as the PC expects.
     */
    private fun getFilePathFor(type: BNRType): String {
        var path: String = when (type) {
            BNRType.TYPE_CONTACT -> {
                Constants.ROOT_PATH + "/backup/contact.vsm"
            }

            BNRType.TYPE_MESSAGE -> {
                Constants.ROOT_PATH + "/backup/message.vsm"
            }

            BNRType.TYPE_CALLLOG -> {
                Constants.ROOT_PATH + "/backup/call_log.vsm"
            }

            BNRType.TYPE_CALENDAR -> {
                Constants.ROOT_PATH + "/backup/calendar.vsm"
            }

            BNRType.TYPE_SETTING -> {
                Constants.ROOT_PATH + "/backup/setting.vsm"
            }

            BNRType.TYPE_BACKUP_INFO -> {
                Constants.ROOT_PATH + "/backup/restoreInfo.vsm"
            }

            else -> {
                // Types without their own file, such as media folders, fall back to the backup
                // directory itself.
                Constants.ROOT_PATH + "/backup"
            }
        }
        // The cut drops the prefix length from the front, so
        // /storage/emulated/0/A/backup/contact.vsm becomes A/backup/contact.vsm; paths without the
        // prefix are returned unchanged.
        if (path.contains("/storage/emulated/0/")) {
            path = path.substring("/storage/emulated/0/".length)
        }
        return path
    }

    /**
     * Treats params[1] as a bitmask and picks every bnrAllItem type whose value shares a bit with
     * it. With a mask of 5, a type of value 4 gives 5 and 4 = 4, so it is picked, while a type of
     * value 2 gives 0 and is skipped. A params array shorter than two elements yields an empty
     * list.
     */
    fun getSelectedItems(params: IntArray): ArrayList<Int> {
        val pickedItem = ArrayList<Int>()
        val params = params.getOrNull(1) ?: return pickedItem
        Timber.d("PARAM = $params")
        bnrAllItem.forEach {
            if ((params and (it.type.value)) != 0) {
                Timber.d("Has item ${it.type}")
                pickedItem.add(it.type.value)
            } else {
                Timber.d("Dont Has item ${it.type}")
            }
        }
        return pickedItem
    }

    /**
     * Turns the JSON APK list of an application item into protobuf entries and records each apkId
     * in apkIdMap for the later BACKUP_APPLICATION_* commands.
     */
    private fun convertApkInfoToProtobuf(info: JSONArray): ETModel.APKInfoList.Builder {
        val infoList = ETModel.APKInfoList.newBuilder()
        // apkId grows by the loop index, not by one: i = 0, 1, 2, 3 gives ids 200, 200, 201, 203,
        // 206 after each add, so index 0 keeps 200.
        var apkId = 200
        for (i in 0 until info.length()) {
            try {
                // An entry missing any of the read keys throws JSONException before the id is
                // changed; it is skipped and the loop goes on.
                val item = info.getJSONObject(i)
                val name = item.getString("app_name")
                val packageName = item.getString("app_package_name")
                val size = item.getLong("child_item_size")
                var devicePath = item.getString("child_item_file_path")
                // Same relative-path rule as getFilePathFor, so the PC receives paths below shared
                // storage.
                if (devicePath.contains("/storage/emulated/0/")) {
                    devicePath =
                        devicePath.substring("/storage/emulated/0/".length)
                }
                val updatedTime = item.getLong("updated_time")
                // Same package names from a later call overwrite entries for matching ids, since
                // the map is cleared only on BACKUP_START.
                apkId += i
                apkIdMap[apkId] = packageName
                val newApkInfo = ETModel.APKInfo.newBuilder()
                    .setName(name)
                    .setPackageName(packageName)
                    .setSize(size)
                    .setDevicePath(devicePath)
                    .setApkId(apkId)
                    .setStatus(ETModel.Status.NOT_START)
                    .setUpdatedTime(updatedTime)
                infoList.addInfo(newApkInfo)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return infoList
    }

    /**
     * Builds the import list for the selected types from files the PC placed under
     * ROOT_PATH/restore and ROOT_PATH/temp/apk, and saves that list before returning it.
     * Fixed-file types are added only if their file exists, while media types take their file
     * paths from restoreInfo.vsm.
     */
    private fun preProcessingRestore(): ArrayList<ImportUserDataModel> {
        Timber.d("preProcessingRestore +++")
        val importUserList = ArrayList<ImportUserDataModel>()

        val listContactRestoredFiles = ArrayList<String>()
        val listMessageRestoreredFiles = ArrayList<String>()
        val listCalendarRestoredledFiles = ArrayList<String>()
        val listCallLogRestoredledFiles = ArrayList<String>()
        var restoreInfoPath = ""

        // Walks the restore folder recursively; the only value used later is the path of a file
        // whose name contains restoreInfo., and a later match replaces an earlier one.
        File(Constants.ROOT_PATH + "/restore").walkTopDown().forEach { file ->
            if (file.isFile) {
                // The first matching pattern wins, so a name containing several patterns is
                // counted once.
                when {
                    file.name.contains("contact.") -> {
                        listContactRestoredFiles.add(file.path)
                    }

                    file.name.contains("message.") -> {
                        listMessageRestoreredFiles.add(file.path)
                    }

                    file.name.contains("calendar.") -> {
                        listCalendarRestoredledFiles.add(file.path)
                    }

                    file.name.contains("call_log.") -> {
                        listCallLogRestoredledFiles.add(file.path)
                    }

                    file.name.contains("restoreInfo.") -> {
                        restoreInfoPath = file.path
                    }

                    else -> {
                        Timber.e("Not expected file " + file.path)
                    }
                }
            }
        }

        // restoreInfo stays null when no existing file was found, and then every media type below
        // adds nothing.
        val restoreInfo = if (File(restoreInfoPath).exists()) {
            BNRItemUtils.parseJsonFileToBnRItemList(restoreInfoPath)
        } else null

        // Check list data need to restore from PC
        selectedItem.forEach {
            // Each fixed type is checked against its own path under ROOT_PATH/restore, with count
            // 1; a missing file is only logged and the type is left out.
            if (it == BNRType.TYPE_CONTACT.value) {
                val listContactFileToImport =
                    Constants.ROOT_PATH + "/restore/contact.vsm"
                if (File(listContactFileToImport).exists()) {
                    importUserList.add(
                        ImportUserDataModel(
                            application.getItemName(BNRType.TYPE_CONTACT),
                            it,
                            1,
                            listOf(listContactFileToImport),
                            ImportItemStatus.NONE
                        )
                    )
                } else {
                    Timber.e("Contact Restore file does not exist")
                }
            } else if (it == BNRType.TYPE_MESSAGE.value) {
                val listMessageFileToImport =
                    Constants.ROOT_PATH + "/restore/message.vsm"
                if (File(listMessageFileToImport).exists()) {
                    importUserList.add(
                        ImportUserDataModel(
                            application.getItemName(BNRType.TYPE_MESSAGE),
                            it,
                            1,
                            listOf(listMessageFileToImport),
                            ImportItemStatus.NONE
                        )
                    )
                } else {
                    Timber.e("Message Restore file does not exist")
                }
            } else if (it == BNRType.TYPE_CALENDAR.value) {
                val listCalendarFileToImport =
                    Constants.ROOT_PATH + "/restore/calendar.vsm"
                if (File(listCalendarFileToImport).exists()) {
                    importUserList.add(
                        ImportUserDataModel(
                            application.getItemName(BNRType.TYPE_CALENDAR),
                            it,
                            1,
                            listOf(listCalendarFileToImport),
                            ImportItemStatus.NONE
                        )
                    )
                } else {
                    Timber.e("Calendar Restore file does not exist")
                }
            } else if (it == BNRType.TYPE_CALLLOG.value) {
                val listCallLogFileToImport =
                    Constants.ROOT_PATH + "/restore/call_log.vsm"
                if (File(listCallLogFileToImport).exists()) {
                    importUserList.add(
                        ImportUserDataModel(
                            application.getItemName(BNRType.TYPE_CALLLOG),
                            it,
                            1,
                            listOf(listCallLogFileToImport),
                            ImportItemStatus.NONE
                        )
                    )
                } else {
                    Timber.e("CallLog Restore file does not exist")
                }
            } else if (it == BNRType.TYPE_APPLICATION.value) {
                val appList = ArrayList<String>()
                // Every regular file under temp/apk, at any depth, is counted as one app to
                // install.
                File(Constants.ROOT_PATH + "/temp/apk/").walkTopDown().forEach { file ->
                    if (file.isFile) {
                        appList.add(file.path)
                    }
                }
                Timber.d("Restore application " + appList.size)
                // Unlike media types, applications are added only when at least one APK file was
                // found.
                if (appList.isNotEmpty()) {
                    importUserList.add(
                        ImportUserDataModel(
                            application.getItemName(BNRType.TYPE_APPLICATION),
                            it,
                            appList.size,
                            appList,
                            ImportItemStatus.NONE
                        )
                    )
                }

            } else if (it == BNRType.TYPE_SETTING.value) {
                if (File(Constants.ROOT_PATH + "/restore/setting.vsm").exists()) {
                    importUserList.add(
                        ImportUserDataModel(
                            application.getItemName(BNRType.TYPE_SETTING),
                            it,
                            1,
                            listOf(Constants.ROOT_PATH + "/restore/setting.vsm"),
                            ImportItemStatus.NONE
                        )
                    )
                } else {
                    Timber.e("Setting Restore file does not exist")
                }
            } else if (it == BNRType.TYPE_PHOTO.value) {
                // Name, type and count come from the backup's restoreInfo entry, not from the
                // selection; inside the inner let, it refers to that entry.
                restoreInfo?.let {
                    val item = it.firstOrNull { it.type == BNRType.TYPE_PHOTO }
                    item?.let {
                        val list = ArrayList<String>()
                        val objectList = item.info
                        objectList?.let { j ->
                            for (i in 0 until j.length()) {
                                // Each info element must be a JSONObject, as the cast fails
                                // otherwise; objects without child_item_file_path are skipped.
                                val obj = j.get(i) as JSONObject
                                if (obj.has("child_item_file_path")) {
                                    list.add(obj.getString("child_item_file_path"))
                                }
                            }
                        }
                        // Added even when the path list is empty, as long as restoreInfo has a
                        // photo entry.
                        importUserList.add(
                            ImportUserDataModel(
                                it.name,
                                it.type.value,
                                it.count,
                                list,
                                ImportItemStatus.NONE
                            )
                        )
                    }
                }
            } else if (it == BNRType.TYPE_VIDEO.value) {
                restoreInfo?.let {
                    val item = it.firstOrNull { it.type == BNRType.TYPE_VIDEO }
                    val list = ArrayList<String>()
                    item?.let {
                        val objectList = item.info
                        objectList?.let { j ->
                            for (i in 0 until j.length()) {
                                val obj = j.get(i) as JSONObject
                                if (obj.has("child_item_file_path")) {
                                    list.add(obj.getString("child_item_file_path"))
                                }
                            }
                        }
                        importUserList.add(
                            ImportUserDataModel(
                                it.name,
                                it.type.value,
                                it.count,
                                list,
                                ImportItemStatus.NONE
                            )
                        )
                    }
                }

            } else if (it == BNRType.TYPE_MUSIC.value) {
                restoreInfo?.let {
                    val item = it.firstOrNull { it.type == BNRType.TYPE_MUSIC }
                    val list = ArrayList<String>()
                    item?.let {
                        val objectList = item.info
                        objectList?.let { j ->
                            for (i in 0 until j.length()) {
                                val obj = j.get(i) as JSONObject
                                if (obj.has("child_item_file_path")) {
                                    list.add(obj.getString("child_item_file_path"))
                                }
                            }
                        }
                        importUserList.add(
                            ImportUserDataModel(
                                it.name,
                                it.type.value,
                                it.count,
                                list,
                                ImportItemStatus.NONE
                            )
                        )
                    }
                }
            } else if (it == BNRType.TYPE_DOCUMENT.value) {
                restoreInfo?.let {
                    val item = it.firstOrNull { it.type == BNRType.TYPE_DOCUMENT }
                    val list = ArrayList<String>()
                    item?.let {
                        val objectList = item.info
                        objectList?.let { j ->
                            for (i in 0 until j.length()) {
                                val obj = j.get(i) as JSONObject
                                if (obj.has("child_item_file_path")) {
                                    list.add(obj.getString("child_item_file_path"))
                                }
                            }
                        }
                        importUserList.add(
                            ImportUserDataModel(
                                it.name,
                                it.type.value,
                                it.count,
                                list,
                                ImportItemStatus.NONE
                            )
                        )
                    }
                }
            } else if (it == BNRType.TYPE_VOICE.value) {
                restoreInfo?.let {
                    val item = it.firstOrNull { it.type == BNRType.TYPE_VOICE }
                    val list = ArrayList<String>()
                    item?.let {
                        val objectList = item.info
                        objectList?.let { j ->
                            for (i in 0 until j.length()) {
                                val obj = j.get(i) as JSONObject
                                if (obj.has("child_item_file_path")) {
                                    list.add(obj.getString("child_item_file_path"))
                                }
                            }
                        }
                        // Voice items also pass their raw info JSON as an extra argument.
                        importUserList.add(
                            ImportUserDataModel(
                                it.name,
                                it.type.value,
                                it.count,
                                list,
                                ImportItemStatus.NONE,
                                item.info.toString()
                            )
                        )
                    }
                }
            } else {
                // Selected values outside the handled types are only logged and left out of the
                // import list.
                Timber.d("Item value $it not support yet")
            }
        }
        // The list is saved even when empty, and the write result is not checked.
        saveImportListToFile(application, importUserList)
        return importUserList
    }

    /**
     * Serializes the import list with Gson to restore/importList.vsm and returns whether the write
     * succeeded.
     */
    private fun saveImportListToFile(
        context: Context,
        importList: ArrayList<ImportUserDataModel>
    ): Boolean {
        Timber.i("save import list to file")
        val filePath = Constants.ROOT_PATH + "/restore/importList.vsm"
        val data = Gson().toJson(importList)
        return CommonUtils.writeBackupJSONArray2File(context, data, File(filePath))
    }
}
