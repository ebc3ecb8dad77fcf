/*
 * Drives the sender side of a phone-to-phone transfer against a simulated receiving phone, from
 * Nearby connection through backup to the per-file result. Content providers registered in setUp
 * serve contacts, messages and call logs out of the static rows map. A MediaStore row carries one
 * photo file. Peer advertises under SERVICE and answers each command the sender sends. The app's
 * NearbyConnectionManager discovers it, and each test waits for the connected state before using
 * the view model or the activity. Every wait goes through idleUntil, which runs the main looper
 * until a condition holds, and tearDown removes the listeners one test leaves in the process-wide
 * core.
 */
package com.obritra.android.movetovsmart.ui.modules.sender

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.ContextWrapper
import android.database.MatrixCursor
import android.net.Uri
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.contentValuesOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.google.android.gms.nearby.connection.Strategy
import com.obritra.android.movetovsmart.EasyTransferApp
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.core.managers.NearbyConnectionManager
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.DeviceStatus
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.Constants
import com.obritra.android.movetovsmart.utils.DeviceProfileUtils
import com.obritra.android.movetovsmart.utils.ETCommandFactory
import com.obritra.android.movetovsmart.utils.payload
import com.obritra.android.movetovsmart.utils.toProtobufByteArray
import com.obritra.android.protobuf.ETModel
import io.reactivex.disposables.Disposable
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SenderJobTest {
    /** A provider answering each query with the rows put under its authority and path. */
    class RowsProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            (rows["${uri.authority}${uri.path}"] ?: emptyList()).let { list ->
                val columns = projection ?: list.flatMap { it.keys }.distinct().toTypedArray()
                MatrixCursor(columns).apply { list.forEach { row -> addRow(columns.map { row[it] }) } }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The receiving phone, played through the Nearby stand-in: it answers what the sender asks. */
    inner class Peer(private val failingFile: String?) {
        /**
         * A fresh ContextWrapper gives this client its own Context object, so it does not share a
         * side of the link with clients made from app itself.
         */
        private val context = ContextWrapper(app)
        private val client = Nearby.getConnectionsClient(context)
        /**
         * Maps a payload id to the file's base name, as announced by PUSHFILENAME before the
         * file's bytes arrive.
         */
        private val pushed = HashMap<Long, String>()
        /**
         * Base name mapped to the cached file the receiver wrote, e.g. "beach.jpg" to
         * cacheDir/nearby/<payloadId>. Only successful transfers enter it.
         */
        val received = HashMap<String, File>()
        val failedChildIds = ArrayList<String>()
        var readyBitPattern: Int? = null

        private val payloads = object : PayloadCallback() {
            override fun onPayloadReceived(endpointId: String, payload: Payload) {
                // File payloads are not commands; their arrival is followed in
                // onPayloadTransferUpdate instead.
                if (payload.type != Payload.Type.BYTES) return
                val cmd = payload.asBytes()!!.payload().command
                val reply = when (cmd.cmdCase) {
                    ETModel.AnyCommand.CmdCase.GETPROFILE -> DeviceProfileUtils.buildDeviceProfile(app).toProtobufByteArray()
                    ETModel.AnyCommand.CmdCase.GETDEVICESTATUS -> ETModel.NearByPayload.newBuilder().setResponse(
                        ETModel.AnyResponse.newBuilder().setCode(ETModel.ResponseCode.OK).setDeviceStatus(
                            ETModel.DeviceStatusResponse.newBuilder().setFreeSpace(8_000_000_000L).setBatteryLevel(80)
                                .setBnrStatus(ETModel.BNRStatus.FREE).setFriendlyName("New phone"))
                    ).build().toByteArray()
                    ETModel.AnyCommand.CmdCase.PUSHFILENAME -> {
                        // Only the last path segment is kept, so "/x/backup/contact.vsm" is stored
                        // as "contact.vsm", the key that the tests look up.
                        val name = File(cmd.pushFileName.fileName).name
                        pushed[cmd.pushFileName.payloadId] = name
                        // The receiving side cannot store this file: its copy's place is taken.
                        if (name == failingFile) File(app.cacheDir, "nearby/${cmd.pushFileName.payloadId}").mkdirs()
                        ETCommandFactory.buildAnyResponse(ETModel.ResponseCode.OK)
                    }
                    ETModel.AnyCommand.CmdCase.BACKUPREADY -> {
                        readyBitPattern = cmd.backupReady.bitPattern
                        ETCommandFactory.buildAnyResponse(ETModel.ResponseCode.OK)
                    }
                    ETModel.AnyCommand.CmdCase.FILETRANSFERFAILED -> {
                        failedChildIds.add(cmd.fileTransferFailed.childId)
                        ETCommandFactory.buildAnyResponse(ETModel.ResponseCode.OK)
                    }
                    else -> return
                }
                client.sendPayload(endpointId, Payload.fromBytes(reply))
            }

            override fun onPayloadTransferUpdate(endpointId: String, update: PayloadTransferUpdate) {
                val name = pushed[update.payloadId]
                // An id that PUSHFILENAME never announced is ignored. So is a transfer that ends
                // in failure, which keeps a failed file's name out of received.
                if (name != null && update.status == PayloadTransferUpdate.Status.SUCCESS) {
                    received[name] = File(app.cacheDir, "nearby/${update.payloadId}")
                }
            }
        }

        fun advertise() {
            client.startAdvertising("New phone", SERVICE, object : ConnectionLifecycleCallback() {
                override fun onConnectionInitiated(endpointId: String, info: ConnectionInfo) {
                    // Accepts every connection request and hands all of its payloads to the
                    // command handler above.
                    client.acceptConnection(endpointId, payloads)
                }
                override fun onConnectionResult(endpointId: String, resolution: ConnectionResolution) {}
                override fun onDisconnected(endpointId: String) {}
            }, AdvertisingOptions.Builder().setStrategy(Strategy.P2P_POINT_TO_POINT).build())
        }

        fun stop() {
            // Ending both advertising and endpoints leaves no advertiser for the next test's
            // discovery to find.
            client.stopAdvertising()
            client.stopAllEndpoints()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The byte values run 0..250 and repeat, so a copy that is cut short or shifted by even one
     * byte fails the array comparison.
     */
    private val photoBytes = ByteArray(300_000) { (it % 251).toByte() }
    private lateinit var photo: File
    /**
     * Nullable so tearDown can run even when a test fails before creating its peer.
     */
    private var peer: Peer? = null

    @Before
    fun setUp() {
        // Calendar is left out on purpose; the activity test depends on exactly one permission
        // still missing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers the data directory with 1,000,000 blocks, of which 500,000 are free and
        // available, so code reading its StatFs sees nonzero free space.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        photo = File(app.filesDir, "beach.jpg").apply { writeBytes(photoBytes) }
        // The map lives in the companion object and outlives each test, so the previous test's
        // rows must go first.
        rows.clear()
        // One contact, id 1, whose entity rows give a structured name and a mobile number.
        rows["com.android.contacts/contacts"] = listOf(mapOf("_id" to 1L))
        rows["com.android.contacts/raw_contact_entities"] = listOf(
            mapOf("mimetype" to StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME to "Ann Lee",
                StructuredName.GIVEN_NAME to "Ann", StructuredName.FAMILY_NAME to "Lee"),
            mapOf("mimetype" to Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to "0901234567", Phone.TYPE to Phone.TYPE_MOBILE))
        // Thread 7 links through recipient id 1 to the canonical address, which is the same number
        // as the SMS and the call log entry.
        rows["sms/conversations"] = listOf(mapOf("thread_id" to "7"))
        rows["mms-sms/conversations"] = listOf(mapOf("_id" to "7", "recipient_ids" to "1"))
        rows["mms-sms/canonical-address/1"] = listOf(mapOf("address" to "0901234567"))
        rows["sms"] = listOf(mapOf("address" to "0901234567", "date" to "1700000000000", "type" to "1", "subject" to null,
            "body" to "See you at 8", "service_center" to null, "read" to "1", "status" to "-1", "locked" to "0",
            "date_sent" to "1700000000000", "sub_id" to "1"))
        rows["call_log/calls"] = listOf(mapOf("number" to "0901234567", "date" to "1700000100000", "duration" to "42",
            "type" to "2", "new" to "0", "is_read" to 1))
        // Robolectric creates the provider instances itself, so all four authorities read the
        // shared static map rather than data passed in.
        listOf("com.android.contacts", "sms", "mms-sms", "call_log").forEach { Robolectric.setupContentProvider(RowsProvider::class.java, it) }
        // The inserted row's _data points at the real file written above, with its true size.
        com.obritra.android.movetovsmart.Phone.setUpSettings(app).insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValuesOf(
            "_display_name" to photo.name, "_size" to photo.length(), "_data" to photo.absolutePath, "mime_type" to "image/jpeg",
            "date_added" to "1700000000", "date_modified" to "1700000000"))
        Settings.Global.putString(app.contentResolver, Settings.Global.DEVICE_NAME, "New phone")
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        // The app's own Application starts these itself.
        if (app !is EasyTransferApp) {
            Constants.initialize(app)
            CoreHandler.initialize(app)
        }
    }

    @After
    fun tearDown() {
        // Stop the peer before the services, so that nothing answers late into the teardown.
        peer?.stop()
        Services.stopAll()
        // Runs whatever the stops posted to the main thread before the listeners are disposed.
        shadowOf(Looper.getMainLooper()).idle()
        // The app starts the core once per process: the next test's start must not find these listeners.
        @Suppress("UNCHECKED_CAST")
        (NearbyConnectionManager::class.java.getDeclaredField("disposables").apply { isAccessible = true }
            .get(CoreHandler.nearbyConnectionManager) as MutableSet<Disposable>).apply { forEach { it.dispose() }; clear() }
    }

    /** The sending job as its screens drive it: profile, backup, receiver status, restore info, files. */
    private fun send(failingFile: String?, deleted: File? = null): SenderViewModel {
        // The peer must be advertising before discovery starts; waiting for CONNECTED makes every
        // later command reach it.
        peer = Peer(failingFile).apply { advertise() }
        CoreHandler.nearbyConnectionManager.startDiscovery("Old phone", SERVICE)
        idleUntil("the connection") { CoreHandler.nearbyConnectionManager.applicationState == ApplicationState.CONNECTED }
        val viewModel = SenderViewModel()

        // Each step waits for the previous one's result: the backup needs the profile, and the
        // restore info needs the finished backup list.
        viewModel.sendGetProfile()
        idleUntil("the receiver's profile") { viewModel.remoteProfileAvailable.value == true }
        viewModel.prepareBackupData(app)
        idleUntil("the backup") { viewModel.backupDataAvailable.value != null }
        assertEquals(true, viewModel.backupDataAvailable.value)
        // The expected order is contacts, messages, call logs, photos, settings; restoreInfo.vsm
        // must name them in the same order.
        assertEquals(listOf(BNRType.TYPE_CONTACT, BNRType.TYPE_MESSAGE, BNRType.TYPE_CALLLOG, BNRType.TYPE_PHOTO, BNRType.TYPE_SETTING),
            viewModel.bnrItemList.map { it.type })

        var status: DeviceStatus? = null
        viewModel.sendGetDeviceStatus().subscribe { status = it }
        idleUntil("the receiver's status") { status != null }
        assertEquals(listOf<Any>(8_000_000_000L, 80, DeviceStatus.BNRStatus.FREE),
            listOf(status!!.freeSpace, status!!.batteryLevel, status!!.bnrStatus))

        viewModel.sendListItemToReceiver(app, false)
        idleUntil("the restore info") { viewModel.coreHandlerEventObserver.value == ApplicationState.BNR_TRANSFER }
        // The restore list reaches the peer as a file, so reading it proves the push of named
        // files works before any item is sent.
        val restoreInfo = JSONArray(peer!!.received.getValue("restoreInfo.vsm").readText())
        assertEquals(listOf("Contacts", "Messages", "Call logs", "Photos", "Settings"),
            (0 until restoreInfo.length()).map { restoreInfo.getJSONObject(it).getString("name") })

        // Deleting after the backup and before the transfer leaves the file listed in the backup
        // but gone from disk.
        deleted?.delete()
        viewModel.startTransferring(false)
        // INPROGRESS counts as not finished, so the wait ends only on a final status such as
        // SUCCEED or PARTIALSUCCESS.
        idleUntil("the result") { viewModel.resultEventObserver.value.let { it != null && it != ItemStatus.INPROGRESS } }
        return viewModel
    }

    @Test
    fun backsUpAndSendsEveryFileOfTheSelectedTypes() {
        val viewModel = send(failingFile = null)

        assertEquals(ItemStatus.SUCCEED, viewModel.resultEventObserver.value)
        assertEquals(100.0, viewModel.sendingDataPercentEvent.value!!, 0.0)
        for (name in listOf("contact.vsm", "message.vsm", "call_log.vsm", "setting.vsm")) {
            // Each received item is compared with the copy in the backup folder that the sender
            // made, byte for byte.
            assertArrayEquals(name, File(Constants.ROOT_PATH + "/backup/" + name).readBytes(), peer!!.received.getValue(name).readBytes())
        }
        assertArrayEquals(photoBytes, peer!!.received.getValue(photo.name).readBytes())
        // the phone's three sounds and both wallpapers
        ZipFile(peer!!.received.getValue("setting.vsm")).use { zip ->
            assertEquals(listOf("alarm_Wake.mp3", "lock_wallpaper.png", "notification_Ping.mp3", "ringtone_Bell.mp3", "setting.info", "system_wallpaper.png"),
                zip.entries().toList().map { it.name }.sorted())
            assertEquals("Bell sound", zip.getInputStream(zip.getEntry("ringtone_Bell.mp3")).reader().readText())
        }
        assertEquals(listOf<String>(), peer!!.failedChildIds)
        // BACKUP_READY goes out with the bit pattern it is given.
        var ready: ETModel.AnyResponse? = null
        // Sent straight through the manager, outside the job, with the photo type's value as the
        // pattern.
        CoreHandler.nearbyConnectionManager.sendBackupReady(BNRType.TYPE_PHOTO.value).subscribe { ready = it }
        idleUntil("the answer to BACKUP_READY") { ready != null }
        assertEquals(BNRType.TYPE_PHOTO.value, peer!!.readyBitPattern)
    }

    @Test
    fun aFileFailingOnTheWayIsReportedAndTheTransferIsNotSucceed() {
        // The peer blocks the photo's storage place, so the photo's transfer fails while the other
        // files succeed.
        val viewModel = send(failingFile = photo.name)

        val photos = viewModel.bnrItemList.single { it.type == BNRType.TYPE_PHOTO }
        // The failure report must carry the child id of the photo item's first info entry, and
        // there must be exactly one report.
        assertEquals(listOf(photos.info!!.getJSONObject(0).getString("child_item_id")), peer!!.failedChildIds)
        assertEquals(ItemStatus.PARTIALSUCCESS, photos.status)
        assertEquals(ItemStatus.PARTIALSUCCESS, viewModel.resultEventObserver.value)
        // Every file except the photo arrives; the missing photo name is what marks the failure.
        assertEquals(listOf("call_log.vsm", "contact.vsm", "message.vsm", "restoreInfo.vsm", "setting.vsm"), peer!!.received.keys.sorted())
    }

    @Test
    fun aPhotoDeletedAfterTheBackupDoesNotStallTheTransfer() {
        // Returning at all means the job reached a final status within idleUntil's 20 seconds
        // instead of waiting on the missing file.
        send(failingFile = null, deleted = photo)

        assertEquals(listOf("call_log.vsm", "contact.vsm", "message.vsm", "restoreInfo.vsm", "setting.vsm"), peer!!.received.keys.sorted())
    }

    /** The same job from SenderActivity's screens: prepare, select, permission and back, sending, result. */
    @Test
    @Config(application = EasyTransferApp::class)
    fun theScreensOfSenderActivityTakeTheJobToItsResult() {
        // Connects before the activity is built, so SenderActivity starts with a live link. This
        // test's application is EasyTransferApp, so setUp skips initialising Constants and
        // CoreHandler.
        peer = Peer(failingFile = null).apply { advertise() }
        CoreHandler.nearbyConnectionManager.startDiscovery("Old phone", SERVICE)
        idleUntil("the connection") { CoreHandler.nearbyConnectionManager.applicationState == ApplicationState.CONNECTED }

        val activity = Robolectric.buildActivity(SenderActivity::class.java).setup().get()
        val navController = activity.findNavController(R.id.navHostFragment)
        idleUntil("the select screen") { navController.currentDestination?.id == R.id.senderSelectBackupItemsFragment }
        // Five rows, the same five types that send() checks in the backup list.
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.backupListItemRecylerView).adapter!!.itemCount)

        // Lets main-thread tasks delayed by up to one second run before the notice is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The calendar permission is missing: its notice opens the permission screen, and cancel comes back.
        val notice = activity.findViewById<TextView>(R.id.noticePermisionTv)
        (notice.text as Spanned).getSpans(0, notice.text.length, ClickableSpan::class.java).single().onClick(notice)
        idleUntil("the permission screen") { navController.currentDestination?.id == R.id.senderRequestMorePermision }
        // One row: calendar, the only permission that setUp does not grant.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.permissionRecyclerView).adapter!!.itemCount)
        activity.findViewById<View>(R.id.cancelBtn).performClick()
        idleUntil("the select screen again") { navController.currentDestination?.id == R.id.senderSelectBackupItemsFragment }

        activity.findViewById<View>(R.id.btnSendData).performClick()
        idleUntil("the result screen") { navController.currentDestination?.id == R.id.senderSendDataResult }
        assertEquals(activity.getString(R.string.ids_result_succeed_title),
            activity.findViewById<TextView>(R.id.resultLabel).text.toString())
        // A successful result screen is not enough; the photo must also have arrived intact.
        assertArrayEquals(photoBytes, peer!!.received.getValue(photo.name).readBytes())
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        // A 20,000 ms deadline on the wall clock, not on the looper's clock, because work running
        // off the main thread advances only in real time.
        val end = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            // The condition is checked after the looper idles, so results posted to the main
            // thread are seen on the same pass.
            if (done()) return
            // Gives other threads time to post their results before the next pass.
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
        throw AssertionError("timed out waiting for $what")
    }

    companion object {
        /**
         * The advertiser and the discoverer must use the same service id to find each other.
         */
        const val SERVICE = "sender-job"
        val rows = HashMap<String, List<Map<String, Any?>>>()
    }
}
