/*
 * Runs both sides of a device-to-device backup transfer over Nearby Connections, through the
 * Services layer and the BNRSenderStorage and BNRReceiverStorage stores. On the sending side,
 * startTransfer builds a queue of selected BnRItems, and dequeueAndSend turns one item at a time
 * into a list of FileItems. sendFiles then drains that list one file at a time: a PUSH_FILE
 * command announces each file, its payload follows, and the end of the transfer (or the
 * FILE_FAILED command sent after a failure) calls internalSendItem for the next file. When a file
 * list ends, sendFilesWithParams updates the parent item, dequeues the next BnRItem, and may
 * publish a summary status. On the receiving side, initialize subscribes to command and file
 * streams whose handlers live in separate consumer classes. Connection state is kept in
 * mCurrentState and published on mConnectionObservable, and every live subscription is tracked in
 * disposables.
 */
package com.obritra.android.movetovsmart.core.managers

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.google.android.gms.nearby.connection.Payload
import com.obritra.android.movetovsmart.core.api.commands.BackupFinish
import com.obritra.android.movetovsmart.core.api.commands.BackupReady
import com.obritra.android.movetovsmart.core.api.commands.BackupStart
import com.obritra.android.movetovsmart.core.api.commands.Base
import com.obritra.android.movetovsmart.core.api.commands.Bonjour
import com.obritra.android.movetovsmart.core.api.commands.CancelFileTransfer
import com.obritra.android.movetovsmart.core.api.commands.FileFailed
import com.obritra.android.movetovsmart.core.api.commands.GetDeviceStatus
import com.obritra.android.movetovsmart.core.api.commands.GetProfile
import com.obritra.android.movetovsmart.core.api.commands.GetStatus
import com.obritra.android.movetovsmart.core.api.commands.GetTransferStatus
import com.obritra.android.movetovsmart.core.api.commands.PushFile
import com.obritra.android.movetovsmart.core.api.commands.RestorePushInfo
import com.obritra.android.movetovsmart.core.api.commands.RestoreStart
import com.obritra.android.movetovsmart.core.api.commands.RestoreStatus
import com.obritra.android.movetovsmart.core.api.commands.SkipReceivingBnRItem
import com.obritra.android.movetovsmart.core.api.commands.SynchronizeFileTransferProgress
import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.core.api.storages.BNRReceiverStorage
import com.obritra.android.movetovsmart.core.api.storages.BNRSenderStorage
import com.obritra.android.movetovsmart.core.interfaces.NearbyConnectionInterface
import com.obritra.android.movetovsmart.data.application.ApplicationManager
import com.obritra.android.movetovsmart.data.models.BNRCategory
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.movetovsmart.data.models.ChildItemStatus
import com.obritra.android.movetovsmart.data.models.FileItem
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.data.models.TransferInfoModel
import com.obritra.android.movetovsmart.platforms.timber.ETDebugTree
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.Constants
import com.obritra.android.movetovsmart.utils.ETCommand
import com.obritra.android.protobuf.ETModel
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.Collections
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * All session state lives in instance fields. reset() clears the connection state, the receiver
 * storage and the file queue, while bnRItemQueue is rebuilt only when createItemQueueAndSend runs.
 */
class NearbyConnectionManager : NearbyConnectionInterface {

    /**
     * Every subscription made here is added after subscribe() returns and removed by its own error
     * or completion handler. Those handlers run on io or single-scheduler threads while the adds
     * happen on the caller's thread, hence the synchronized set.
     */
    internal val disposables: MutableSet<Disposable> = Collections.synchronizedSet(mutableSetOf())

    /**
     * startAdvertising and startDiscovery push connection states here. A PublishSubject replays no
     * past values, so a subscriber that joins late sees only later states and must read
     * applicationState for the current one.
     */
    internal val mConnectionObservable: PublishSubject<ApplicationState> =
        PublishSubject.create()
    /**
     * Incoming transfer progress subject. The error path of startAdvertising and the DISCONNECTED
     * and CONNECTION_ERROR states of startDiscovery complete it without clearing the field, and a
     * completed subject ignores later onNext calls.
     */
    internal var mInTransferringObservable: PublishSubject<TransferInfoModel>? = null
    /**
     * Result subject of the latest sendFiles call. internalSendItem completes whatever subject is
     * stored here once the file queue is empty, so a second sendFiles call before the first one
     * finishes replaces the subject that gets completed.
     */
    internal var mOutTransferringObservable: PublishSubject<TransferInfoModel>? =
        null
    /**
     * Receiver progress-sync stream; the error path of startAdvertising completes it and leaves it
     * assigned.
     */
    internal var mInTransferSyncProgress: PublishSubject<Int>? = null
    /**
     * Set by startTransfer. sendFilesWithParams forwards INPROGRESS models to it, and
     * processTransferStatus emits the final summary on it.
     */
    private var mTransferringObservable: PublishSubject<TransferInfoModel>? =
        null
    /**
     * Last known ApplicationState. reset() sets INITIALIZING, stopAll sets DISCONNECTED, and the
     * advertising and discovery streams overwrite it with each state they emit.
     */
    internal var mCurrentState  = ApplicationState.NOT_CONNECTED
    /**
     * Assigned only in startDiscovery, so neabyUserName reports the name given to the last
     * discovery and is not touched by startAdvertising.
     */
    private var mUserName = ""
    private var mEndpointName = ""
    /**
     * BnRItems still to send in this transfer. It is a plain LinkedList: createItemQueueAndSend
     * clears and refills it, and each dequeueAndSend call removes one head item.
     */
    internal val bnRItemQueue: Queue<BnRItem> = LinkedList()
    /**
     * Application context stored by initialize. While it is null, createItemQueueAndSend starts
     * nothing, and internalSendItem gets a null descriptor and skips every queued file.
     */
    internal var mContext: Context? = null
    /**
     * Item most recently taken from bnRItemQueue by dequeueAndSend. It keeps its value after the
     * queue empties, and nothing here clears it.
     */
    internal var currentSendingItem: BnRItem? = null
    /**
     * Files waiting to be sent for the current parent item. sendFiles appends, internalSendItem
     * polls one per step, and reset and cancelSendingData clear it. Appends and polls happen on
     * different threads, so a concurrent queue is used.
     */
    internal var transferFileQueue: Queue<FileItem> = ConcurrentLinkedQueue()

    /**
     * Passed as the first %d argument of the Timber calls in this class.
     */
    internal var logLevel = ETDebugTree.ETDebugLogLevel.NEARBY_CONNECTION.value

    override val connectionObservable: PublishSubject<ApplicationState> get() = mConnectionObservable

    /**
     * When mInTransferringObservable is null, each read returns a brand-new subject that is not
     * stored, so a subscriber to it gets no events from this class.
     */
    override val inComeTransferObservable: PublishSubject<TransferInfoModel> get() =
        mInTransferringObservable ?: PublishSubject.create()

    /**
     * Same fallback as inComeTransferObservable: with a null field, each read returns a fresh,
     * unconnected subject.
     */
    override val inTransferSyncProgress: PublishSubject<Int> get() =
        mInTransferSyncProgress ?: PublishSubject.create()

    /**
     * Before the first startTransfer, each read returns a new unstored subject, not the one later
     * set by startTransfer.
     */
    override val transferringObservable: PublishSubject<TransferInfoModel> get() =
        mTransferringObservable ?: PublishSubject.create()

    /**
     * Reflects the userName of the last startDiscovery call; startAdvertising does not change it.
     */
    override val neabyUserName: String get() = mUserName

    override val applicationState: ApplicationState get() = mCurrentState

    /**
     * Must run before any transfer: it stores the context used to open files and starts the
     * long-lived listeners. The command listeners start before the file stream, so if
     * receiverSubscribeFileTransfer throws on a null stream, both command listeners are already
     * subscribed.
     */
    override fun initialize(application: Application) {
        Timber.d("initialize +++")
        mContext = application
        receiverListenCommands()
        senderListenCommands()
        receiverSubscribeFileTransfer()
    }

    /**
     * Receiver-side list, read from BNRReceiverStorage on every access rather than cached here.
     */
    override val itemList: List<BnRItem> get() = BNRReceiverStorage.getTransferItemList()

    /**
     * Returns the same field as applicationState.
     */
    override val currentApplicationState: ApplicationState get() =
        mCurrentState

    /**
     * Only sets the field: no DISCONNECTED event goes out on mConnectionObservable here.
     * applicationState reads DISCONNECTED until reset() or a connection stream sets it again.
     */
    override fun stopAll() {
        mCurrentState =
            ApplicationState.DISCONNECTED
        Services.stopAll()
    }

    /**
     * The send happens inside Maybe.create, so each subscription to the returned Maybe sends the
     * command again, through the receiver's service. The reply is a NearByPayload; completion
     * here never starts the next file.
     */
    private fun internalReceiverSendCommand(command: Base): Maybe<ETModel.AnyResponse> {
        return Maybe.create(ReceiverSendCommandSubscriber(this, command))
    }

