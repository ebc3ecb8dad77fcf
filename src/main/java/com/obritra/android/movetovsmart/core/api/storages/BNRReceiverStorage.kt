/*
 * Receiving-side store for a Nearby Connections backup/restore transfer: it tracks the incoming
 * file payloads, saves each finished file to disk and keeps per-item and per-child transfer
 * status. A PUSHFILENAME command first registers a payload id with the sender's file name, child
 * id and item type. Payload STARTED, IN_PROGRESS and SUCCESS events then move that id from the
 * incoming map to the completed map, and processFilePayload writes its bytes out. While the
 * connection is in CONNECTED state the received file is the restore info list, which loadItemList
 * parses into mBnRItemList. In BNR_TRANSFER state the files are item data, and status is kept in
 * each item's info JSON array under child_item_id and child_item_status. mLock guards the payload
 * maps and the item list; JVM monitors are reentrant, so the locked helpers can be called from
 * inside other locked blocks.
 */
package com.obritra.android.movetovsmart.core.api.storages

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.collection.SimpleArrayMap
import com.google.android.gms.nearby.connection.Payload
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.movetovsmart.data.models.ChildItemStatus
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.data.models.TransferInfoModel
import com.obritra.android.movetovsmart.platforms.timber.ETDebugTree
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.BNRItemUtils
import com.obritra.android.movetovsmart.utils.CommonUtils
import com.obritra.android.movetovsmart.utils.Constants
import com.obritra.android.movetovsmart.utils.DeviceProfileUtils
import com.obritra.android.movetovsmart.utils.ETCommandFactory
import com.obritra.android.movetovsmart.utils.NearbyPayloadState
import com.obritra.android.movetovsmart.utils.toProtobufByteArray
import com.obritra.android.protobuf.ETModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

object BNRReceiverStorage : BNRReceiverStorageInterface {
    /**
     * Bytes of payloads that have fully arrived for mCurrentType; added to the live byte count of
     * the payload in flight to give a running total, and reset to 0 whenever the current type
     * changes or a non-folder item completes.
     */
    private var mTransferredSize: Long = 0
    /**
     * Number of payloads that have finished for mCurrentType; calculateTransferPercent compares it
     * with item.count - 1 to spot the last file of the last item.
     */
    private var mTransferredCount: Int = 0

    /**
     * Item type whose files are arriving now; it changes when a PUSHFILENAME names a new type, and
     * processFilePayload uses it to choose where a file is written.
     */
    private var mCurrentType: BNRType = BNRType.TYPE_CONTACT

    /**
     * Highest percent reported so far; progress callbacks fire only when a new percent is above
     * it, so the reported value never goes down within a session.
     */
    private var mCurrentPercent: Int = 0

    private val mBnRItemList = mutableListOf<BnRItem>()

    /**
     * Payload id -> (file name on the sending phone, child item id, BNRType value), filled by
     * PUSHFILENAME before the payload itself arrives and removed once the file has been processed.
     */
    private val filePayloadFilenames: SimpleArrayMap<Long, Triple<String, String, Int>> = SimpleArrayMap()

    /**
     * Payloads that reached SUCCESS and wait for processFilePayload, which removes them.
     */
    private val completedFilePayloads: SimpleArrayMap<Long, Payload> = SimpleArrayMap()

    /**
     * Payloads seen in STARTED state; IN_PROGRESS and SUCCESS updates for ids not in this map are
     * ignored.
     */
    private val incomingFilePayloads: SimpleArrayMap<Long, Payload> = SimpleArrayMap()

    private val mLock = Any()

    private var mTotalTransferSize: Long = 0
    private var mContext: Context? = null
    private var logLevel = ETDebugTree.ETDebugLogLevel.BACKUP_SERVICE.value
    /**
     * Read from the connection manager on each access rather than cached, so every check sees the
     * current connection state.
     */
    private val mState: ApplicationState
        get() = CoreHandler.nearbyConnectionManager.applicationState

    override fun initialize(application: Application) {
        mContext = application
    }

    //region details
    private fun detectNewReceivingSession() {
        val allSuccessOrFailItems = arrayListOf<BnRItem>()
        for (bnrItem in mBnRItemList) {
            if (bnrItem.status == ItemStatus.SUCCEED ||
                bnrItem.status == ItemStatus.FAILED ||
                bnrItem.status == ItemStatus.PARTIALSUCCESS
            ) {
                allSuccessOrFailItems.add(bnrItem)
            }
        }
        if (allSuccessOrFailItems.size == mBnRItemList.size) {
            Timber.d("detectNewReceivingSession")
            Timber.d("mCurrentPercent = 0")
            mCurrentPercent = 0
        }
    }

