/*
 * Restores the items named in a JSON import list, one at a time, as a foreground service, and
 * reports progress through local broadcasts and a notification. onStartCommand reads the list,
 * fills itemQueue, gives each item an equal share of 0–100 percent, goes foreground and calls
 * dequeueAndRestore. That method pops the next item into currentItem and restores it in a
 * coroutine, and the completion entry points lead back to it until the queue is empty, which
 * triggers cleanup and the final result. The observe methods subscribe to a manager's watcher and
 * turn counted child entries into an overall percentage through publishRestorationInfo, which also
 * keeps the last report so a status ping can replay it. While the setup wizard runs, notifications
 * and the final result can be held back until user_setup_complete is set.
 */
package com.obritra.android.movetovsmart.ui.modules.receiver

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.os.SystemClock
import android.provider.Settings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obritra.android.movetovsmart.data.calendar.CalendarManager
import com.obritra.android.movetovsmart.data.call.CallLogManager
import com.obritra.android.movetovsmart.data.contact.ContactManager
import com.obritra.android.movetovsmart.data.message.MessageManager
import com.obritra.android.movetovsmart.data.models.DeviceStatus
import com.obritra.android.movetovsmart.data.models.ImportItemStatus
import com.obritra.android.movetovsmart.data.models.ImportUserDataModel
import com.obritra.android.movetovsmart.data.models.RestorationInformationModel
import com.obritra.android.movetovsmart.data.models.RestorationStatus
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference
import com.obritra.android.movetovsmart.utils.CommonUtils
import com.obritra.android.movetovsmart.utils.Constants
import com.obritra.android.movetovsmart.utils.createNotification
import com.obritra.android.movetovsmart.utils.showNotification
import dagger.android.AndroidInjection
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ImportUserDataService : Service() {

    companion object {
        /**
         * A client sends ACTION_PING through LocalBroadcastManager; a plain ping gets ACTION_PONG
         * back, which shows the service is running with its receiver registered, while a ping with
         * getRestoreStatus=true gets the last restoration info instead.
         */
        const val ACTION_PING = "com.obritra.movetovsmart.ping"
        const val ACTION_PONG = "com.obritra.movetovsmart.pong"
    }

    @Inject
    lateinit var prefs: ETSharedPreference

    /**
     * Last report built by publishRestorationInfo; it stays null until the first publish, so a
     * status ping sent before any progress gets no reply at all.
     */
    private var restorationInfo: RestorationInformationModel? = null
    internal lateinit var currentItem: ImportUserDataModel
    /**
     * FIFO of items not yet started, while listRestoreItem keeps the whole list for item indexes
     * and for counting successes at the end.
     */
    private val itemQueue: Queue<ImportUserDataModel> = LinkedList()
    internal var listRestoreItem: List<ImportUserDataModel> = listOf()
    private val disposables = mutableSetOf<Disposable>()
    /**
     * Last progress value broadcast; -1 lets the first call with any progress from 0 upward
     * through the duplicate check.
     */
    private var currentProgress = -1
    /**
     * Each item's share of the overall percentage, e.g. 4 items give 25.0.
     */
    internal var percentPerItem = 0.toDouble()
    /**
     * Child entries counted so far for currentItem; each observe method resets it to 0 before
     * subscribing.
     */
    var currentChildrenItemCount = 0
    private var launchedByWizard: Boolean = false

    /**
     * Registered only when onStartCommand finds a non-empty list, and unregistered when the queue
     * drains, after the delayed wizard result, and in onDestroy.
     */
    private val pingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context?.let {
                if (intent?.action.equals(ACTION_PING, ignoreCase = true)) {
                    if (intent?.getBooleanExtra("getRestoreStatus", false) == true) {
                        restorationInfo?.let { sendRestorationInfo(it) }
                    } else {
                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(
                                Intent(ACTION_PONG)
                            )
                    }
                }
            }
        }
    }

    override fun onCreate() {
        Timber.d("ImportUserDataService created !!!")
        // Inject myself so that all members of service marked by Inject annotation will be initialized
        AndroidInjection.inject(this)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Written before anything else, so the device shows as restoring while the list is read.
        // FREE is written when the queue drains or when the list turns out empty.
        prefs["deviceBnRStatus"] = DeviceStatus.BNRStatus.ON_RESTORE.value
        Timber.d("onStartCommand called +++")
        // Reset so that the first report of a new run is not swallowed for repeating the last
        // progress value of an earlier run.
        currentProgress = -1
        listRestoreItem = getImportList()
        if (listRestoreItem.isEmpty()) {
            prefs["deviceBnRStatus"] = DeviceStatus.BNRStatus.FREE.value
            // An empty list counts as DONE_ALL in checkRestorationStatus; no foreground
            // notification is started and the ping receiver is never registered on this path.
            checkRestorationStatus()
            return Service.START_NOT_STICKY
        }
        // Cleared so that items left from an earlier start are not restored along with the new
        // list.
        itemQueue.clear()
        listRestoreItem.forEach {
            itemQueue.add(it)
        }
        // The list is known to be non-empty here, so the division is safe; e.g. 3 items give
        // 33.33… percent each.
        percentPerItem = 1.0 / listRestoreItem.size * 100
        launchedByWizard = intent.getBooleanExtra("launch_by_wizard", false)
        // Initial IN_PREPARING notification: 0 of size items done, showing the first item's type
        // and name; 1001 is the same id that startForeground and every report in this service use.
        val notification = applicationContext.createNotification(
            RestorationInformationModel(
                1001,
                0,
                listRestoreItem.size,
                listRestoreItem[0].type,
                listRestoreItem[0].itemName,
                "",
                0,
                RestorationStatus.IN_PREPARING
            )
        )
        // Stays IN_PROGRESS until checkRestorationStatus writes DONE_ALL, DONE_PARTIAL or
        // DONE_FAILED.
        prefs["restoreResult"] = RestorationStatus.IN_PROGRESS.value
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(pingReceiver, IntentFilter(ACTION_PING))
        // Foreground is started before the first item is dequeued, so the service is already
        // foreground while restoring.
        startForeground(1001, notification)
        dequeueAndRestore()
        return Service.START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Returns an empty list when ROOT_PATH/restore/importList.vsm does not exist; because
     * cleanStorageAfterRestore deletes all of ROOT_PATH, a later start after a finished run takes
     * this path.
     */
    private fun getImportList(): List<ImportUserDataModel> {
        val filePath = Constants.ROOT_PATH + "/restore/importList.vsm"
        val file = File(filePath)
        if (!file.exists()) {
            return listOf()
        }
        val jsonObject = CommonUtils.parseGoogleJsonFile(file)
        val gson = GsonBuilder().create()
        val listType = object : TypeToken<List<ImportUserDataModel>>() {}.type
        // Gson returns null for a JSON null, which falls back to an empty list here.
        return gson.fromJson<List<ImportUserDataModel>>(jsonObject.toString(), listType) ?: listOf()
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("ImportUserDataService destroy !!!")
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pingReceiver)
    }

    /**
     * Calls whose progress equals the last one sent are dropped, so only changes in the integer
     * percentage are broadcast; e.g. 25.4 and 25.9 both become 25 and the second is ignored.
     */
    internal fun publishRestorationInfo(
        itemDone: Int,
        totalItem: Int,
        progress: Int,
        itemName: String,
        itemType: Int,
        extraDes: String,
        status: RestorationStatus
    ) {
        if (currentProgress == progress) {
            return
        }
        currentProgress = progress
        val restoration =
            RestorationInformationModel(
                1001,
                itemDone,
                totalItem,
                itemType,
                itemName,
                extraDes,
                progress,
                status
            )
        sendRestorationInfo(restoration)
        // Stored after the broadcast so a later getRestoreStatus ping replays this exact report.
        this.restorationInfo = restoration
        if (shouldShowNotification()) {
            applicationContext.showNotification(restoration)
        }
    }

    /**
     * Receivers listen for this action and read the model from the restorationInfo extra.
     */
    private fun sendRestorationInfo(restoration: RestorationInformationModel) {
        val intent = Intent("com.obritra.android.movetovsmart.restoration")
        intent.putExtra("restorationInfo", restoration)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    /**
     * Returns false only when the service was launched by the wizard, user_setup_complete is still
     * 0 and killUIInWizard is false; any other combination shows the notification.
     */
    private fun shouldShowNotification(): Boolean {
        if (
            launchedByWizard && Settings.Secure.getInt(applicationContext.contentResolver, "user_setup_complete", 0) == 0
        ) {
            if (prefs.getBoolean("killUIInWizard", false)) {
                return true
            }
            return false
        }
        return true
    }

    // in this case, restoration is done but SUW still running. Now wait ...
    private fun noticeRestorationResultAfterDelay(restoration: RestorationInformationModel) {
        // Runs on an IO coroutine and blocks that thread, checking user_setup_complete once a
        // minute until it is set; only then are the notification and broadcast sent, the receiver
        // unregistered and foreground left with the notification kept.
        Timber.d("noticeRestorationResultAfterDelay +++++++++++++++")
        do {
            if (Settings.Secure.getInt(applicationContext.contentResolver, "user_setup_complete", 0) != 0) {
                break
            } else {
                Timber.d("SUW still running .......................")
            }
            Timber.d("wait 60 seconds .........................")
            Thread.sleep(60_000)
        } while (true)
        applicationContext.showNotification(restoration)
        sendRestorationInfo(restoration)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pingReceiver)
        stopForeground(false)
    }

    /**
     * Classifies the run from the status fields of the objects in listRestoreItem, so the restore
     * code must mark those same objects SUCCESS.
     */
    private fun checkRestorationStatus() {
        val successList: MutableList<ImportUserDataModel> = mutableListOf()
        listRestoreItem.forEach {
            if (it.status == ImportItemStatus.SUCCESS) {
                successList.add(it)
            }
        }
        val resultRestoration: RestorationInformationModel
        // All items successful, or an empty list, give DONE_ALL; e.g. 3 items with 2 successes
        // give DONE_PARTIAL, and 0 successes of a non-empty list give DONE_FAILED.
        if (successList.size == listRestoreItem.size || listRestoreItem.isEmpty()) {
            resultRestoration =
                RestorationInformationModel(
                    1001,
                    0,
                    0,
                    0,
                    "",
                    "",
                    100,
                    RestorationStatus.DONE_ALL
                )
            prefs["restoreResult"] = RestorationStatus.DONE_ALL.value
        } else if (successList.size in 1 until listRestoreItem.size) {
            resultRestoration =
                RestorationInformationModel(
                    1001,
                    0,
                    0,
                    0,
                    "",
                    "",
                    100,
                    RestorationStatus.DONE_PARTIAL
                )
            prefs["restoreResult"] = RestorationStatus.DONE_PARTIAL.value
        } else {
            resultRestoration =
                RestorationInformationModel(
                    1001,
                    0,
                    0,
                    0,
                    "",
                    "",
                    100,
                    RestorationStatus.DONE_FAILED
                )
            prefs["restoreResult"] = RestorationStatus.DONE_FAILED.value
        }
        // Only when launched by the wizard with killUIInWizard set and setup still incomplete is
        // the result deferred to the polling coroutine; this return skips the broadcast below,
        // which the poller sends later.
        if (launchedByWizard && prefs.getBoolean("killUIInWizard", false)) {
            if (Settings.Secure.getInt(applicationContext.contentResolver, "user_setup_complete", 0) == 0) {
                GlobalScope.launch(Dispatchers.IO) { noticeRestorationResultAfterDelay(resultRestoration) }
                return
            }
        }
        sendRestorationInfo(resultRestoration)
        // When the notification is suppressed the service stays foreground here; on the
        // drained-queue path dequeueAndRestore calls stopForeground(false) right after anyway.
        if (shouldShowNotification()) {
            applicationContext.showNotification(resultRestoration)
            stopForeground(false)
        }
    }

    /**
     * Disposes the watcher subscriptions first so no progress arrives after the result, marks the
     * device FREE, deletes the temp tree and only then computes and sends the final result.
     */
    internal fun dequeueAndRestore() {
        if (itemQueue.size == 0) {
            Timber.d("NO ITEM LEFT")
            unSubscribe()
            prefs["deviceBnRStatus"] = DeviceStatus.BNRStatus.FREE.value
            cleanStorageAfterRestore()
            // checkRestorationStatus will send the result broadcast
            checkRestorationStatus()
            // stop this foreground without removing notification
            stopForeground(false)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pingReceiver)
            return
        }
        // remove() cannot throw here because the queue was checked to be non-empty; currentItem is
        // read by every observer, so it must be set before the coroutine starts.
        currentItem = itemQueue.remove()
        // Dispatchers.Default keeps the restore work off the main thread.
        GlobalScope.launch(Dispatchers.Default) {
            // The body restores an item of any type, observing its progress where the type has a
            // watcher, and its continuation dequeues the next item.
            dequeueAndRestoreItem(this@ImportUserDataService)
        }
    }

    /**
     * Restores currentItem in the coroutine that the member dequeueAndRestore() launched.
     */
    private suspend fun CoroutineScope.dequeueAndRestoreItem(service: ImportUserDataService) =
        service.dequeueAndRestore(this)

    // Continuations of the body, on the main thread: each one dequeues the next item.
    internal suspend fun onContactRestored() = DequeueAndRestoreStep2(DequeueAndRestoreScope(this))()
    internal suspend fun onMessageRestored() = DequeueAndRestoreStep4(DequeueAndRestoreScope(this))()
    internal suspend fun onCalendarRestored() = DequeueAndRestoreStep7(DequeueAndRestoreScope(this))()
    internal suspend fun onPhotoRestored() = DequeueAndRestoreStep8(DequeueAndRestoreScope(this))()
    internal suspend fun onVideoRestored() = DequeueAndRestoreStep9(DequeueAndRestoreScope(this))()
    internal suspend fun onMusicRestored() = DequeueAndRestoreStep10(DequeueAndRestoreScope(this))()
    internal suspend fun onVoiceRestored() = DequeueAndRestoreStep11(DequeueAndRestoreScope(this))()
    internal suspend fun onDocumentRestored() = DequeueAndRestoreStep12(DequeueAndRestoreScope(this))()
    internal suspend fun onApplicationRestored() = DequeueAndRestoreStep14(DequeueAndRestoreScope(this))()
    internal suspend fun onSettingRestored() = DequeueAndRestoreStep15(DequeueAndRestoreScope(this))()

    /**
     * The call-log item is finished once CallLogRestorationConsumer has counted all its entries;
     * the launcher dequeues the next item on the main thread.
     */
    internal suspend fun onItemImportFinished(itemIndex: Int) = coroutineScope {
        Timber.d("item $itemIndex restored")
        with(ObserveCallLogRestorationLauncher(ObserveCallLogRestorationScope(this@ImportUserDataService))) {
            this@coroutineScope.invoke()
        }
    }

    /**
     * Every emission counts one contact whatever its Boolean value; e.g. with 4 items (25 each),
     * index 1, count 200 and 50 counted, progress is 1*25 + (0.25*100*25)/100 = 31.25, published
     * as 31.
     */
    fun observeContactRestoration() {
        Timber.d("observe restoration of ${currentItem.itemName}")
        currentChildrenItemCount = 0
        val disposable = ContactManager.watcher
            .subscribeOn(Schedulers.io())
            .subscribe(object : Consumer<Boolean> {
                override fun accept(t: Boolean?) {
                    currentChildrenItemCount++
                    var progress = listRestoreItem.indexOf(currentItem) * percentPerItem + (
                            ((currentChildrenItemCount / currentItem.count.toDouble()) * 100) * percentPerItem
                            ) / 100
                    publishRestorationInfo(
                        listRestoreItem.indexOf(currentItem),
                        listRestoreItem.size,
                        progress.toInt(),
                        currentItem.itemName,
                        currentItem.type,
                        "",
                        RestorationStatus.IN_PROGRESS
                    )
                }
            })
        disposables.add(disposable)
    }

    /**
     * Same progress formula as contacts, but each emission adds its value t, the number of
     * conversations imported in that step.
     */
    fun observeMessageRestoration() {
        Timber.d("observe restoration of ${currentItem.itemName}")
        currentChildrenItemCount = 0
        val disposable = MessageManager.watcher
            .subscribeOn(Schedulers.io())
            .subscribe(object : Consumer<Int> {
                override fun accept(t: Int) {
                    Timber.d("a conversation was imported")
                    currentChildrenItemCount += t
                    var progress = listRestoreItem.indexOf(currentItem) * percentPerItem + (
                            ((currentChildrenItemCount / currentItem.count.toDouble()) * 100) * percentPerItem
                            ) / 100
                    publishRestorationInfo(
                        listRestoreItem.indexOf(currentItem),
                        listRestoreItem.size,
                        progress.toInt(),
                        currentItem.itemName,
                        currentItem.type,
                        "",
                        RestorationStatus.IN_PROGRESS
                    )
                }
            })
        disposables.add(disposable)
    }

    fun observeCallLogRestoration(itemIndex: Int) {
        Timber.d("observe restoration of ${currentItem.itemName}")
        currentChildrenItemCount = 0
        // Call log updates are throttled to at most one per second, but every emitted count is
        // still added; the consumer finishes the item once all of its entries are counted.
        val startTime = Ref.LongRef().apply { element = SystemClock.elapsedRealtime() }
        // minimum time between two progress updates, in milliseconds
        val updateInterval = 1000
        // itemIndex is handed to the consumer, which passes it to onItemImportFinished once the
        // call-log item is complete.
        val disposable = CallLogManager.watcher
            .subscribeOn(Schedulers.io())
            .subscribe(CallLogRestorationConsumer(this, startTime, updateInterval, itemIndex))
        disposables.add(disposable)
    }

    /**
     * Same progress formula, with each emission adding t calendar events to the count.
     */
    fun observeCallendarRestoration() {
        Timber.d("observe restoration of ${currentItem.itemName}")
        currentChildrenItemCount = 0
        val disposable = CalendarManager.watcher
            .subscribeOn(Schedulers.io())
            .subscribe(object : Consumer<Int> {
                override fun accept(t: Int) {
                    Timber.d("a event was added")
                    currentChildrenItemCount += t
                    var progress = listRestoreItem.indexOf(currentItem) * percentPerItem + (
                            ((currentChildrenItemCount / currentItem.count.toDouble()) * 100) * percentPerItem
                            ) / 100
                    publishRestorationInfo(
                        listRestoreItem.indexOf(currentItem),
                        listRestoreItem.size,
                        progress.toInt(),
                        currentItem.itemName,
                        currentItem.type,
                        "",
                        RestorationStatus.IN_PROGRESS
                    )
                }
            })
        disposables.add(disposable)
    }

    /**
     * Deletes the whole ROOT_PATH tree, including the restore folder and its import list, not just
     * the files of this run.
     */
    private fun cleanStorageAfterRestore() {
        Timber.d("start delete temp files")
        val file = File(Constants.ROOT_PATH)
        file.deleteRecursively()
    }

    /**
     * Clearing the set after disposal means a later run starts with no stale subscriptions.
     */
    private fun unSubscribe() {
        Timber.d("unSubscribe all rx observable")
        disposables.forEach {
            it.dispose()
        }
        disposables.clear()
    }
}

/**
 * Holds the service for the continuations DequeueAndRestoreStepN.
 */
internal class DequeueAndRestoreScope(val service: ImportUserDataService)

/**
 * Holds the service for ObserveCallLogRestorationLauncher.
 */
internal class ObserveCallLogRestorationScope(val service: ImportUserDataService)