    /**
     * Fire-and-forget: the caller gets nothing back, and failures are only logged. The onNext log
     * prints the array's default toString, a type-and-hash string, not its bytes.
     */
    override fun sendResponse(data: ByteArray) {
        Timber.d("%d sendResponse...", logLevel)
        // Declared before subscribe so the handlers can capture it and remove the subscription
        // from disposables once the stream ends.
        var disposable: Disposable? = null
        disposable = Services.sendResponse(data)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ _ ->
                Timber.d("%d sendResponse onNext $data", logLevel)
            }, { e ->
                Timber.e("%d SendResponse onError", logLevel)
                e.printStackTrace()
                disposables.remove(disposable)

            }, {
                Timber.d("%d sendResponse onCompleleted", logLevel)
                disposables.remove(disposable)
            })
        // Added after subscribe returns. Because of subscribeOn(io), the handlers run later on
        // another thread, after this assignment has been made.
        disposables.add(disposable)
    }

    /**
     * Receiver-side command listener. Every command goes to BNRReceiverStorage.didReceivedCommand
     * through CommandListenerConsumer, which sends the replies and feeds the progress streams.
     */
    private fun receiverListenCommands() {
        Timber.d("%d subscribeCommands...", logLevel)
        var disposable: Disposable? = null
        disposable = Services.subscribeReceiverListenCommands()
            .subscribeOn(Schedulers.io())
            // One thread for commands and files alike, so a PUSH_FILE is handled after the file
            // before it, in the order they came.
            .observeOn(Schedulers.single())
            .subscribe(CommandListenerConsumer(this), { e ->
                Timber.d("%d subscribeCommands onError", logLevel)
                e.printStackTrace()
                // On error the listener is not resubscribed anywhere in this class, so no further
                // receiver commands are handled unless initialize runs again.
                disposables.remove(disposable)
            }, {
                Timber.d("%d subscribeCommands onCompleted", logLevel)
                // Normal completion likewise ends command handling for good; only the disposable
                // bookkeeping is done.
                disposables.remove(disposable)
            })
        disposables.add(disposable)
    }

    /**
     * Receiver-side file stream, saved and reported by FileTransferSubscriber. The !! throws a
     * NullPointerException inside initialize if Services returns null.
     */
    private fun receiverSubscribeFileTransfer() {
        Timber.d("%d subscribeFileTransfer...", logLevel)
        var disposable: Disposable? = null
        disposable = Services.subscribeFileTransfer()!!
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe(FileTransferSubscriber(this), { e: Throwable ->
                Timber.d("%d subscribeFileTransfer onError", logLevel)
                e.printStackTrace()
                // As with the command listener, an error stops file reception until the stream is
                // subscribed again by initialize.
                disposables.remove(disposable)
            }, {
                Timber.d("%d subscribeFileTransfer onCompleted", logLevel)
                disposables.remove(disposable)
            })
        disposables.add(disposable)
    }

    /**
     * reset() runs first, so a new session starts with an empty file queue and cleared receiver
     * storage. StartAdvertisingConsumer stores and publishes each advertising state.
     */
    override fun startAdvertising(userName: String, endpointName: String) {
        reset()
        var disposable: Disposable? = null
        // No subscribeOn here, so the Services stream is subscribed on the caller's thread, and
        // StartAdvertisingConsumer runs on whatever thread Services emits from.
        disposable = Services.startAdvertising(userName, endpointName)
            .subscribe(StartAdvertisingConsumer(this), { e: Throwable ->
                Timber.d("%d startAdvertising onError " + e.localizedMessage, logLevel)
                // Observers receive CONNECTION_ERROR, but reset() below then sets mCurrentState to
                // INITIALIZING. Reading applicationState after the error therefore returns
                // INITIALIZING, not CONNECTION_ERROR.
                mCurrentState = ApplicationState.CONNECTION_ERROR
                mConnectionObservable.onNext(mCurrentState)
                // Completing the receive-side subjects ends every current subscriber to incoming
                // progress and progress sync. The fields keep pointing at the completed subjects.
                mInTransferringObservable?.onComplete()
                mInTransferSyncProgress?.onComplete()
                reset()
                e.printStackTrace()
                disposables.remove(disposable)
            }, {
                Timber.d("%d startAdvertising onCompleted", logLevel)
                // A normal end of advertising also resets, dropping queued files and receiver
                // storage, but publishes no state.
                reset()
                disposables.remove(disposable)
            })
        disposables.add(disposable)
    }

    override fun stopAdvertising() {
        Services.stopAdvertising()
    }

    /**
     * Files already SUCCEED are neither queued nor touched in storage, so a resend repeats only
     * the rest. Example: three files with statuses SUCCEED, FAILED and PENDING queue two, both set
     * to PENDING in BNRSenderStorage.
     */
    override fun sendFiles(parentId: String, files: List<FileItem>): Observable<TransferInfoModel> {
        // A PublishSubject drops onNext values sent before the caller subscribes. A completion it
        // already received is still delivered as onComplete to a later subscriber, and
        // sendFilesWithParams relies on this.
        val readySendFileList = PublishSubject.create<TransferInfoModel>()
        files.filter { it.status != ChildItemStatus.SUCCEED }.forEach {
            // Appended behind any files still in the shared queue, which are polled first.
            transferFileQueue.add(it)
            BNRSenderStorage.updateChildItem(
                parentId,
                it.id,
                ChildItemStatus.PENDING
            )
        }
        // mOutTransferringObservable is reassigned before the first send, so if the queue
        // empties during this call, because it was empty or every file failed to open,
        // readySendFileList is the subject completed.
        mOutTransferringObservable = readySendFileList
        internalSendItem(parentId)
        return readySendFileList
    }

    /**
     * Sends one file and returns. The next call comes from the end of that file's command or
     * payload transfer, not from a loop. An unopenable file is skipped by calling this method
     * again, so each skip adds a stack frame: with three unreadable files, three nested calls run
     * before the empty queue completes mOutTransferringObservable.
     */
    internal fun internalSendItem(parentId: String) {
        val readySendFile = transferFileQueue.poll()
        if (readySendFile != null) {
            // BNRType.from maps the stored integer type. Any exception from here to the catch
            // skips this file.
            val type = BNRType.from(readySendFile.type)
            val filePath = readySendFile.filePath
            val id = readySendFile.id
            val uri = Uri.fromFile(File(filePath))
            Timber.d("%d START sending file $filePath - ${readySendFile.fileSize} - ID: ${readySendFile.id} - type: $type",logLevel)
            try {
                val pfd = mContext?.contentResolver?.openFileDescriptor(uri, "r")
                // Null when mContext is null or the resolver returns no descriptor. The file is
                // skipped, and its child status stays PENDING.
                if (pfd == null) {
                    internalSendItem(parentId)
                    return
                }
                // The payload wraps the open descriptor. Its generated id is what the PUSH_FILE
                // command carries as filePayloadId.
                val payload = Payload.fromFile(pfd)
                // Set only once the descriptor is open, so a file skipped above never reaches
                // IN_PROGRESS.
                BNRSenderStorage.updateChildItem(
                    parentId,
                    id,
                    ChildItemStatus.IN_PROGRESS
                )
                // Ref.ObjectRef is a mutable holder. The three handlers are built before subscribe
                // returns, and reading element later lets them reach the Disposable stored in it
                // two steps below.
                val disposable = Ref.ObjectRef<Disposable>()
                // The PUSH_FILE command goes out first, through internalSendCommand on an io
                // thread. One of the three handlers then takes over this file, depending on
                // whether the Maybe gives a reply, an error or an empty completion.
                val singlePush = sendPushFileName(
                    id,
                    filePath,
                    payload.id,
                    type.value
                ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(
                    SendItemResponseConsumer(payload, disposable, id, filePath, type, readySendFile, pfd, this, parentId),
                    SendItemErrorConsumer(disposable, id, filePath, type, readySendFile, pfd, this, parentId),
                    SendItemCompleteAction(disposable, id, filePath, type, readySendFile, pfd, this, parentId))
                disposable.element = singlePush
                disposables.add(disposable.element)
            } catch (e: Exception) {
                e.printStackTrace()
                internalSendItem(parentId)
            }
        } else {
            Timber.d("%d ON COMPLETE a ITEM ==========================>",logLevel)
            // Empty queue: completing the subject ends the sendFiles stream, which
            // sendFilesWithParams treats as the end of the current parent item.
            mOutTransferringObservable?.onComplete()
        }
    }

    /**
     * Second step for a file: sends the payload announced by PUSH_FILE. Completion calls
     * internalSendItem directly. An error marks the child FAILED and hands the continuation to
     * sendTransferFileFailed, whose own handlers call internalSendItem.
     */
    internal fun internalSendFilePayload(payload: Payload,parentId: String, ftm: FileItem) {
        var disposable: Disposable? = null
        disposable = Services.transferFile(payload)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(SendFilePayloadConsumer(this, parentId, ftm), { e ->
                Timber.e("%d TransferFile onError - ${e.localizedMessage}",logLevel)
                BNRSenderStorage.updateChildItem(parentId, ftm.id, ChildItemStatus.FAILED)
                sendTransferFileFailed(parentId, ftm.id)
                // The null check skips the removal if the handler ever runs before disposable is
                // assigned.
                disposable?.let { disposables.remove(it) }
                e.printStackTrace()
            }, {
                Timber.d("%d transferFile onCompleted",logLevel)
                disposable?.let { disposables.remove(it) }
                internalSendItem(parentId)
            })
        disposables.add(disposable)
    }

    /**
     * Sender-side command wrapper. The send runs once per subscription and only the first reply,
     * a NearByPayload, reaches the caller.
     */
    private fun internalSendCommand(message: Base): Maybe<ETModel.AnyResponse> {
        return Maybe.create(SendCommandSubscriber(this, message))
    }

    /**
     * Returns a cold Maybe built by internalSendCommand; nothing is sent until the caller
     * subscribes.
     */
    override fun sendGetProfile(): Maybe<ETModel.AnyResponse> {
        var myMaybe: Maybe<ETModel.AnyResponse>? = null
        val params = HashMap<String, Any>()
        var message: Base? = null
        // The when subject is the constant GetProfile::class, so the GetProfile branch builds a
        // GET_PROFILE command. params stays empty, and that branch reads nothing from it.
        when (GetProfile::class) {
            BackupFinish::class -> {
                message = BackupFinish(ETCommand.BACKUP_FINISH.cmd)
            }
            BackupReady::class -> {
                // Each keyed branch uses an is-check and then a cast. A missing key reads as null
                // and fails the is test, so an absent value and a wrongly typed value both throw
                // IllegalArgumentException.
                val bitPattern =
                    if (params["bit_pattern_key"] is Int) params["bit_pattern_key"] as Int else throw IllegalArgumentException()
                message = BackupReady(ETCommand.BACKUP_READY.cmd, bitPattern)
            }
            BackupStart::class -> {
                message = BackupStart(ETCommand.BACKUP_START.cmd)
            }
            Bonjour::class -> {
                message = Bonjour(ETCommand.BONJOUR.cmd)
            }
            GetProfile::class -> {
                message = GetProfile(ETCommand.GET_PROFILE.cmd)
            }
            GetDeviceStatus::class -> {
                message = GetDeviceStatus(ETCommand.GET_DEVICE_STATUS.cmd)
            }
            CancelFileTransfer::class -> message =
                CancelFileTransfer(ETCommand.CANCEL_FILE_TRANSFER.cmd)
            SynchronizeFileTransferProgress::class -> {
                val progress =
                    if (params["progress"] is Int) params["progress"] as Int else throw IllegalArgumentException()
                message = SynchronizeFileTransferProgress(progress)
            }
            SkipReceivingBnRItem::class -> {
                val itemType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = SkipReceivingBnRItem(ETCommand.SKIP_RECEIVING_BNRITEM.cmd, itemType)
            }
            GetStatus::class -> {
                message = GetStatus(ETCommand.GET_STATUS.cmd)
            }
            GetTransferStatus::class -> {
                message = GetTransferStatus(ETCommand.GET_TRANSFER_STATUS.cmd)
            }
            PushFile::class -> {
                val fileName =
                    if (params["file_name_key"] is String) params["file_name_key"] as String else throw IllegalArgumentException()
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val payloadId =
                    if (params["file_payload_id_key"] is Long) params["file_payload_id_key"] as Long else throw IllegalArgumentException()
                val fileType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = PushFile(fileId, fileName, payloadId, fileType)
            }
            FileFailed::class -> {
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val parentId =
                    if (params["parent_id"] is String) params["parent_id"] as String else throw IllegalArgumentException()
                message = FileFailed(fileId, parentId)
            }
            RestorePushInfo::class -> {
                // Elements that are not BnRItem are dropped without error. A value that is not a
                // List, including a missing key, throws IllegalArgumentException.
                val restoreItemList = ArrayList<BnRItem>().apply {
                    when (val tmp = params["restore_item_list"]) {
                        is List<*> -> tmp.forEach { item ->
                            if(item is BnRItem)
                            add(item)
                        }
                        else -> throw IllegalArgumentException()
                    }
                }
                message = RestorePushInfo(ETCommand.RESTORE_PUSH_INFO.cmd, restoreItemList)
            }
            RestoreStart::class -> {
                val restoreBitPattern =
                    if (params["bit_pattern"] is Int) params["bit_pattern"] as Int else throw IllegalArgumentException()
                message = RestoreStart(ETCommand.RESTORE_START.cmd, restoreBitPattern)
            }
            RestoreStatus::class -> {
                message = RestoreStatus(ETCommand.RESTORE_STATUS.cmd)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
        // Every branch that does not throw assigns a non-null command, so message reaches
        // internalSendCommand as a Base.
        myMaybe = internalSendCommand(message)
        return myMaybe
    }

    override fun sendGetDeviceStatus(): Maybe<ETModel.AnyResponse> {
        var myMaybe: Maybe<ETModel.AnyResponse>? = null
        val params = HashMap<String, Any>()
        var message: Base? = null
        // With GetDeviceStatus::class as the subject, a GET_DEVICE_STATUS command with no
        // parameters is built, and params is never read.
        when (GetDeviceStatus::class) {
            BackupFinish::class -> {
                message = BackupFinish(ETCommand.BACKUP_FINISH.cmd)
            }
            BackupReady::class -> {
                val bitPattern =
                    if (params["bit_pattern_key"] is Int) params["bit_pattern_key"] as Int else throw IllegalArgumentException()
                message = BackupReady(ETCommand.BACKUP_READY.cmd, bitPattern)
            }
            BackupStart::class -> {
                message = BackupStart(ETCommand.BACKUP_START.cmd)
            }
            Bonjour::class -> {
                message = Bonjour(ETCommand.BONJOUR.cmd)
            }
            GetProfile::class -> {
                message = GetProfile(ETCommand.GET_PROFILE.cmd)
            }
            GetDeviceStatus::class -> {
                message = GetDeviceStatus(ETCommand.GET_DEVICE_STATUS.cmd)
            }
            CancelFileTransfer::class -> message =
                CancelFileTransfer(ETCommand.CANCEL_FILE_TRANSFER.cmd)
            SynchronizeFileTransferProgress::class -> {
                val progress =
                    if (params["progress"] is Int) params["progress"] as Int else throw IllegalArgumentException()
                message = SynchronizeFileTransferProgress(progress)
            }
            SkipReceivingBnRItem::class -> {
                val itemType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = SkipReceivingBnRItem(ETCommand.SKIP_RECEIVING_BNRITEM.cmd, itemType)
            }
            GetStatus::class -> {
                message = GetStatus(ETCommand.GET_STATUS.cmd)
            }
            GetTransferStatus::class -> {
                message = GetTransferStatus(ETCommand.GET_TRANSFER_STATUS.cmd)
            }
            PushFile::class -> {
                val fileName =
                    if (params["file_name_key"] is String) params["file_name_key"] as String else throw IllegalArgumentException()
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val payloadId =
                    if (params["file_payload_id_key"] is Long) params["file_payload_id_key"] as Long else throw IllegalArgumentException()
                val fileType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = PushFile(fileId, fileName, payloadId, fileType)
            }
            FileFailed::class -> {
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val parentId =
                    if (params["parent_id"] is String) params["parent_id"] as String else throw IllegalArgumentException()
                message = FileFailed(fileId, parentId)
            }
            RestorePushInfo::class -> {
                val restoreItemList = ArrayList<BnRItem>().apply {
                    when (val tmp = params["restore_item_list"]) {
                        is List<*> -> tmp.forEach { item ->
                            if(item is BnRItem)
                                add(item)
                        }
                        else -> throw IllegalArgumentException()
                    }
                }
                message = RestorePushInfo(ETCommand.RESTORE_PUSH_INFO.cmd, restoreItemList)
            }
            RestoreStart::class -> {
                val restoreBitPattern =
                    if (params["bit_pattern"] is Int) params["bit_pattern"] as Int else throw IllegalArgumentException()
                message = RestoreStart(ETCommand.RESTORE_START.cmd, restoreBitPattern)
            }
            RestoreStatus::class -> {
                message = RestoreStatus(ETCommand.RESTORE_STATUS.cmd)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
        myMaybe = internalSendCommand(message)
        return myMaybe
    }

    /**
     * Used by internalSendItem as the first step for each file. The returned Maybe is what the
     * SendItem handlers subscribe to.
     */
    override fun sendPushFileName(
        fileId: String,
        fileName: String,
        filePayloadId: Long,
        type: Int,
    ): Maybe<ETModel.AnyResponse> {
        var myMaybe: Maybe<ETModel.AnyResponse>? = null
        // The four keys written here are read back by the PushFile branch below. filePayloadId is
        // stored boxed as a Long and type as an Int, matching that branch's is-checks. Example:
        // file id "a", name "b", payload id 7 and type 3 give PushFile("a", "b", 7L, 3).
        val params = HashMap<String, Any>()
        params["file_id"] = fileId
        params["file_name_key"] = fileName
        params["file_payload_id_key"] = filePayloadId
        params["item_type_key"] = type
        var message: Base? = null
        // PushFile::class is the subject, so only the four keys above are needed. A key the
        // PushFile branch does not find, or finds with the wrong type, would throw
        // IllegalArgumentException.
        when (PushFile::class) {
            BackupFinish::class -> {
                message = BackupFinish(ETCommand.BACKUP_FINISH.cmd)
            }
            BackupReady::class -> {
                val bitPattern =
                    if (params["bit_pattern_key"] is Int) params["bit_pattern_key"] as Int else throw IllegalArgumentException()
                message = BackupReady(ETCommand.BACKUP_READY.cmd, bitPattern)
            }
            BackupStart::class -> {
                message = BackupStart(ETCommand.BACKUP_START.cmd)
            }
            Bonjour::class -> {
                message = Bonjour(ETCommand.BONJOUR.cmd)
            }
            GetProfile::class -> {
                message = GetProfile(ETCommand.GET_PROFILE.cmd)
            }
            GetDeviceStatus::class -> {
                message = GetDeviceStatus(ETCommand.GET_DEVICE_STATUS.cmd)
            }
            CancelFileTransfer::class -> message =
                CancelFileTransfer(ETCommand.CANCEL_FILE_TRANSFER.cmd)
            SynchronizeFileTransferProgress::class -> {
                val progress =
                    if (params["progress"] is Int) params["progress"] as Int else throw IllegalArgumentException()
                message = SynchronizeFileTransferProgress(progress)
            }
            SkipReceivingBnRItem::class -> {
                val itemType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = SkipReceivingBnRItem(ETCommand.SKIP_RECEIVING_BNRITEM.cmd, itemType)
            }
            GetStatus::class -> {
                message = GetStatus(ETCommand.GET_STATUS.cmd)
            }
            GetTransferStatus::class -> {
                message = GetTransferStatus(ETCommand.GET_TRANSFER_STATUS.cmd)
            }
            PushFile::class -> {
                val fileName =
                    if (params["file_name_key"] is String) params["file_name_key"] as String else throw IllegalArgumentException()
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val payloadId =
                    if (params["file_payload_id_key"] is Long) params["file_payload_id_key"] as Long else throw IllegalArgumentException()
                val fileType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = PushFile(fileId, fileName, payloadId, fileType)
            }
            FileFailed::class -> {
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val parentId =
                    if (params["parent_id"] is String) params["parent_id"] as String else throw IllegalArgumentException()
                message = FileFailed(fileId, parentId)
            }
            RestorePushInfo::class -> {
                val restoreItemList = ArrayList<BnRItem>().apply {
                    when (val tmp = params["restore_item_list"]) {
                        is List<*> -> tmp.forEach { item ->
                            if(item is BnRItem)
                                add(item)
                        }
                        else -> throw IllegalArgumentException()
                    }
                }
                message = RestorePushInfo(ETCommand.RESTORE_PUSH_INFO.cmd, restoreItemList)
            }
            RestoreStart::class -> {
                val restoreBitPattern =
                    if (params["bit_pattern"] is Int) params["bit_pattern"] as Int else throw IllegalArgumentException()
                message = RestoreStart(ETCommand.RESTORE_START.cmd, restoreBitPattern)
            }
            RestoreStatus::class -> {
                message = RestoreStatus(ETCommand.RESTORE_STATUS.cmd)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
        myMaybe = internalSendCommand(message)
        return myMaybe
    }

    /**
     * Tells the peer that one file failed and then moves the send queue on. It is the continuation
     * used by the error path of internalSendFilePayload.
     */
    override fun sendTransferFileFailed(parentId: String, fileId: String) {
        Timber.d("sendTransferFileFailed with $parentId and $fileId")
        val params = HashMap<String, Any>()
        params["file_id"] = fileId
        // Both keys are Strings, as the FileFailed branch's is-checks require.
        params["parent_id"] = parentId
        var message: Base? = null
        // FileFailed::class is the subject, so FileFailed(fileId, parentId) is built. The command
        // takes fileId first, while this method takes parentId first.
        when (FileFailed::class) {
            BackupFinish::class -> {
                message = BackupFinish(ETCommand.BACKUP_FINISH.cmd)
            }
            BackupReady::class -> {
                val bitPattern =
                    if (params["bit_pattern_key"] is Int) params["bit_pattern_key"] as Int else throw IllegalArgumentException()
                message = BackupReady(ETCommand.BACKUP_READY.cmd, bitPattern)
            }
            BackupStart::class -> {
                message = BackupStart(ETCommand.BACKUP_START.cmd)
            }
            Bonjour::class -> {
                message = Bonjour(ETCommand.BONJOUR.cmd)
            }
            GetProfile::class -> {
                message = GetProfile(ETCommand.GET_PROFILE.cmd)
            }
            GetDeviceStatus::class -> {
                message = GetDeviceStatus(ETCommand.GET_DEVICE_STATUS.cmd)
            }
            CancelFileTransfer::class -> message =
                CancelFileTransfer(ETCommand.CANCEL_FILE_TRANSFER.cmd)
            SynchronizeFileTransferProgress::class -> {
                val progress =
                    if (params["progress"] is Int) params["progress"] as Int else throw IllegalArgumentException()
                message = SynchronizeFileTransferProgress(progress)
            }
            SkipReceivingBnRItem::class -> {
                val itemType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = SkipReceivingBnRItem(ETCommand.SKIP_RECEIVING_BNRITEM.cmd, itemType)
            }
            GetStatus::class -> {
                message = GetStatus(ETCommand.GET_STATUS.cmd)
            }
            GetTransferStatus::class -> {
                message = GetTransferStatus(ETCommand.GET_TRANSFER_STATUS.cmd)
            }
            PushFile::class -> {
                val fileName =
                    if (params["file_name_key"] is String) params["file_name_key"] as String else throw IllegalArgumentException()
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val payloadId =
                    if (params["file_payload_id_key"] is Long) params["file_payload_id_key"] as Long else throw IllegalArgumentException()
                val fileType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = PushFile(fileId, fileName, payloadId, fileType)
            }
            FileFailed::class -> {
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val parentId =
                    if (params["parent_id"] is String) params["parent_id"] as String else throw IllegalArgumentException()
                message = FileFailed(fileId, parentId)
            }
            RestorePushInfo::class -> {
                val restoreItemList = ArrayList<BnRItem>().apply {
                    when (val tmp = params["restore_item_list"]) {
                        is List<*> -> tmp.forEach { item ->
                            if(item is BnRItem)
                                add(item)
                        }
                        else -> throw IllegalArgumentException()
                    }
                }
                message = RestorePushInfo(ETCommand.RESTORE_PUSH_INFO.cmd, restoreItemList)
            }
            RestoreStart::class -> {
                val restoreBitPattern =
                    if (params["bit_pattern"] is Int) params["bit_pattern"] as Int else throw IllegalArgumentException()
                message = RestoreStart(ETCommand.RESTORE_START.cmd, restoreBitPattern)
            }
            RestoreStatus::class -> {
                message = RestoreStatus(ETCommand.RESTORE_STATUS.cmd)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
        // Unlike the Maybe-returning senders, this one subscribes by itself, so the caller gets
        // nothing back and cannot dispose the send.
        val command = message as FileFailed
        var disposable: Disposable? = null
        // If sendCommand emits nothing for 60 seconds the chain errors. Both the error and the
        // completion paths start the next file.
        val single = Services.sendCommand(command).timeout(60, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).subscribe({
                // onNext only logs; the reply content is not inspected.
                Timber.d("%d ON_NEXT cmd ${command.cmd}",logLevel)
            }, { error ->
                error.printStackTrace()
                disposables.remove(disposable)
                internalSendItem(parentId)
            }, {
                Timber.d("onComplete for Payload  $command")
                disposables.remove(disposable)
                internalSendItem(parentId)
            })
        // Assigned after subscribe. With both schedulers on io, the handlers run on another thread
        // and normally see this value.
        disposable = single
        disposables.add(disposable)
    }

    override fun sendBackupStart(): Maybe<ETModel.AnyResponse> {
        var myMaybe: Maybe<ETModel.AnyResponse>? = null
        val params = HashMap<String, Any>()
        var message: Base? = null
        // BackupStart::class is the subject: a BACKUP_START command with no parameters. Nothing is
        // sent until the returned Maybe is subscribed.
        when (BackupStart::class) {
            BackupFinish::class -> {
                message = BackupFinish(ETCommand.BACKUP_FINISH.cmd)
            }
            BackupReady::class -> {
                val bitPattern =
                    if (params["bit_pattern_key"] is Int) params["bit_pattern_key"] as Int else throw IllegalArgumentException()
                message = BackupReady(ETCommand.BACKUP_READY.cmd, bitPattern)
            }
            BackupStart::class -> {
                message = BackupStart(ETCommand.BACKUP_START.cmd)
            }
            Bonjour::class -> {
                message = Bonjour(ETCommand.BONJOUR.cmd)
            }
            GetProfile::class -> {
                message = GetProfile(ETCommand.GET_PROFILE.cmd)
            }
            GetDeviceStatus::class -> {
                message = GetDeviceStatus(ETCommand.GET_DEVICE_STATUS.cmd)
            }
            CancelFileTransfer::class -> message =
                CancelFileTransfer(ETCommand.CANCEL_FILE_TRANSFER.cmd)
            SynchronizeFileTransferProgress::class -> {
                val progress =
                    if (params["progress"] is Int) params["progress"] as Int else throw IllegalArgumentException()
                message = SynchronizeFileTransferProgress(progress)
            }
            SkipReceivingBnRItem::class -> {
                val itemType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = SkipReceivingBnRItem(ETCommand.SKIP_RECEIVING_BNRITEM.cmd, itemType)
            }
            GetStatus::class -> {
                message = GetStatus(ETCommand.GET_STATUS.cmd)
            }
            GetTransferStatus::class -> {
                message = GetTransferStatus(ETCommand.GET_TRANSFER_STATUS.cmd)
            }
            PushFile::class -> {
                val fileName =
                    if (params["file_name_key"] is String) params["file_name_key"] as String else throw IllegalArgumentException()
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val payloadId =
                    if (params["file_payload_id_key"] is Long) params["file_payload_id_key"] as Long else throw IllegalArgumentException()
                val fileType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = PushFile(fileId, fileName, payloadId, fileType)
            }
            FileFailed::class -> {
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val parentId =
                    if (params["parent_id"] is String) params["parent_id"] as String else throw IllegalArgumentException()
                message = FileFailed(fileId, parentId)
            }
            RestorePushInfo::class -> {
                val restoreItemList = ArrayList<BnRItem>().apply {
                    when (val tmp = params["restore_item_list"]) {
                        is List<*> -> tmp.forEach { item ->
                            if(item is BnRItem)
                                add(item)
                        }
                        else -> throw IllegalArgumentException()
                    }
                }
                message = RestorePushInfo(ETCommand.RESTORE_PUSH_INFO.cmd, restoreItemList)
            }
            RestoreStart::class -> {
                val restoreBitPattern =
                    if (params["bit_pattern"] is Int) params["bit_pattern"] as Int else throw IllegalArgumentException()
                message = RestoreStart(ETCommand.RESTORE_START.cmd, restoreBitPattern)
            }
            RestoreStatus::class -> {
                message = RestoreStatus(ETCommand.RESTORE_STATUS.cmd)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
        myMaybe = internalSendCommand(message)
        return myMaybe
    }

    override fun sendBackupReady(bitPattern: Int): Maybe<ETModel.AnyResponse> {
        var myMaybe: Maybe<ETModel.AnyResponse>? = null
        val params = HashMap<String, Any>()
        // The caller's bit pattern is stored under bit_pattern_key, the key the BackupReady branch
        // checks. RestoreStart reads a different key, bit_pattern.
        params["bit_pattern_key"] = bitPattern
        var message: Base? = null
        // The subject is fixed at BackupReady::class, so only that branch runs, and it reads
        // the bit_pattern_key set above.
        when (BackupReady::class) {
            BackupFinish::class -> {
                message = BackupFinish(ETCommand.BACKUP_FINISH.cmd)
            }
            BackupReady::class -> {
                val bitPattern =
                    if (params["bit_pattern_key"] is Int) params["bit_pattern_key"] as Int else throw IllegalArgumentException()
                message = BackupReady(ETCommand.BACKUP_READY.cmd, bitPattern)
            }
            BackupStart::class -> {
                message = BackupStart(ETCommand.BACKUP_START.cmd)
            }
            Bonjour::class -> {
                message = Bonjour(ETCommand.BONJOUR.cmd)
            }
            GetProfile::class -> {
                message = GetProfile(ETCommand.GET_PROFILE.cmd)
            }
            GetDeviceStatus::class -> {
                message = GetDeviceStatus(ETCommand.GET_DEVICE_STATUS.cmd)
            }
            CancelFileTransfer::class -> message =
                CancelFileTransfer(ETCommand.CANCEL_FILE_TRANSFER.cmd)
            SynchronizeFileTransferProgress::class -> {
                val progress =
                    if (params["progress"] is Int) params["progress"] as Int else throw IllegalArgumentException()
                message = SynchronizeFileTransferProgress(progress)
            }
            SkipReceivingBnRItem::class -> {
                val itemType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = SkipReceivingBnRItem(ETCommand.SKIP_RECEIVING_BNRITEM.cmd, itemType)
            }
            GetStatus::class -> {
                message = GetStatus(ETCommand.GET_STATUS.cmd)
            }
            GetTransferStatus::class -> {
                message = GetTransferStatus(ETCommand.GET_TRANSFER_STATUS.cmd)
            }
            PushFile::class -> {
                val fileName =
                    if (params["file_name_key"] is String) params["file_name_key"] as String else throw IllegalArgumentException()
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val payloadId =
                    if (params["file_payload_id_key"] is Long) params["file_payload_id_key"] as Long else throw IllegalArgumentException()
                val fileType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = PushFile(fileId, fileName, payloadId, fileType)
            }
            FileFailed::class -> {
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val parentId =
                    if (params["parent_id"] is String) params["parent_id"] as String else throw IllegalArgumentException()
                message = FileFailed(fileId, parentId)
            }
            RestorePushInfo::class -> {
                val restoreItemList = ArrayList<BnRItem>().apply {
                    when (val tmp = params["restore_item_list"]) {
                        is List<*> -> tmp.forEach { item ->
                            if(item is BnRItem)
                                add(item)
                        }
                        else -> throw IllegalArgumentException()
                    }
                }
                message = RestorePushInfo(ETCommand.RESTORE_PUSH_INFO.cmd, restoreItemList)
            }
            RestoreStart::class -> {
                val restoreBitPattern =
                    if (params["bit_pattern"] is Int) params["bit_pattern"] as Int else throw IllegalArgumentException()
                message = RestoreStart(ETCommand.RESTORE_START.cmd, restoreBitPattern)
            }
            RestoreStatus::class -> {
                message = RestoreStatus(ETCommand.RESTORE_STATUS.cmd)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
        myMaybe = internalSendCommand(message)
        return myMaybe
    }

    /**
     * Goes through Services.sendNoResponseCommand and returns Unit, so no reply is awaited and
     * nothing is subscribed or tracked in disposables.
     */
    override fun sendSynchronizeFileTransferProgress(progress: Int) {
        val params = HashMap<String, Any>()
        // Stored as an Int so the SynchronizeFileTransferProgress branch's is Int check passes;
        // the value is passed on unchanged, with no range check here.
        params["progress"] = progress
        var message: Base? = null
        // SynchronizeFileTransferProgress::class is the subject, so the command carries the
        // progress value set above.
        when (SynchronizeFileTransferProgress::class) {
            BackupFinish::class -> {
                message = BackupFinish(ETCommand.BACKUP_FINISH.cmd)
            }
            BackupReady::class -> {
                val bitPattern =
                    if (params["bit_pattern_key"] is Int) params["bit_pattern_key"] as Int else throw IllegalArgumentException()
                message = BackupReady(ETCommand.BACKUP_READY.cmd, bitPattern)
            }
            BackupStart::class -> {
                message = BackupStart(ETCommand.BACKUP_START.cmd)
            }
            Bonjour::class -> {
                message = Bonjour(ETCommand.BONJOUR.cmd)
            }
            GetProfile::class -> {
                message = GetProfile(ETCommand.GET_PROFILE.cmd)
            }
            GetDeviceStatus::class -> {
                message = GetDeviceStatus(ETCommand.GET_DEVICE_STATUS.cmd)
            }
            CancelFileTransfer::class -> message =
                CancelFileTransfer(ETCommand.CANCEL_FILE_TRANSFER.cmd)
            SynchronizeFileTransferProgress::class -> {
                val progress =
                    if (params["progress"] is Int) params["progress"] as Int else throw IllegalArgumentException()
                message = SynchronizeFileTransferProgress(progress)
            }
            SkipReceivingBnRItem::class -> {
                val itemType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = SkipReceivingBnRItem(ETCommand.SKIP_RECEIVING_BNRITEM.cmd, itemType)
            }
            GetStatus::class -> {
                message = GetStatus(ETCommand.GET_STATUS.cmd)
            }
            GetTransferStatus::class -> {
                message = GetTransferStatus(ETCommand.GET_TRANSFER_STATUS.cmd)
            }
            PushFile::class -> {
                val fileName =
                    if (params["file_name_key"] is String) params["file_name_key"] as String else throw IllegalArgumentException()
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val payloadId =
                    if (params["file_payload_id_key"] is Long) params["file_payload_id_key"] as Long else throw IllegalArgumentException()
                val fileType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = PushFile(fileId, fileName, payloadId, fileType)
            }
            FileFailed::class -> {
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val parentId =
                    if (params["parent_id"] is String) params["parent_id"] as String else throw IllegalArgumentException()
                message = FileFailed(fileId, parentId)
            }
            RestorePushInfo::class -> {
                val restoreItemList = ArrayList<BnRItem>().apply {
                    when (val tmp = params["restore_item_list"]) {
                        is List<*> -> tmp.forEach { item ->
                            if(item is BnRItem)
                                add(item)
                        }
                        else -> throw IllegalArgumentException()
                    }
                }
                message = RestorePushInfo(ETCommand.RESTORE_PUSH_INFO.cmd, restoreItemList)
            }
            RestoreStart::class -> {
                val restoreBitPattern =
                    if (params["bit_pattern"] is Int) params["bit_pattern"] as Int else throw IllegalArgumentException()
                message = RestoreStart(ETCommand.RESTORE_START.cmd, restoreBitPattern)
            }
            RestoreStatus::class -> {
                message = RestoreStatus(ETCommand.RESTORE_STATUS.cmd)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
        // The cast matches the branch that ran for this fixed subject.
        val command = message as SynchronizeFileTransferProgress
        Services.sendNoResponseCommand(command)
    }

    /**
     * Goes through internalReceiverSendCommand, whose completion does not call internalSendItem.
     */
    override fun sendSkipReceivingBnRItemRequest(itemType: Int): Maybe<ETModel.AnyResponse> {
        Timber.d("sendSkipReceivingBnRItemRequest for item type = $itemType")
        var myMaybe: Maybe<ETModel.AnyResponse>? = null
        val params = HashMap<String, Any>()
        // Stored as an Int under item_type_key, the key the SkipReceivingBnRItem branch reads.
        params["item_type_key"] = itemType
        var message: Base? = null
        // SkipReceivingBnRItem::class is the subject. The value is read back as itemTypeFromParam,
        // so the request carries the caller's item type under the SKIP_RECEIVING_BNRITEM command
        // code.
        when (SkipReceivingBnRItem::class) {
            BackupFinish::class -> {
                message = BackupFinish(ETCommand.BACKUP_FINISH.cmd)
            }
            BackupReady::class -> {
                val bitPattern =
                    if (params["bit_pattern_key"] is Int) params["bit_pattern_key"] as Int else throw IllegalArgumentException()
                message = BackupReady(ETCommand.BACKUP_READY.cmd, bitPattern)
            }
            BackupStart::class -> {
                message = BackupStart(ETCommand.BACKUP_START.cmd)
            }
            Bonjour::class -> {
                message = Bonjour(ETCommand.BONJOUR.cmd)
            }
            GetProfile::class -> {
                message = GetProfile(ETCommand.GET_PROFILE.cmd)
            }
            GetDeviceStatus::class -> {
                message = GetDeviceStatus(ETCommand.GET_DEVICE_STATUS.cmd)
            }
            CancelFileTransfer::class -> message =
                CancelFileTransfer(ETCommand.CANCEL_FILE_TRANSFER.cmd)
            SynchronizeFileTransferProgress::class -> {
                val progress =
                    if (params["progress"] is Int) params["progress"] as Int else throw IllegalArgumentException()
                message = SynchronizeFileTransferProgress(progress)
            }
            SkipReceivingBnRItem::class -> {
                val itemTypeFromParam =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = SkipReceivingBnRItem(ETCommand.SKIP_RECEIVING_BNRITEM.cmd, itemTypeFromParam)
            }
            GetStatus::class -> {
                message = GetStatus(ETCommand.GET_STATUS.cmd)
            }
            GetTransferStatus::class -> {
                message = GetTransferStatus(ETCommand.GET_TRANSFER_STATUS.cmd)
            }
            PushFile::class -> {
                val fileName =
                    if (params["file_name_key"] is String) params["file_name_key"] as String else throw IllegalArgumentException()
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val payloadId =
                    if (params["file_payload_id_key"] is Long) params["file_payload_id_key"] as Long else throw IllegalArgumentException()
                val fileType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = PushFile(fileId, fileName, payloadId, fileType)
            }
            FileFailed::class -> {
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val parentId =
                    if (params["parent_id"] is String) params["parent_id"] as String else throw IllegalArgumentException()
                message = FileFailed(fileId, parentId)
            }
            RestorePushInfo::class -> {
                val restoreItemList = ArrayList<BnRItem>().apply {
                    when (val tmp = params["restore_item_list"]) {
                        is List<*> -> tmp.forEach { item ->
                            if(item is BnRItem)
                                add(item)
                        }
                        else -> throw IllegalArgumentException()
                    }
                }
                message = RestorePushInfo(ETCommand.RESTORE_PUSH_INFO.cmd, restoreItemList)
            }
            RestoreStart::class -> {
                val restoreBitPattern =
                    if (params["bit_pattern"] is Int) params["bit_pattern"] as Int else throw IllegalArgumentException()
                message = RestoreStart(ETCommand.RESTORE_START.cmd, restoreBitPattern)
            }
            RestoreStatus::class -> {
                message = RestoreStatus(ETCommand.RESTORE_STATUS.cmd)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
        // Sent on the receiver path; a subscriber gets at most the single reply the Maybe emits.
        myMaybe = internalReceiverSendCommand(message)
        return myMaybe
    }

    /**
     * Builds a CANCEL_FILE_TRANSFER command with no parameters and sends it on the sender path. It
     * does not clear transferFileQueue or call Services.cancelSendingData; cancelSendingData does
     * both.
     */
    override fun sendCancelFileTransfer(): Maybe<ETModel.AnyResponse> {
        var myMaybe: Maybe<ETModel.AnyResponse>? = null
        val params = HashMap<String, Any>()
        var message: Base? = null
        // CancelFileTransfer::class is the subject, so the single-line CancelFileTransfer branch
        // assigns the command.
        when (CancelFileTransfer::class) {
            BackupFinish::class -> {
                message = BackupFinish(ETCommand.BACKUP_FINISH.cmd)
            }
            BackupReady::class -> {
                val bitPattern =
                    if (params["bit_pattern_key"] is Int) params["bit_pattern_key"] as Int else throw IllegalArgumentException()
                message = BackupReady(ETCommand.BACKUP_READY.cmd, bitPattern)
            }
            BackupStart::class -> {
                message = BackupStart(ETCommand.BACKUP_START.cmd)
            }
            Bonjour::class -> {
                message = Bonjour(ETCommand.BONJOUR.cmd)
            }
            GetProfile::class -> {
                message = GetProfile(ETCommand.GET_PROFILE.cmd)
            }
            GetDeviceStatus::class -> {
                message = GetDeviceStatus(ETCommand.GET_DEVICE_STATUS.cmd)
            }
            CancelFileTransfer::class -> message =
                CancelFileTransfer(ETCommand.CANCEL_FILE_TRANSFER.cmd)
            SynchronizeFileTransferProgress::class -> {
                val progress =
                    if (params["progress"] is Int) params["progress"] as Int else throw IllegalArgumentException()
                message = SynchronizeFileTransferProgress(progress)
            }
            SkipReceivingBnRItem::class -> {
                val itemType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = SkipReceivingBnRItem(ETCommand.SKIP_RECEIVING_BNRITEM.cmd, itemType)
            }
            GetStatus::class -> {
                message = GetStatus(ETCommand.GET_STATUS.cmd)
            }
            GetTransferStatus::class -> {
                message = GetTransferStatus(ETCommand.GET_TRANSFER_STATUS.cmd)
            }
            PushFile::class -> {
                val fileName =
                    if (params["file_name_key"] is String) params["file_name_key"] as String else throw IllegalArgumentException()
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val payloadId =
                    if (params["file_payload_id_key"] is Long) params["file_payload_id_key"] as Long else throw IllegalArgumentException()
                val fileType =
                    if (params["item_type_key"] is Int) params["item_type_key"] as Int else throw IllegalArgumentException()
                message = PushFile(fileId, fileName, payloadId, fileType)
            }
            FileFailed::class -> {
                val fileId =
                    if (params["file_id"] is String) params["file_id"] as String else throw IllegalArgumentException()
                val parentId =
                    if (params["parent_id"] is String) params["parent_id"] as String else throw IllegalArgumentException()
                message = FileFailed(fileId, parentId)
            }
            RestorePushInfo::class -> {
                val restoreItemList = ArrayList<BnRItem>().apply {
                    when (val tmp = params["restore_item_list"]) {
                        is List<*> -> tmp.forEach { item ->
                            if(item is BnRItem)
                                add(item)
                        }
                        else -> throw IllegalArgumentException()
                    }
                }
                message = RestorePushInfo(ETCommand.RESTORE_PUSH_INFO.cmd, restoreItemList)
            }
            RestoreStart::class -> {
                val restoreBitPattern =
                    if (params["bit_pattern"] is Int) params["bit_pattern"] as Int else throw IllegalArgumentException()
                message = RestoreStart(ETCommand.RESTORE_START.cmd, restoreBitPattern)
            }
            RestoreStatus::class -> {
                message = RestoreStatus(ETCommand.RESTORE_STATUS.cmd)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
        myMaybe = internalSendCommand(message)
        return myMaybe
    }

    /**
     * Sends the restore info file at the given path: PUSH_FILE, then the file itself. The Maybe
     * gives OK once the file reached the peer.
     */
    override fun sendRestoreInfo(file: String): Maybe<ETModel.AnyResponse> {
        return Maybe.create(SendRestoreInfoSubscriber(this, file))
    }

    /**
     * Sender-side command listener. SenderListenCommandsConsumer answers SKIP_RECEIVING_BNRITEM,
     * drops that item type and carries on with the rest.
     */
    private fun senderListenCommands() {
        Timber.d("%d subscribeSenderListenCommands...", logLevel)
        var disposable: Disposable? = null
        disposable = Services.subscribeSenderListenCommands()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(SenderListenCommandsConsumer(this), { e ->
                Timber.d("%d subscribeSenderListenCommands onError", logLevel)
                e.printStackTrace()
                disposables.remove(disposable)
            }, {
                Timber.d("%d subscribeSenderListenCommands onCompleted", logLevel)
                disposables.remove(disposable)
            })
        disposables.add(disposable)
    }

    /**
     * Handles each state inline rather than through a consumer class. Each emitted state is stored
     * and published before the switch. DISCONNECTED and CONNECTION_ERROR also complete the
     * incoming-transfer subject and reset, so applicationState then reads INITIALIZING.
     */
    override fun startDiscovery(userName: String, endpointName: String) {
        reset()
        // Stored after reset(), which does not clear them, so they survive the reset at the start
        // of this call.
        mUserName = userName
        mEndpointName = endpointName
        var disposable: Disposable? = null
        disposable = Services.startDiscovery(userName, endpointName)
            .subscribe({ state ->
                Timber.d("%d startDiscovery onNext $state", logLevel)
                mCurrentState = state
                mConnectionObservable.onNext(mCurrentState)
                when (state) {
                    // CONNECTED is published above and only logged here; no transfer starts from
                    // this method.
                    ApplicationState.CONNECTED -> {
                        Timber.d("startDiscovery CONNECTED")
                    }
                    ApplicationState.DISCONNECTED -> {
                        mInTransferringObservable?.onComplete()
                        // reset() runs after the publish, so subscribers saw DISCONNECTED while
                        // the stored state becomes INITIALIZING.
                        reset()
                    }
                    ApplicationState.CONNECTION_ERROR -> {
                        mInTransferringObservable?.onComplete()
                        reset()
                    }
                    else -> {
                    }
                }
            }, { e ->
                Timber.d("%d startDiscovery onError ${e.localizedMessage}", logLevel)
                // Unlike the error path of startAdvertising, no CONNECTION_ERROR is published and
                // no subject is completed here; only reset() runs.
                reset()
                e.printStackTrace()
                disposables.remove(disposable)
            }, {
                Timber.d("%d startDiscovery onCompleted", logLevel)
                reset()
                disposables.remove(disposable)

            })
        disposables.add(disposable)
    }

    override fun stopDiscovery() {
        Services.stopDiscovery()
    }

    /**
     * Clears pending files first, then cancels in Services and resets receiver storage. After the
     * clear, the next internalSendItem call finds the queue empty and completes
     * mOutTransferringObservable. bnRItemQueue, mCurrentState and the sender storage are left as
     * they are.
     */
    override fun cancelSendingData() {
        Timber.d("cancel sending data")
        transferFileQueue.clear()
        Services.cancelSendingData()
        BNRReceiverStorage.reset()
    }

    /**
     * Sender-side counterpart of sendResponse, going through Services.senderSendResponse. Errors
     * are logged and the subscription is dropped from disposables.
     */
    internal fun senderSendResponse(data: ByteArray) {
        Timber.d("%d sendResponse...", logLevel)
        var disposable: Disposable? = null
        disposable = Services.senderSendResponse(data)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ _ ->
                Timber.d("%d sendResponse onNext", logLevel)
            }, { e ->
                Timber.e("%d SendResponse onError", logLevel)
                e.printStackTrace()
                disposables.remove(disposable)
            }, {
                disposables.remove(disposable)
            })
        disposables.add(disposable)
    }

    /**
     * Read from BNRSenderStorage on every access. The filters in createItemQueueAndSend and each
     * count call in processTransferStatus see the storage's current statuses, fetching the list
     * again each time.
     */
    private val mBnrItemList: List<BnRItem>
        get() = BNRSenderStorage.getBnrItemList()

    /**
     * The subject is stored before the queue starts, so progress emitted while the first item is
     * sent reaches it. The caller must subscribe right away, because a PublishSubject drops values
     * sent before subscription.
     */
    override fun startTransfer(isResending: Boolean): Observable<TransferInfoModel> {
        val resultPublish = PublishSubject.create<TransferInfoModel>()
        this.mTransferringObservable = resultPublish
        createItemQueueAndSend(isResending)
        return resultPublish
    }

    /**
     * Cancels through Services without touching either queue or any storage, unlike
     * cancelSendingData.
     */
    internal fun cancelSendingCurrentPayload() {
        Timber.e("DEVA7 cancelSendingCurrentPayload ++++")
        Services.cancelSendingData()
    }

    private fun createItemQueueAndSend(isResending: Boolean) {

        // The queue is rebuilt from scratch on each call, in storage-list order. Example: selected
        // A (SUCCEED), selected B (FAILED), selected C (PARTIALSUCCESS), selected E (SKIPPED) and
        // unselected D queue B then C.
        bnRItemQueue.clear()
        mBnrItemList.filter { it.isSelected && it.status != ItemStatus.SUCCEED && it.status != ItemStatus.SKIPPED}
            .forEach {
                bnRItemQueue.add(it)
            }
        Timber.d("DEVA7 createItemQueueAndSend createItemQueueAndSend")

        // Nothing starts while mContext is null, as it is before initialize; the subject returned
        // by startTransfer then gets no events from this call.
        mContext?.let { dequeueAndSend(it) }


    }

    /**
     * Starts at most one item per call. The next call comes from sendFilesWithParams when that
     * item's file stream ends, or from sendSettingItemBackup when the setting file is missing. An
     * empty queue just returns; the summary is emitted from sendFilesWithParams instead.
     */
    internal fun dequeueAndSend(context: Context) {
        Timber.d("dequeueAndSend with queue size = ${bnRItemQueue.size}")
        if (bnRItemQueue.isNotEmpty()) {
            currentSendingItem = bnRItemQueue.remove()
            Timber.d("item to send : ${currentSendingItem?.name}")
            when (currentSendingItem?.status){
                // An item already SUCCEED is skipped by recursing straight to the next one, adding
                // one stack frame per skipped item.
                ItemStatus.SUCCEED -> {
                    Timber.d("DEVA7 dequeueAndSend(context) currentSendingItem?.status == SUCCEED")
                    dequeueAndSend(context)
                }
                else -> {
                    val parentId = currentSendingItem?.id
                    // The chain continues only through branches that reach sendFilesWithParams or
                    // the missing-file path of sendSettingItemBackup. A null id, a null info, a
                    // PIMS type outside the four handled ones or an unknown category calls nothing
                    // further, so no next item is dequeued from here.
                    parentId?.let {
                        when (currentSendingItem?.category) {
                            BNRCategory.TYPE_PIMS -> {
                                // Returns at once: the PIMS file is sent later from a scheduled
                                // executor thread, not from this thread.
                                sendPIMSItemBackup(
                                    context,
                                    parentId,
                                    currentSendingItem!!.name,
                                    currentSendingItem!!.type.value)
                            }
                            BNRCategory.TYPE_MEDIA -> {
                                // info holds the per-file JSON entries for the item. It is passed
                                // with the item's own type, so photos, videos and other media keep
                                // their type on each FileItem.
                                currentSendingItem!!.info?.let {
                                    sendMultiMediaBackupFile(
                                        context,
                                        parentId,
                                        it,
                                        currentSendingItem!!.type.value)
                                }
                            }
                            BNRCategory.TYPE_APPLICATION -> {
                                currentSendingItem?.info?.let {
                                    sendApplicationItemBackup(
                                        context,
                                        parentId,
                                        it)
                                }
                            }
                            BNRCategory.TYPE_DOCUMENT -> {
                                currentSendingItem?.info?.let {
                                    sendDocumentItemBackup(
                                        context,
                                        parentId,
                                        it)
                                }
                            }
                            BNRCategory.TYPE_SETTING -> {
                                currentSendingItem?.let { sendSettingItemBackup(context, parentId) }
                            }
                            else -> {
                                Timber.w("Unwanted BNRCategory!")
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Called from sendFilesWithParams when updateParentItem with SUCCEED returns false.
     */
    internal fun getTransferStatus() {
        // The coroutine tells the peer 100%. processTransferStatus runs synchronously on the
        // calling thread.
        GlobalScope.launch {
            syncTransferStatus()
        }
        processTransferStatus()
    }

    private fun processTransferStatus() {
        // Counts only selected items. Zero selected gives 0 == 0 and a FAILED summary. Three
        // selected, all FAILED, gives FAILED. Three selected with one FAILED and two SUCCEED is
        // neither all-failed nor PARTIALSUCCESS, so the final else reports SUCCEED.
        if (mBnrItemList.count { it.isSelected && it.status == ItemStatus.FAILED } == mBnrItemList.count { it.isSelected }) {
            Timber.i("HHH TransferStatus transfer status failed")
            // The summary has type TYPE_NONE and fixed values and goes to mTransferringObservable,
            // the subject of the latest startTransfer. It is dropped if that subject is null or
            // already has no subscriber.
            mTransferringObservable?.onNext(
                TransferInfoModel(
                    BNRType.TYPE_NONE,
                    0L,
                    100,
                    ItemStatus.FAILED,
                    ""
                )
            )
        } else {
            // Any selected item marked PARTIALSUCCESS makes the whole transfer partial, whatever
            // the other items' statuses.
            if (mBnrItemList.any { it.isSelected && it.status == ItemStatus.PARTIALSUCCESS }) {
                Timber.i("HHH TransferStatus transfer status: partial success")
                mTransferringObservable?.onNext(
                    TransferInfoModel(
                        BNRType.TYPE_NONE,
                        0L,
                        100,
                        ItemStatus.PARTIALSUCCESS,
                        ""
                    )
                )
            } else {
                Timber.i("HHH TransferStatus transfer status: success")
                mTransferringObservable?.onNext(
                    TransferInfoModel(
                        BNRType.TYPE_NONE,
                        0L,
                        100,
                        ItemStatus.SUCCEED,
                        ""
                    )
                )
            }
        }
    }

    /**
     * Builds one FileItem for each unsent document whose file exists and is not empty; the size is
     * read now and the status is left to FileItem's default. For an empty array, 0..-1 is an empty
     * range, so sendFilesWithParams gets an empty list, the subject completes at once and the
     * parent is marked SUCCEED.
     */
    private fun sendDocumentItemBackup(context: Context, parentId: String, informations: JSONArray) {
        Timber.d("start send document file")
        val files = mutableListOf<FileItem>()
        for (i in 0..(informations.length()-1)) {
            try {
                // A JSONException from a missing key or a wrong type is logged, and only that
                // element is skipped.
                val childItem = informations.get(i) as JSONObject
                if (childItem.getInt("child_item_status") == ChildItemStatus.SUCCEED.value) {
                    continue
                }
                val filePath = File(childItem.getString("child_item_file_path"))
                // Missing or zero-length files are left out of the list, and their child status is
                // not changed here.
                if (!filePath.exists() || filePath.length() <= 0) {
                    continue
                }
                files.add(
                    FileItem(
                        childItem.getString("child_item_file_path"),
                        filePath.length(),
                        BNRType.TYPE_DOCUMENT.value,
                        "",
                        id = childItem.getString("child_item_id")
                    )
                )
            } catch (e: JSONException) {
                Timber.e("Exception $e")
            }
        }
        sendFilesWithParams(context, parentId, files)
    }

    /**
     * Extracts an APK for each selected app that has not been sent yet. A package that is no
     * longer installed is logged and skipped.
     */
    private fun sendApplicationItemBackup(
        context: Context,
        parentId: String,
        information: JSONArray
    ) {
        val packageManager = context.packageManager
        val files = mutableListOf<FileItem>()
        for (i in 0..(information.length()-1)) {
            try {
                val appItem = information.get(i) as JSONObject
                // Both the selection flag and the status are checked for each app; a missing
                // is_selected or child_item_status key throws JSONException and skips that app.
                if (!appItem.getBoolean("is_selected") || appItem.getInt("child_item_status") == ChildItemStatus.SUCCEED.value) {
                    continue
                }
                val packageName = appItem.getString("app_package_name")
                // getPackageInfo with flags 0 throws NameNotFoundException for a package that is
                // not installed. Otherwise extractToApk is given its PackageInfo and returns the
                // path of the file to send.
                val filePath = ApplicationManager.extractToApk(packageManager.getPackageInfo(packageName, 0))
                val file = File(filePath)
                if (!file.exists() || file.length() <= 0) {
                    continue
                }
                files.add(
                    FileItem(
                        filePath,
                        file.length(),
                        BNRType.TYPE_APPLICATION.value,
                        "",
                        ChildItemStatus.fromInt(appItem.getInt("child_item_status")) ?: ChildItemStatus.PENDING,
                        appItem.getString("child_item_id")
                    )
                )

            } catch (e: JSONException) {
                Timber.e("Exception $e")
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e("Exception $e")
            }
        }
        sendFilesWithParams(context, parentId, files)
    }

    private fun sendSettingItemBackup(context: Context, parentId: String) {
        Timber.d("start send Setting data")
        val files = mutableListOf<FileItem>()
        // Fixed path under Constants.ROOT_PATH; the list holds at most this one file.
        val filePath = Constants.ROOT_PATH + "/backup/setting.vsm"
        val file = File(filePath)
        if (file.exists() && file.length() > 0) {
            files.add(
                FileItem(
                    filePath,
                    file.length(),
                    BNRType.TYPE_SETTING.value,
                    ""
                )
            )
            sendFilesWithParams(context, parentId, files)
        } else {
            Timber.w("file $filePath doesn't exist")
            dequeueAndSend(context)
        }
    }

    /**
     * Maps the four PIMS types to their file names under the backup folder and sends after a 200
     * ms delay on a new single-thread executor. Calling shutdown() right after schedule still lets
     * the delayed task run, because ScheduledThreadPoolExecutor keeps delayed tasks after shutdown
     * by default; the thread then ends. Any other type schedules nothing.
     */
    private fun sendPIMSItemBackup(context: Context, parentId: String, itemName: String, type: Int) {
        if (type == BNRType.TYPE_CONTACT.value) {
            // Example: a contact item sends ROOT_PATH + "/backup/contact.vsm" from the executor
            // thread about 200 ms after this call returns.
            val ses = Executors.newSingleThreadScheduledExecutor()
            ses.schedule(
                {
                    sendPIMSFile(
                        context, parentId, "/contact.vsm", type
                    )
                },
                200,
                TimeUnit.MILLISECONDS
            )
            ses.shutdown()
        }else if (type == BNRType.TYPE_MESSAGE.value){
            val ses = Executors.newSingleThreadScheduledExecutor()
            ses.schedule(
                {
                    sendPIMSFile(
                        context, parentId, "/message.vsm", type
                    )
                },
                200,
                TimeUnit.MILLISECONDS
            )
            ses.shutdown()
        }
        else if (type == BNRType.TYPE_CALLLOG.value){
            val ses = Executors.newSingleThreadScheduledExecutor()
            ses.schedule(
                {
                    sendPIMSFile(
                        context, parentId, "/call_log.vsm", type
                    )
                },
                200,
                TimeUnit.MILLISECONDS
            )
            ses.shutdown()
        }
        else if (type == BNRType.TYPE_CALENDAR.value){
            val ses = Executors.newSingleThreadScheduledExecutor()
            ses.schedule(
                {
                    sendPIMSFile(
                        context, parentId, "/calendar.vsm", type
                    )
                },
                200,
                TimeUnit.MILLISECONDS
            )
            ses.shutdown()
        }
    }

    private fun sendMultiMediaBackupFile(
        context: Context,
        parentId: String,
        infos: JSONArray,
        type: Int
    ) {
        // Same filtering as documents, except that entries lacking child_item_file_path or
        // child_item_id are skipped before any getString.
        Timber.d("HHH start send Media data $infos and type: $type")
        val files = mutableListOf<FileItem>()
        for (i in 0..(infos.length()-1)) {
            try {
                val childItem = infos.get(i) as JSONObject
                if (childItem.getInt("child_item_status") == ChildItemStatus.SUCCEED.value) {
                    continue
                }
                // Checking both keys up front means such an entry is skipped quietly instead of
                // going through the JSONException log.
                if (!(childItem.has("child_item_file_path") && childItem.has("child_item_id"))){
                    continue
                }
                val filePath = File(childItem.getString("child_item_file_path"))
                if (!filePath.exists() || filePath.length() <= 0) {
                    continue
                }
                files.add(
                    FileItem(
                        childItem.getString("child_item_file_path"),
                        filePath.length(),
                        type,
                        "",
                        ChildItemStatus.fromInt(childItem.getInt("child_item_status")) ?: ChildItemStatus.PENDING,
                        childItem.getString("child_item_id")
                    )
                )
            } catch (e: JSONException) {
                Timber.e("Exception $e")
            }
        }
        sendFilesWithParams(context, parentId, files)
    }

    private fun sendPIMSFile(
        context: Context,
        parentId: String,
        filePath: String,
        type: Int
    ) {
        // Unlike the other builders, this one does not check that the file exists. File.length()
        // returns 0 for a missing file, and opening it in internalSendItem then throws
        // FileNotFoundException. The file is skipped, the queue empties, and sendFilesWithParams
        // marks the parent SUCCEED.
        Timber.d("start send PIMS === $filePath === data")
        // Example: "/message.vsm" becomes ROOT_PATH + "/backup/message.vsm".
        val completePath = Constants.ROOT_PATH + "/backup" + filePath
        val file = File(completePath)
        val fileParams = listOf(
            FileItem(
                completePath,
                file.length(),
                type,
                ""
            ))
        sendFilesWithParams(context, parentId, fileParams)
    }

    /**
     * Connects the file stream back to the item queue. The parent is marked INPROGRESS, progress
     * models are forwarded, and either end of the stream dequeues the next BnRItem.
     */
    private fun sendFilesWithParams(context: Context, parentId: String, params: List<FileItem>) {
        var disposable: Disposable? = null
        BNRSenderStorage.updateParentItem(parentId, ItemStatus.INPROGRESS)
        // sendFiles runs synchronously here, queuing the files and starting the first PUSH_FILE
        // before subscribeOn(io) attaches this subscriber. onNext values emitted in that gap are
        // lost, but an early completion still arrives.
        disposable = sendFiles(parentId, params).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe({
                when (it.status) {
                    // Only INPROGRESS models reach mTransferringObservable; other statuses are
                    // just logged. Each one also launches SendTransferProgressCoroutine in
                    // GlobalScope, and those launches are not awaited or tied to any lifecycle.
                    ItemStatus.INPROGRESS -> {
                        mTransferringObservable?.onNext(it)
                        GlobalScope.launch {
                            SendTransferProgressCoroutine(it).run()
                        }
                    }
                    else -> {
                        Timber.d("Item status ${it.status}")
                    }
                }
            }, {
                Timber.e("error = $it")
                disposables.remove(disposable)
                // On error the parent becomes FAILED and the queue moves on; no summary is emitted
                // on this path.
                BNRSenderStorage.updateParentItem(parentId, ItemStatus.FAILED)
                Timber.d("DEVA7 sendFiles on error")
                dequeueAndSend(context)
            }, {
                disposables.remove(disposable)
                Timber.d("DEVA7 sendFiles on success")
                // dequeueAndSend runs before the parent is marked SUCCEED, so the next item's work
                // starts first. getTransferStatus runs only when updateParentItem returns false.
                dequeueAndSend(context)
                if (!BNRSenderStorage.updateParentItem(parentId, ItemStatus.SUCCEED)) {
                    getTransferStatus()
                }

            })
        disposables.add(disposable)
    }

    /**
     * Sets INITIALIZING without publishing it on mConnectionObservable, then clears receiver
     * storage and the pending file queue. bnRItemQueue, currentSendingItem and all subjects are
     * kept. Runs at the start of advertising and discovery and again when either ends or fails.
     */
    internal fun reset() {
        Timber.e("reset all")
        mCurrentState =
            ApplicationState.INITIALIZING
        BNRReceiverStorage.reset()
        transferFileQueue.clear()
    }
}