    /**
     * Finds the first item whose type matches fileType, then the first child in its info array
     * whose child_item_id equals fileId, and sets that child's child_item_status. The scan stops
     * at the first match; an unknown type, a null info array or a missing id leaves everything
     * unchanged.
     */
    private fun updateChildFileStatus(
        fileId: String,
        fileType: Int,
        status: Int
    ) {
        synchronized(mLock) {
            val item = mBnRItemList.firstOrNull { it.type == BNRType.from(fileType) }
            item?.let {
                item.info?.let { array ->
                    for (i in 0 until array.length()) {
                        val jsonItem = array[i] as JSONObject
                        if (jsonItem.has("child_item_id") && fileId == jsonItem.getString("child_item_id")) {
                            jsonItem.put("child_item_status", status)
                            Timber.d("Update $jsonItem with child item status = $status")
                            array.put(i, jsonItem)
                            item.info = array
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * A SKIPPED item stays SKIPPED even if one of its files starts arriving; any other status
     * becomes INPROGRESS.
     */
    private fun updateBnRItemStatusToInProgress(fileType: Int) {
        synchronized(mLock) {
            val item = mBnRItemList.firstOrNull { it.type == BNRType.from(fileType) }
            item?.let {
                if (item.status != ItemStatus.SKIPPED) {
                    item.status = ItemStatus.INPROGRESS
                }
            }
        }
    }

    /**
     * Marks an item the receiver chose to skip: every child still PENDING or IN_PROGRESS becomes
     * FAILED, children already SUCCEED or FAILED keep their value, and the item itself becomes
     * SKIPPED.
     */
    fun updateDetailForSkipReceivingBnRItem(type: BNRType) {
        Timber.d("updateDetailForSkipReceivingBnRItem $type")
        synchronized(mLock) {
            val item = mBnRItemList.firstOrNull { it.type == type }
            item?.let {
                item.info?.let { array ->
                    for (i in 0 until array.length()) {
                        val jsonItem = array.getJSONObject(i)
                        if (jsonItem.getInt("child_item_status") == ChildItemStatus.PENDING.value ||
                            jsonItem.getInt("child_item_status") == ChildItemStatus.IN_PROGRESS.value
                        ) {
                            jsonItem.put("child_item_status", ChildItemStatus.FAILED.value)
                            array.put(i, jsonItem)
                        }
                    }
                    item.info = array
                }
                item.status = ItemStatus.SKIPPED
            }
        }
    }

    /**
     * Writes one completed file payload to its destination and records the child's result. Both
     * map entries are removed first, so a payload id is handled only once; with no registered name
     * the uuid is empty and the type is TYPE_NONE, so the status update finds no child.
     */
    private fun processFilePayload(payloadId: Long) {
        val filePayload = completedFilePayloads.get(payloadId)
        val filename = filePayloadFilenames.get(payloadId)?.first ?: ""
        val uuid = filePayloadFilenames.get(payloadId)?.second ?: ""
        val fileType = filePayloadFilenames.get(payloadId)?.third ?: BNRType.TYPE_NONE.value
        Timber.d("%d File UUID: $uuid", logLevel)
        completedFilePayloads.remove(payloadId)
        filePayloadFilenames.remove(payloadId)

        if (filePayload != null) {
            Timber.d("%d Saving file: $filename", logLevel)
            val uri: Uri
            try {
                // The payload's backing file must be turned into a Uri for the content resolver;
                // if that fails nothing is written, and the child status is left as it was.
                uri = Uri.fromFile(filePayload.asFile()?.asJavaFile())
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("%d Error when save file $Unit", logLevel)
                return
            }

            var inputStream: InputStream? = null
            var out: OutputStream? = null
            try {
                // Both the restore info file and non-folder item files are written under
                // ROOT_PATH/restore.
                val restoreInfoPath = Constants.ROOT_PATH + "/restore"
                val rootPath = File(restoreInfoPath)
                val sourceFileItem = File(filename)
                if (rootPath.exists() == false) {
                    Timber.d("%d Make directory", logLevel)
                    rootPath.mkdirs()
                }

                Timber.d("%d Source file URI: $uri", logLevel)
                Timber.d("%d Saving Path: $rootPath", logLevel)
                Timber.d("%d CurrentType : $mCurrentType", logLevel)
                mContext?.contentResolver?.openInputStream(uri)?.apply {
                    inputStream = this
                }
                // In CONNECTED state the only expected file is the item list, saved as
                // restore/restoreInfo.vsm, which is the path loadItemList reads. The replaceFirst
                // turns "/restoreInfo.vsm" into "restoreInfo.vsm" so that File(rootPath, ...)
                // joins it as a relative name.
                if (mState == ApplicationState.CONNECTED) {
                    val fileSystemPath =
                        "/restoreInfo.vsm".replaceFirst("/", "", false)
                    val file = File(rootPath, fileSystemPath)
                    out = FileOutputStream(file)
                } else if (mState == ApplicationState.BNR_TRANSFER) {
                    // In BNR_TRANSFER state the target depends on mCurrentType: application items
                    // go to temp/apk under their base name, other folder types go back to their
                    // full path, and non-folder types get one fixed file per type under restore.
                    if (mCurrentType.isFolderType()) {
                        if (mCurrentType == BNRType.TYPE_APPLICATION) {
                            //APK Store in APK folder
                            val apkPath = File(Constants.ROOT_PATH + "/temp/apk")
                            if (apkPath.exists() == false) {
                                Timber.d("%d Make APK directory", logLevel)
                                apkPath.mkdirs()
                            }
                            val file = File(apkPath, sourceFileItem.name)
                            out = FileOutputStream(file)
                        } else {
                            val filePath = sourceFileItem.parentFile
                            // The name is the file's path on the sending phone; it is written
                            // there only if that path stays inside this phone's shared storage.
                            if (CommonUtils.isInsideFolder(Environment.getExternalStorageDirectory().path, sourceFileItem) &&
                                (filePath.exists() || filePath.mkdirs()) && filePath.isDirectory) {
                                out = FileOutputStream(sourceFileItem)
                            } else {
                                Timber.e("%d Error Can not write file $filename", logLevel)
                            }
                        }
                    } else {
                        // Non-folder types each map to a single file name, so a second payload of
                        // the same type overwrites the first.
                        val fileSystemPath =
                            mCurrentType.fileName()
                        val file = File(rootPath, fileSystemPath)
                        out = FileOutputStream(file)
                        Timber.d("%d FILE item type: ${sourceFileItem.name}", logLevel)
                    }
                }

                // Copies in 8 KiB chunks. If no output stream was opened (a refused path or any
                // other state), the input is still read to the end but discarded, and the child is
                // marked FAILED below.
                val buf = ByteArray(8192)
                var c: Int? = inputStream?.read(buf)

                while (c != null && c > -1) {
                    out?.write(buf, 0, c)
                    c = inputStream?.read(buf)
                }
                out?.flush()
                // The child counts as SUCCEED only when an output stream existed and the copy
                // finished without an exception; any exception in the block marks it FAILED
                // instead.
                updateChildFileStatus(
                    uuid,
                    fileType,
                    if (out != null) ChildItemStatus.SUCCEED.value else ChildItemStatus.FAILED.value
                )
            } catch (e: Exception) {
                e.printStackTrace()
                updateChildFileStatus(uuid, fileType, ChildItemStatus.FAILED.value)
            } finally {
                // Streams are closed and the received temp file is deleted whether the copy worked
                // or not, so received payload files do not build up on disk.
                try {
                    inputStream?.close()
                    out?.close()
                    File(uri.path ?: "").apply {
                        if (this.exists()) {
                            if (this.delete()) {
                                Timber.d("%d Source file deleted", logLevel)
                            } else {
                                Timber.d("%d Source file NOT deleted", logLevel)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Moves the payload from incoming to completed under the lock, then saves it; only FILE
     * payloads are written, and other payload types stay in the completed map.
     */
    private fun didSuccessPayloadReceived(payloadId: Long) {
        Timber.d("%d Handling payload: $payloadId", logLevel)
        synchronized(mLock) {
            val payload = incomingFilePayloads.remove(payloadId)
            completedFilePayloads.put(payloadId, payload)
            if (payload?.type == Payload.Type.FILE) {
                processFilePayload(payloadId)
            }
        }
    }

    /**
     * Sums child_item_size over children whose status is SUCCEED or FAILED, so finished files
     * count whatever their outcome. For example, children of 100, 200 and 300 bytes with statuses
     * SUCCEED, FAILED and PENDING give 300.
     */
    private fun currentItemByteTransferred(info: JSONArray?): Long {
        var successByteCount: Long = 0
        info?.let {
            for (i in 0 until info.length()) {
                val jsonItem = info[i] as JSONObject

                if (jsonItem.getInt("child_item_status") == ChildItemStatus.SUCCEED.value ||
                    jsonItem.getInt("child_item_status") == ChildItemStatus.FAILED.value
                ) {
                    successByteCount += jsonItem.getLong("child_item_size")
                }
            }
        }
        return successByteCount
    }

    /**
     * Maps the app's item status to the protobuf status sent to the peer; every status not listed,
     * such as NONE or COMPLETED, is reported as FAILED.
     */
    private fun getProtoStatus(state: ItemStatus): ETModel.Status {
        when (state) {
            ItemStatus.PENDING -> return ETModel.Status.NOT_START
            ItemStatus.INPROGRESS -> return ETModel.Status.INPROGRESS
            ItemStatus.SUCCEED -> return ETModel.Status.SUCCEED
            ItemStatus.PARTIALSUCCESS -> return ETModel.Status.PARTIAL_SUCCESS
            ItemStatus.SKIPPED -> return ETModel.Status.SKIPPED
            else -> return ETModel.Status.FAILED
        }
    }
    //endregion

    //region update progress
    override fun setTotalTransferSize(totalSize: Long) {
        // A new total also clears the per-type byte and file counters.
        mTotalTransferSize = totalSize
        mTransferredSize = 0
        mTransferredCount = 0
    }

    /**
     * Handles one Nearby payload event on the receiving side and reports progress through
     * completeHandler. The first when block updates the payload maps and statuses; the chain after
     * it decides which TransferInfoModel, if any, to send. Returning early from an ignored update
     * means completeHandler is not called.
     */
    override fun didReceivedFilePayload(payloadInfo: Services.FilePayloadInfo, completeHandler: (TransferInfoModel) -> Unit) {
        var totalTransferredSize = 0L
        var status: ItemStatus = ItemStatus.INPROGRESS
        val index = mBnRItemList.indexOfFirst { it.type == mCurrentType }
        var percent = 0

        when (payloadInfo.state) {
            // STARTED registers the payload as incoming and marks its item and child IN_PROGRESS
            // using the name already pushed by PUSHFILENAME; detectNewReceivingSession may reset
            // the percent to 0 here.
            NearbyPayloadState.STARTED -> {
                payloadInfo.payload?.let {
                    // New payload started, track it as incoming
                    Timber.d("%d START receiving payload: ${it.id}", logLevel)
                    synchronized(mLock) {
                        incomingFilePayloads.put(it.id, it)
                        val uuid = filePayloadFilenames.get(it.id)?.second ?: ""
                        val fileType = filePayloadFilenames.get(it.id)?.third ?: BNRType.TYPE_NONE.value
                        Timber.d("updateChildFileStatus to in progress when got started signal")
                        updateBnRItemStatusToInProgress(fileType)
                        updateChildFileStatus(uuid, fileType, ChildItemStatus.IN_PROGRESS.value)
                        detectNewReceivingSession()
                    }
                }
            }
            NearbyPayloadState.IN_PROGRESS -> {
                if (mState == ApplicationState.BNR_TRANSFER) {
                    // Payload update received, we should calculate the total progress
                    payloadInfo.update?.let {
                        // While in BNR_TRANSFER the running total is the finished bytes plus this
                        // payload's live count; for example, 3000 finished bytes and 500 live
                        // bytes give 3500.
                        if (incomingFilePayloads.containsKey(it.payloadId)) {
                            percent = calculateTransferPercent(it.bytesTransferred, currentIndex = index)
                            totalTransferredSize = mTransferredSize + it.bytesTransferred
                        } else {
                            Timber.d("%d NOT Incoming file payload ${it.payloadId} -> Should ignore", logLevel)
                            return
                        }
                    }
                }
            }
            // SUCCESS for an unknown payload id is dropped. Otherwise, in BNR_TRANSFER the
            // finished byte and file counters grow before the file is saved.
            NearbyPayloadState.SUCCESS -> { // Payload update received, we should calculate the total progress
                payloadInfo.update?.let {
                    if (incomingFilePayloads.containsKey(it.payloadId)) {
                        if (mState == ApplicationState.BNR_TRANSFER) {
                            percent = calculateTransferPercent(it.bytesTransferred, NearbyPayloadState.SUCCESS, index)
                            status = if (percent >= 100) ItemStatus.SUCCEED else ItemStatus.INPROGRESS
                            mTransferredSize += it.bytesTransferred
                            mTransferredCount++
                        }
                    } else {
                        Timber.d("%d NOT Incoming file payload ${it.payloadId} -> Should ignore", logLevel)
                        return
                    }

                    didSuccessPayloadReceived(it.payloadId)
                    Timber.d("%d FILE_PAYLOAD END ID: ${it.payloadId} ===========================>", logLevel)
                    // A file completed while in CONNECTED state is the restore info list, which
                    // processFilePayload has just written, so the item list is loaded from it and
                    // completion is reported with TYPE_NONE.
                    if (mState == ApplicationState.CONNECTED) {
                        loadItemList()
                        completeHandler(TransferInfoModel(BNRType.TYPE_NONE, 0, 0, ItemStatus.SUCCEED))
                        return
                    }
                }
            }
            else -> {
                // Transfer a file is not success
                Timber.d("%d FAILED a file when transfer item: $mCurrentType", logLevel)
                payloadInfo.update?.let {
                    // A failed file of a non-folder type fails the whole item, because such a type
                    // has one file. For folder types, or outside BNR_TRANSFER, only the matching
                    // child is marked FAILED.
                    if (mState == ApplicationState.BNR_TRANSFER && mCurrentType.isFolderType() == false) {
                        status = ItemStatus.FAILED
                    } else {
                        synchronized(mLock) {
                            val uuid = filePayloadFilenames.get(it.payloadId)?.second ?: ""
                            val fileType = filePayloadFilenames.get(it.payloadId)?.third ?: BNRType.TYPE_NONE.value
                            updateChildFileStatus(uuid, fileType, ChildItemStatus.FAILED.value)
                        }
                    }
                }
            }
        }

        // Folder items are reported complete only when the current type is the last item in the
        // list and that item's last child has SUCCEED. Non-folder items complete on their single
        // file, after which the counters restart for the next item.
        if (payloadInfo.state == NearbyPayloadState.SUCCESS && index != -1) {
            if (mCurrentType.isFolderType() == true) {
                val lastItem = mBnRItemList.lastOrNull()
                if (lastItem?.type == mCurrentType) {
                    val info = lastItem.info
                    info?.let {
                        val lastChildItem = info.getJSONObject(info.length() - 1)
                        if (lastChildItem.has("child_item_status") &&
                            lastChildItem.getInt("child_item_status") == ChildItemStatus.SUCCEED.value
                        ) {
                            mBnRItemList.getOrNull(index)?.status = ItemStatus.SUCCEED
                            completeHandler(
                                TransferInfoModel(mCurrentType, totalTransferredSize, mCurrentPercent, ItemStatus.SUCCEED)
                            )
                        }
                    }
                }
            } else {
                Timber.d("%d NOTIFY SUCCESS AN ITEM THEN MOVE NEXT TO ITEM", logLevel)
                // need notify success an item
                completeHandler(
                    TransferInfoModel(mCurrentType, totalTransferredSize, mCurrentPercent, ItemStatus.SUCCEED)
                )
                mBnRItemList.getOrNull(index)?.status = ItemStatus.SUCCEED
                mTransferredSize = 0
                mTransferredCount = 0
            }
        } else if (payloadInfo.state == NearbyPayloadState.STARTED) {
            completeHandler(
                TransferInfoModel(mCurrentType, mTransferredSize, mCurrentPercent, ItemStatus.INPROGRESS)
            )
        } else if (percent > mCurrentPercent) {
            mCurrentPercent = percent
            completeHandler(
                TransferInfoModel(mCurrentType, totalTransferredSize, mCurrentPercent, status)
            )
        } else {
            // With no percent gain, only a status other than INPROGRESS, such as FAILED from the
            // branch above, is reported.
            if (status != ItemStatus.INPROGRESS) {
                completeHandler(
                    TransferInfoModel(mCurrentType, totalTransferredSize, mCurrentPercent, status)
                )
            }
        }
    }

    /**
     * Dispatches one control command from the sender. responseHandler carries the protobuf reply
     * bytes, commandHandler passes on a new application state, and updateProgress takes either a
     * TransferInfoModel or a raw progress value.
     */
    override fun didReceivedCommand(
        cmd: ETModel.AnyCommand,
        commandHandler: (ApplicationState) -> Unit,
        responseHandler: (ByteArray) -> Unit,
        updateProgress: (TransferInfoModel?, Int?) -> Unit
    ) {
        Timber.d("received command case ${cmd.cmdCase}")
        when (cmd.cmdCase) {
            ETModel.AnyCommand.CmdCase.BONJOUR -> {
                Timber.d("%d Received Bonjour command ${cmd.bonjour.cmd}", logLevel)
            }
            ETModel.AnyCommand.CmdCase.GETPROFILE -> {
                Timber.d("%d Received GetProfile command", logLevel)
                mContext?.let {
                    val profile = DeviceProfileUtils.buildDeviceProfile(it)
                    responseHandler(profile.toProtobufByteArray())
                }
            }
            ETModel.AnyCommand.CmdCase.GETDEVICESTATUS -> {
                Timber.d("%d Received GetDeviceFreeSpace command", logLevel)
                mContext?.let {
                    val status = DeviceProfileUtils.getDeviceStatus(it)
                    val deviceStatus = ETModel.DeviceStatusResponse.newBuilder()
                        .setFreeSpace(status.freeSpace)
                        .setBatteryLevel(status.batteryLevel)
                        .setPowerConnected(status.powerConnected)
                        .setBnrStatusValue(status.bnrStatus.value)
                        .setFriendlyName(status.friendlyName)

                    val any = ETModel.NearByPayload.newBuilder()
                        .setResponse(
                            ETModel.AnyResponse.newBuilder()
                                .setCode(ETModel.ResponseCode.OK).setDeviceStatus(deviceStatus)
                        )
                    responseHandler(
                        any.build().toByteArray()
                    )
                }
            }
            ETModel.AnyCommand.CmdCase.CANCELFILETRANSFER -> {
                Timber.d("%d Received cancel_file_transfer command", logLevel)
                // The OK reply is sent before the local state is cleared. The -1 size and percent
                // with TYPE_NONE tell the progress listener that the transfer was cancelled.
                responseHandler(ETCommandFactory.buildAnyResponse(ETModel.ResponseCode.OK))
                reset()
                updateProgress(
                    TransferInfoModel(BNRType.TYPE_NONE, -1, -1, ItemStatus.NONE),
                    null
                )
            }
            ETModel.AnyCommand.CmdCase.SYNCFILETRANSFERPROGRESS -> {
                Timber.d("%d Received SYNCFILETRANSFERPROGRESS command: ${cmd.syncFileTransferProgress.progress}", logLevel)
                // The sender's own progress value is forwarded as the Int argument, with a null
                // model.
                updateProgress(
                    null,
                    cmd.syncFileTransferProgress.progress
                )
            }
            ETModel.AnyCommand.CmdCase.BACKUPREADY -> {
                Timber.d("%d Received BackupReady command", logLevel)
            }
            // Registers the name, child id and type for a payload id before its data arrives; the
            // STARTED and SUCCESS handlers rely on this entry to find the child to update.
            ETModel.AnyCommand.CmdCase.PUSHFILENAME -> {
                Timber.d(
                    "%d Received PushFileName command: ${cmd.pushFileName.fileName} and fileName: ${cmd.pushFileName.fileName}, fileID: ${cmd.pushFileName.fileId}",
                    logLevel
                )
                responseHandler(ETCommandFactory.buildAnyResponse(ETModel.ResponseCode.OK))
                synchronized(mLock) {
                    filePayloadFilenames.put(
                        cmd.pushFileName.payloadId,
                        Triple(cmd.pushFileName.fileName, cmd.pushFileName.fileId, cmd.pushFileName.itemType)
                    )
                }
                val fileType = BNRType.from(cmd.pushFileName.itemType)
                synchronized(mLock) {
                    // A change of type means the previous item has finished sending, so its final
                    // status is worked out from its children. All children FAILED gives FAILED,
                    // none failed gives SUCCEED, and anything else gives PARTIALSUCCESS; for
                    // example, 2 failed out of a count of 5 gives PARTIALSUCCESS.
                    if (fileType != mCurrentType) {
                        // singleOrNull gives null when the type occurs twice or not at all, and
                        // then no final status is sent.
                        val item = mBnRItemList.singleOrNull { it.type == mCurrentType }
                        if (fileType != BNRType.TYPE_NONE && item != null) {
                            var status: ItemStatus = ItemStatus.NONE
                            if (item.status == ItemStatus.SKIPPED) {
                                status = ItemStatus.SKIPPED
                            } else {
                                // A non-skipped item with no info array keeps the NONE status set
                                // above.
                                if (item.info != null) {
                                    val childItem = item.info
                                    var failedCount = 0

                                    childItem?.let {
                                        for (i in 0 until childItem.length()) {
                                            val singleChildItem = childItem[i] as JSONObject
                                            if (singleChildItem.getInt("child_item_status") == ChildItemStatus.FAILED.value) {
                                                failedCount++
                                            }
                                        }

                                        Timber.d("%d item type ${item.type} has failedCount = $failedCount / totalItem = ${item.count}", logLevel)
                                        status = if (failedCount == item.count) {
                                            ItemStatus.FAILED
                                        } else if (failedCount == 0) {
                                            ItemStatus.SUCCEED
                                        } else {
                                            ItemStatus.PARTIALSUCCESS
                                        }
                                    }
                                }
                            }

                            Timber.d("%d UPDATE: $status ---->", logLevel)
                            Timber.d("%d TYPE: $mCurrentType, PERCENT: $mCurrentPercent", logLevel)
                            item.status = status
                            updateProgress(
                                TransferInfoModel(mCurrentType, item.totalSize, mCurrentPercent, status),
                                null
                            )
                        }
                        // The counters restart for the new type even when no final status was
                        // sent, including when the new type is TYPE_NONE.
                        mTransferredSize = 0
                        mTransferredCount = 0
                    }
                    mCurrentType = fileType
                }
            }
            ETModel.AnyCommand.CmdCase.RESTORESTART -> {
                Timber.d("%d Received Restore Start command", logLevel)
                responseHandler(ETCommandFactory.buildAnyResponse(ETModel.ResponseCode.OK))
                commandHandler(ApplicationState.RESTORE_START)
            }
            ETModel.AnyCommand.CmdCase.RESTORESTATUS -> {
                Timber.d("%d Received Restore Status command", logLevel)
                commandHandler(ApplicationState.RESTORE_IN_PROGRESS)
                TODO("Need to build response later")
            }
            ETModel.AnyCommand.CmdCase.GETTRANSFERSTATUS -> {
                Timber.d("%d Received Get Transfer Status command", logLevel)

                val transferStatus = ETModel.TransferStatus.newBuilder()

                // Statuses are recomputed from the child results first, so the reply shows the
                // latest outcome of each item.
                val list = verifyTransferItemList()
                for (item in list) {
                    val itemStatus = ETModel.TransferStatus.ItemStatus.newBuilder()
                    itemStatus.setType(item.type.value)
                        .setStatus(getProtoStatus(item.status))
                    item.info?.let {
                        for (i in 0 until item.info!!.length()) {
                            val childItem = item.info!!.get(i) as JSONObject
                            // Only children that have both an id and a status are included in the
                            // reply.
                            if (childItem.has("child_item_id") && childItem.has("child_item_status")) {
                                itemStatus.addChildItems(
                                    ETModel.TransferStatus.ChildItem.newBuilder()
                                        .setId(childItem.getString("child_item_id"))
                                        .setStatus(childItem.getInt("child_item_status"))
                                )
                            }
                        }
                    }
                    Timber.d("HHH response addItemStatus $itemStatus")
                    transferStatus.addItemStatus(itemStatus)
                }
                Timber.d("HHH $transferStatus")
                val any = ETModel.NearByPayload.newBuilder()
                    .setResponse(
                        ETModel.AnyResponse.newBuilder()
                            .setCode(ETModel.ResponseCode.OK).setTransferStatus(transferStatus)
                    )
                responseHandler(
                    any.build().toByteArray()
                )
            }
            ETModel.AnyCommand.CmdCase.FILETRANSFERFAILED -> {
                // The failed child is found through its parent item id, and OK is sent even if no
                // item matches.
                val item = mBnRItemList.singleOrNull { it.id == cmd.fileTransferFailed.parentId }
                if (item != null) {
                    Timber.d("%d bnritem need to update: ${item.type} - ${item.info}", logLevel)
                    val fileId = cmd.fileTransferFailed.childId
                    updateChildFileStatus(fileId, item.type.value, ChildItemStatus.FAILED.value)
                }
                responseHandler(ETCommandFactory.buildAnyResponse(ETModel.ResponseCode.OK))
            }
            else -> {
                Timber.d("%d Received command: " + cmd, logLevel)
                responseHandler(
                    ETCommandFactory.buildAnyResponse(ETModel.ResponseCode.OK)
                )
            }
        }
    }

    /**
     * Sender-side counterpart of the progress part of didReceivedFilePayload: the same counters
     * are updated, and completeHandler is called only when the percent rises above
     * mCurrentPercent.
     */
    override fun updateTransferFilePayload(payload: Services.FilePayloadInfo, completeHandler: (TransferInfoModel) -> Unit) {
        var totalTransferredSize: Long = 0
        var percent = 0
        var status: ItemStatus = ItemStatus.INPROGRESS

        val index = mBnRItemList.indexOfFirst { it.type == mCurrentType }
        when (payload.state) {
            NearbyPayloadState.IN_PROGRESS -> {
                payload.update?.let {
                    percent = calculateTransferPercent(it.bytesTransferred, currentIndex = index)
                    totalTransferredSize = mTransferredSize + it.bytesTransferred
                    status = ItemStatus.INPROGRESS
                }
            }
            NearbyPayloadState.SUCCESS -> {
                payload.update?.let {
                    percent = calculateTransferPercent(it.bytesTransferred, NearbyPayloadState.SUCCESS, index)
                    mTransferredSize += it.bytesTransferred
                    status = ItemStatus.SUCCEED
                    Timber.d("%d SUCCESS ----> $mTransferredSize", logLevel)
                }
                // The finished-file count grows on SUCCESS even when the update object is null.
                mTransferredCount++
            }
            else -> {
                Timber.w("unwanted state")
            }
        }
        if (percent > mCurrentPercent) {
            mCurrentPercent = percent
            Timber.d("%d SENDER UPDATE: $status ---->", logLevel)
            Timber.d("%d TYPE: $mCurrentType, PERCENT: $mCurrentPercent", logLevel)
            completeHandler(
                TransferInfoModel(mCurrentType, totalTransferredSize, mCurrentPercent, status)
            )
        }
    }

    /**
     * When the SUCCESS event belongs to the last item in the list and mTransferredCount shows this
     * is that item's last file (count - 1 already done), the item is marked SUCCEED here. An index
     * of -1 (current type not in the list) skips that check.
     */
    private fun calculateTransferPercent(
        currentTransferred: Long,
        state: NearbyPayloadState = NearbyPayloadState.IN_PROGRESS,
        currentIndex: Int
    ): Int {
        var newPercent = 0
        if (currentIndex != -1) {
            val item = mBnRItemList[currentIndex]
            if (state == NearbyPayloadState.SUCCESS && (
                    currentIndex == mBnRItemList.size - 1) &&
                mTransferredCount == item.count - 1
            ) {
                // Latest item
                mBnRItemList[currentIndex].status = ItemStatus.SUCCEED
            }
        }
        return newPercent
    }

    /**
     * Returns the store's own list, so callers that change it change the store's state.
     */
    override fun getTransferItemList(): MutableList<BnRItem> {
        return mBnRItemList
    }

    /**
     * Recounts each non-skipped item's children. It sets FAILED when the failed count equals
     * item.count, PARTIALSUCCESS when some failed and fewer than count succeeded, and SUCCEED when
     * the succeeded count equals count. Otherwise the status is left unchanged, for example while
     * children are still pending; with count 4, 1 failed and 3 succeeded gives PARTIALSUCCESS.
     */
    override fun verifyTransferItemList(): MutableList<BnRItem> {
        synchronized(mLock) {
            mBnRItemList.forEach {
                if (it.status != ItemStatus.SKIPPED) {
                    var failedCount = 0
                    var succeedCount = 0
                    it.info?.let { array ->
                        for (i in 0 until array.length()) {
                            val childItem = array.getJSONObject(i)
                            if (childItem.getInt("child_item_status") == ChildItemStatus.FAILED.value) {
                                failedCount++
                            } else if (childItem.getInt("child_item_status") == ChildItemStatus.SUCCEED.value) {
                                succeedCount++
                            }
                        }
                        if (failedCount == it.count) {
                            it.status = ItemStatus.FAILED
                        } else if (failedCount > 0 && succeedCount < it.count) {
                            it.status = ItemStatus.PARTIALSUCCESS
                        } else if (succeedCount == it.count) {
                            it.status = ItemStatus.SUCCEED
                        }
                    }
                }
            }
        }
        return mBnRItemList
    }

    /**
     * Setting the same type again keeps the counters, so it can be called repeatedly without
     * losing progress.
     */
    override fun setTransferringItemType(type: BNRType) {
        if (type != mCurrentType) {
            mTransferredSize = 0
            mTransferredCount = 0
            mCurrentType = type
        }
    }

    /*
    * Load the item list from the received restore info file
    * */
    override fun loadItemList() {
        // The same path processFilePayload writes in CONNECTED state.
        val filePath = Constants.ROOT_PATH + "/restore/restoreInfo.vsm"
        val list: MutableList<BnRItem> = BNRItemUtils.parseJsonFileToBnRItemList(filePath)
        // reset clears the payload maps and counters but not mBnRItemList, so the parsed items are
        // appended to whatever the list already holds unless clearItemList was called first.
        reset()
        synchronized(mLock) {
            mBnRItemList.addAll(list)
            // The first listed item becomes the current type. With an empty list the type stays
            // TYPE_CONTACT, which reset has just set.
            mCurrentType = mBnRItemList.getOrNull(0)?.type ?: mCurrentType
        }
    }

    /**
     * On disconnect, PENDING items become FAILED, and INPROGRESS items become PARTIALSUCCESS if
     * any bytes arrived (a null transferredSize counts as 0) or FAILED otherwise. A single
     * COMPLETED update follows.
     */
    override fun updateItemInfoListWhenDisconnected(completeHandler: (TransferInfoModel) -> Unit) {
        synchronized(mLock) {
            mBnRItemList.forEach {
                if (it.status == ItemStatus.PENDING) {
                    it.status = ItemStatus.FAILED
                }
                when (it.status) {
                    ItemStatus.PENDING -> {
                        it.status = ItemStatus.FAILED
                    }
                    ItemStatus.INPROGRESS -> {
                        if ((it.transferredSize ?: 0L) > 0) {
                            it.status = ItemStatus.PARTIALSUCCESS
                        } else {
                            it.status = ItemStatus.FAILED
                        }
                    }
                    else -> {
                        Timber.i("Other status not process")
                    }
                }
            }
        }

        completeHandler(TransferInfoModel(BNRType.TYPE_NONE, 0, 0, ItemStatus.COMPLETED))
    }

    /**
     * Clears the transfer counters, the payload maps and the percent, and sets the current type
     * back to TYPE_CONTACT; the item list and the stored context are kept.
     */
    override fun reset() {
        synchronized(mLock) {
            mTransferredSize = 0
            mTransferredCount = 0
            mCurrentType = BNRType.TYPE_CONTACT
            filePayloadFilenames.clear()
            completedFilePayloads.clear()
            incomingFilePayloads.clear()
            mTotalTransferSize = 0
            mCurrentPercent = 0
        }
    }

    override fun clearItemList() {
        mBnRItemList.clear()
    }
}
