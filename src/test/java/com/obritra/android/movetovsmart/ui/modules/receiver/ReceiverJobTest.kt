/*
 * Exercises the receiving side of a transfer under Robolectric, with a second connections client
 * built on a ContextWrapper playing the sending phone. The main test connects the two, sends a
 * restore list and then each backup file as a PUSH_FILE command followed by the file payload,
 * skips the videos through the receiving screen, then starts ImportUserDataService from the intent
 * the restoration screen fired. It checks what landed in the content providers, shared storage,
 * the default ringtone and the wallpaper. PhoneProvider is registered under the SMS, call-log and
 * calendar authorities to record inserts. Each asynchronous step is awaited with until, which
 * polls a condition while idling the main looper; the other tests cover bulk call inserts, an
 * untitled event, files that cannot be saved and installer consent.
 */
package com.obritra.android.movetovsmart.ui.modules.receiver

import android.app.WallpaperManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInstaller
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.CalendarContract
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo
import com.google.android.gms.nearby.connection.DiscoveryOptions
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.google.android.gms.nearby.connection.Strategy
import com.obritra.android.movetovsmart.Phone
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.core.api.commands.GetProfile
import com.obritra.android.movetovsmart.core.api.commands.PushFile
import com.obritra.android.movetovsmart.core.api.commands.SynchronizeFileTransferProgress
import com.obritra.android.movetovsmart.core.api.storages.BNRReceiverStorage
import com.obritra.android.movetovsmart.data.application.ApplicationManager
import com.obritra.android.movetovsmart.data.calendar.CalendarManager
import com.obritra.android.movetovsmart.data.call.CallLogManager
import com.obritra.android.movetovsmart.data.contact.vcard.VCardEngineTest
import com.obritra.android.movetovsmart.data.models.BNRCategory
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.movetovsmart.data.models.ChildItemStatus
import com.obritra.android.movetovsmart.data.models.RestorationStatus
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverReceivingDataFragment
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverRestorationDataFragment
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.BNRItemUtils
import com.obritra.android.movetovsmart.utils.CommonUtils
import com.obritra.android.movetovsmart.utils.Constants
import com.obritra.android.movetovsmart.utils.ETCommand
import com.obritra.android.movetovsmart.utils.ETCommandFactory
import com.obritra.android.movetovsmart.utils.payload
import com.obritra.android.protobuf.ETModel
import java.io.File
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class ReceiverJobTest {
    /** The new phone's SMS, call-log and calendar providers: they keep what is inserted, hold no rows
     *  that a restore could duplicate, and give every set of recipients thread 1. */
    class PhoneProvider : ContentProvider() {
        /**
         * Synchronized because inserts can arrive from worker threads while the test reads;
         * inserted also locks the list while mapping, so iteration never overlaps an add.
         */
        val rows: MutableList<Pair<Uri, ContentValues>> = Collections.synchronizedList(mutableListOf())

        override fun onCreate() = true
        /**
         * Every query returns an empty cursor with the requested columns, or a single _id column
         * when none is given, except a URI ending in "threadID", which gets one row holding 1.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection ?: arrayOf("_id")).apply { if (uri.lastPathSegment == "threadID") addRow(arrayOf(1L)) }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The values are copied into a new ContentValues, so later changes made by the caller
            // leave the recorded row as it was.
            rows.add(uri to ContentValues(values))
            // The returned id is the row count after the add, so the third insert returns its URI
            // with /3 appended and ids rise by one per insert.
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }

        /**
         * Rows lacking the column are dropped by mapNotNull, and the rest keep insertion order.
         */
        fun inserted(column: String) = synchronized(rows) { rows.mapNotNull { it.second.getAsString(column) } }
        override fun getType(uri: Uri) = null
        /**
         * delete and update always report zero rows affected.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The old phone, played through the Nearby stand-in on a Context of its own. */
    private inner class SendingPhone : PayloadCallback() {
        val client = Nearby.getConnectionsClient(ContextWrapper(app))
        // Empty until onConnectionResult stores the endpoint, so anything sent before the
        // connection completes is addressed to an empty endpoint id.
        var newPhone = ""
        // Filled from onPayloadReceived and drained by next, one parsed payload at a time in
        // arrival order.
        val received = LinkedBlockingQueue<ETModel.NearByPayload>()
        // Ids of payloads whose transfer reported SUCCESS; sendFile waits for its file's id to
        // appear here.
        val delivered: MutableSet<Long> = Collections.synchronizedSet(mutableSetOf())

        fun scan(serviceId: String) {
            val connection = object : ConnectionLifecycleCallback() {
                // Every initiated connection is accepted with this object as the payload callback,
                // so payloads from the new phone reach onPayloadReceived.
                override fun onConnectionInitiated(endpointId: String, info: ConnectionInfo) {
                    client.acceptConnection(endpointId, this@SendingPhone)
                }
                // The resolution's status is not checked: any result stops discovery and records
                // the endpoint as the peer for every later send.
                override fun onConnectionResult(endpointId: String, result: ConnectionResolution) {
                    client.stopDiscovery()
                    newPhone = endpointId
                }
                override fun onDisconnected(endpointId: String) {}
            }
            client.startDiscovery(serviceId, object : EndpointDiscoveryCallback() {
                override fun onEndpointFound(endpointId: String, info: DiscoveredEndpointInfo) {
                    // Asks for a connection to each endpoint found under the service id.
                    client.requestConnection("old phone", endpointId, connection)
                }
                override fun onEndpointLost(endpointId: String) {}
            }, DiscoveryOptions.Builder().setStrategy(Strategy.P2P_POINT_TO_POINT).build())
        }

        override fun onPayloadReceived(endpointId: String, payload: Payload) {
            // asBytes is null for non-byte payloads, so the !! makes such a payload throw; byte
            // payloads are parsed by the payload extension into a NearByPayload.
            received.add(payload.asBytes()!!.payload())
        }

        override fun onPayloadTransferUpdate(endpointId: String, update: PayloadTransferUpdate) {
            // Only SUCCESS updates are recorded, so a transfer that fails or stalls leaves
            // sendFile waiting until the 30-second limit.
            if (update.status == PayloadTransferUpdate.Status.SUCCESS) delivered.add(update.payloadId)
        }

        fun send(bytes: ByteArray) {
            client.sendPayload(newPhone, Payload.fromBytes(bytes))
        }

        // poll returns null on an empty queue, which keeps until idling and retrying until a
        // payload arrives or time runs out.
        fun next(what: String) = until(what) { received.poll() }

        // Takes the next received payload as the answer, so it relies on the new phone sending
        // nothing else in between; the response part is returned.
        fun ask(bytes: ByteArray): ETModel.AnyResponse {
            send(bytes)
            return next("answer").response
        }

        /** As the old phone sends a file: PUSH_FILE with the file's path on that phone, then the file. */
        fun sendFile(file: File, path: String, type: BNRType, id: String = "") {
            // The file payload is created first so that its id can go in the PUSH_FILE command
            // that announces it.
            val payload = Payload.fromFile(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            // The new phone must answer PUSH_FILE with OK before the file itself is sent.
            assertEquals(ETModel.ResponseCode.OK, ask(PushFile(id, path, payload.id, type.value).build()).code)
            client.sendPayload(newPhone, payload)
            // takeIf turns false into null, so until keeps waiting until this payload's SUCCESS
            // update has been recorded.
            until("$path sent") { (payload.id in delivered).takeIf { it } }
        }
    }

    /**
     * Idles the main looper before each check so posted callbacks can run, returns the first
     * non-null value, sleeps 5 ms between tries and fails with the description after 30 000 ms.
     */
    private fun <T : Any> until(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "waited too long for $what" }
            Thread.sleep(5)
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun dropEventBus() = Phone.dropEventBus()
    }

    /** As on a phone, the public folders (DCIM, Movies...) lie inside the shared storage. */
    @Before
    fun setUp() = ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())

    @After
    fun tearDown() = Phone.tearDown()

    /**
     * Builds a selected item named after its type with the given count and optional child list;
     * the remaining constructor values are the same for every item.
     */
    private fun item(type: BNRType, category: BNRCategory, count: Int, info: JSONArray? = null) =
        BnRItem(0, type.name, count, true, category, type, 100, info = info)

    /**
     * The size 3 matches the three-byte files the tests send, and every child starts as PENDING.
     */
    private fun child(path: String, id: String) = JSONObject().put("child_item_id", id)
        .put("child_item_file_path", path).put("child_item_size", 3).put("mime_type", "image/jpeg")
        .put("child_item_status", ChildItemStatus.PENDING.value)

    /**
     * Writes the entries as one JSON array, passing their count, and returns the file under
     * ROOT_PATH/backup named by the type's fileName, which the test then sends.
     */
    private fun backup(type: BNRType, vararg entries: JSONObject): File {
        CommonUtils.writePIMSJsonArray2File(app, type, arrayListOf(JSONArray(entries.toList())), entries.size)
        return File(Constants.ROOT_PATH + "/backup/" + type.fileName())
    }

    @Test
    fun receivesSavesAndRestoresTheOldPhonesData() {
        // Each setupContentProvider call creates a separate instance, so inserts for SMS, call log
        // and calendar are kept apart; the "mms-sms" instance is needed for thread lookups but its
        // rows are never read.
        val contacts = Robolectric.setupContentProvider(VCardEngineTest.ContactsProvider::class.java, ContactsContract.AUTHORITY)
        val sms = Robolectric.setupContentProvider(PhoneProvider::class.java, "sms")
        Robolectric.setupContentProvider(PhoneProvider::class.java, "mms-sms")
        val callLog = Robolectric.setupContentProvider(PhoneProvider::class.java, CallLog.AUTHORITY)
        val calendar = Robolectric.setupContentProvider(PhoneProvider::class.java, CalendarContract.AUTHORITY)
        Phone.setUpSettings(app)

        Settings.Global.putString(app.contentResolver, Settings.Global.DEVICE_NAME, "New phone")
        // The home screen advertises and opens the receiving screens once the old phone connects.
        CoreHandler.nearbyConnectionManager.startAdvertising("new phone", "obritra-test")
        val oldPhone = SendingPhone().apply { scan("obritra-test") }
        // Waits for the app's connection manager to report CONNECTED before opening the receiving
        // activity.
        until("connection") { CoreHandler.nearbyConnectionManager.applicationState.takeIf { it == ApplicationState.CONNECTED } }
        val activity = Robolectric.buildActivity(ReceiverActivity::class.java).setup().get()
        // The current screen is the first child fragment of the nav host.
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments[0]

        // The first exchange is GET_PROFILE, which must be answered with a device profile.
        assertEquals(ETModel.AnyResponse.ResponseCase.DEVICEPROFILE, oldPhone.ask(GetProfile(ETCommand.GET_PROFILE.cmd).build()).responseCase)

        // The old phone's backup, in the forms its readers write.
        val contactDir = File(CommonUtils.getOutputPath(app), "contact").apply { mkdirs() }
        // count.txt and one vCard are zipped into contact.vsm as the contact backup.
        File(contactDir, "count.txt").writeText("1")
        File(contactDir, "contact1.vsm").writeText("BEGIN:VCARD\r\nVERSION:2.1\r\nN:Doe;Jane;;;\r\nFN:Jane Doe\r\nTEL;CELL:0901234567\r\nEND:VCARD\r\n")
        val contactFile = File(Constants.ROOT_PATH + "/backup/contact.vsm").apply { parentFile!!.mkdirs() }
        CommonUtils.zip(arrayOf(File(contactDir, "count.txt").path, File(contactDir, "contact1.vsm").path), contactFile.path)
        val messageFile = backup(BNRType.TYPE_MESSAGE, JSONObject().put("thread_id", "7").put("participants_list", JSONArray().put("0901234567"))
            .put("messages_list", JSONArray().put(JSONObject().put("address", "0901234567").put("date", "1600000000000").put("type", "1").put("body", "See you at eight"))))
        // Two call entries, matching the count of 2 given to the call-log item below.
        val callLogFile = backup(BNRType.TYPE_CALLLOG, *listOf("0901234567", "0907654321").map {
            JSONObject().put("number", it).put("date", "1600000000000").put("duration", "30").put("type", "2").put("is_read", 1)
        }.toTypedArray())
        val calendarFile = backup(BNRType.TYPE_CALENDAR, JSONObject().put("calendar_events", JSONArray().put(JSONObject()
            .put("dtstart", "1600000000000").put("dtend", "1600003600000").put("title", "Dentist").put("event_reminders", JSONArray()))))
        val photoBytes = byteArrayOf(1, 2, 3)
        // The photo's path on the new phone; photoOnOldPhone is the local file whose bytes are
        // sent under that path.
        val photo = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_0001.jpg")
        val photoOnOldPhone = File(app.cacheDir, "old/IMG_0001.jpg").apply { parentFile!!.mkdirs(); writeBytes(photoBytes) }
        // The old phone's ringtone and system wallpaper, zipped with their setting.info as SettingManager does.
        val settingDir = File(app.cacheDir, "old/setting").apply { mkdirs() }
        val chime = File(settingDir, "ringtone_Chime.mp3").apply { writeText("Chime sound") }
        val wallpaper = File(settingDir, "system_wallpaper.png")
        // An 8 by 8 bitmap filled red, compressed to PNG; its first pixel is compared after the
        // restore.
        wallpaper.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 0, it) }
        // setting.info describes both files; each entry gets the file's path in settingDir and a
        // size of 1.
        val settingInfo = File(settingDir, "setting.info").apply { writeText(JSONArray(listOf(
            JSONObject().put("child_item_kind", "RINGTONE").put("child_item_type", RingtoneManager.TYPE_RINGTONE).put("child_item_title", chime.nameWithoutExtension),
            JSONObject().put("child_item_kind", "WALLPAPER").put("child_item_type", WallpaperManager.FLAG_SYSTEM).put("child_item_title", wallpaper.name)
        ).map { it.put("child_item_file_path", File(settingDir, it.getString("child_item_title")).path).put("child_item_size", 1) }).toString()) }
        val settingFile = File(Constants.ROOT_PATH + "/backup/setting.vsm")
        CommonUtils.zip(arrayOf(chime.path, wallpaper.path, settingInfo.path), settingFile.path)
        // Two videos are listed, but only the first is sent before the skip.
        val videos = listOf("VID_1.mp4", "VID_2.mp4").map { File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), it).path }
        // The counts match the backups: 1 contact, 1 message, 2 calls, 1 event, 1 photo, 2 videos
        // and 2 settings; list position 5 is the video item.
        val items = listOf(
            item(BNRType.TYPE_CONTACT, BNRCategory.TYPE_PIMS, 1), item(BNRType.TYPE_MESSAGE, BNRCategory.TYPE_PIMS, 1),
            item(BNRType.TYPE_CALLLOG, BNRCategory.TYPE_PIMS, 2), item(BNRType.TYPE_CALENDAR, BNRCategory.TYPE_PIMS, 1),
            item(BNRType.TYPE_PHOTO, BNRCategory.TYPE_MEDIA, 1, JSONArray().put(child(photo.path, "photo-1"))),
            item(BNRType.TYPE_VIDEO, BNRCategory.TYPE_MEDIA, 2, JSONArray(videos.mapIndexed { i, path -> child(path, "video-$i") })),
            item(BNRType.TYPE_SETTING, BNRCategory.TYPE_SETTING, 2))
        val restoreInfo = File(Constants.ROOT_PATH + "/backup/restoreInfo.vsm")
        CommonUtils.writeBackupJSONArray2File(app, JSONArray(items.map { BNRItemUtils.transformBackupItemData2Json(it) }).toString(), restoreInfo)

        // The restore list is sent first with TYPE_NONE, and its arrival is what brings up the
        // receiving screen.
        oldPhone.sendFile(restoreInfo, restoreInfo.path, BNRType.TYPE_NONE)
        val receiving = until("receiving screen") { screen() as? ReceiverReceivingDataFragment }
        oldPhone.sendFile(contactFile, contactFile.path, BNRType.TYPE_CONTACT)
        oldPhone.sendFile(messageFile, messageFile.path, BNRType.TYPE_MESSAGE)
        oldPhone.sendFile(callLogFile, callLogFile.path, BNRType.TYPE_CALLLOG)
        oldPhone.sendFile(calendarFile, calendarFile.path, BNRType.TYPE_CALENDAR)
        oldPhone.sendFile(photoOnOldPhone, photo.path, BNRType.TYPE_PHOTO, "photo-1")
        // The same three-byte file is sent again, this time as the first video.
        oldPhone.sendFile(photoOnOldPhone, videos[0], BNRType.TYPE_VIDEO, "video-0")

        // The user skips the videos while the second one is still to come.
        val list = receiving.requireView().findViewById<RecyclerView>(R.id.receiveRecycler).apply { scrollToPosition(5) }
        until("skip button") { list.findViewHolderForAdapterPosition(5)?.itemView?.findViewById<View>(R.id.btnSkip)?.takeIf { it.isShown } }
            .performClick()
        // Skipping must send a SKIP_RECEIVING_BNR_ITEM command for the video type; the old phone
        // answers OK before sending the settings.
        val skip = oldPhone.next("skip").command
        assertEquals(ETModel.AnyCommand.CmdCase.SKIPRECEIVINGBNRITEM, skip.cmdCase)
        assertEquals(BNRType.TYPE_VIDEO.value, skip.skipReceivingBnRItem.itemType)
        oldPhone.send(ETCommandFactory.buildAnyResponse(ETModel.ResponseCode.OK))
        oldPhone.sendFile(settingFile, settingFile.path, BNRType.TYPE_SETTING)
        // After a reported progress of 100, the test waits for the receiving screen's positive
        // button to show.
        oldPhone.send(SynchronizeFileTransferProgress(100).build())

        until("next button") { receiving.requireView().findViewById<View>(R.id.btnPositive).takeIf { it.isShown } }.performClick()
        val restoring = until("restoration screen") { screen() as? ReceiverRestorationDataFragment }
        // The restoration screen starts ImportUserDataService; the shadow only records the intent,
        // so the test builds the service from it and starts it itself.
        val start = until("service start") { shadowOf(app).nextStartedService }
        Robolectric.buildService(ImportUserDataService::class.java, start).create().startCommand(0, 1)

        val percent = restoring.requireView().findViewById<TextView>(R.id.restorationPercentTv)
        until("restoration result") { percent.text.toString().takeIf { it == "100%" } }
        assertEquals(app.getString(R.string.ids_success_restoration), restoring.requireView().findViewById<TextView>(R.id.titleRestorationTv).text.toString())
        // restoreResult must hold DONE_ALL even though the videos were skipped.
        assertEquals(RestorationStatus.DONE_ALL.value, ETSharedPreference(app).getInt("restoreResult", 0))
        // SMS inserts can land after the percentage reaches 100%, so they are awaited before being
        // compared.
        until("messages") { sms.inserted("body").takeIf { it.isNotEmpty() } }
        assertEquals(listOf("See you at eight"), sms.inserted("body"))
        // Calls must be inserted in the order of the backup.
        assertEquals(listOf("0901234567", "0907654321"), callLog.inserted(CallLog.Calls.NUMBER))
        assertEquals(listOf("Dentist"), calendar.inserted(CalendarContract.Events.TITLE))
        // Exactly one contact must exist, named as in the vCard's FN line.
        contacts.query(ContactsContract.Contacts.CONTENT_URI, arrayOf("display_name"), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(1, it.count)
            assertEquals("Jane Doe", it.getString(0))
        }
        // The photo must be saved at its DCIM/Camera path with the sent bytes.
        assertArrayEquals(photoBytes, photo.readBytes())
        // The sent ringtone, moved into Ringtones/, is the default, and the sent wallpaper is set.
        app.contentResolver.query(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)!!,
            arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use {
            it.moveToFirst()
            // The ringtone's file keeps its title and extension and lies under Ringtones in shared
            // storage.
            assertEquals(File(Environment.getExternalStorageDirectory(), "Ringtones/Chime.mp3").path, it.getString(0))
            assertEquals("Chime sound", File(it.getString(0)).readText())
        }
        // The system wallpaper must be the sent red bitmap.
        assertEquals(Color.RED, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!.getPixel(0, 0))
    }

    /** Ten calls (one bulk insert each) and an event without a title are all restored. */
    @Test
    fun restoresEveryCallOfTenAndAnUntitledEvent() {
        // The managers are called directly here, with no connection or screens.
        val callLog = Robolectric.setupContentProvider(PhoneProvider::class.java, CallLog.AUTHORITY)
        val calendar = Robolectric.setupContentProvider(PhoneProvider::class.java, CalendarContract.AUTHORITY)
        // Ten numbers, 0901234560 to 0901234569.
        val numbers = (0..9).map { "090123456$it" }
        CallLogManager.addCallLogs(app, JSONArray(numbers.map {
            JSONObject().put("number", it).put("date", "1600000000000").put("duration", "30").put("type", "2").put("is_read", 1)
        }))
        CalendarManager.restoreCalendars(app, JSONArray().put(JSONObject().put("calendar_events", JSONArray().put(JSONObject()
            .put("dtstart", "1600000000000").put("dtend", "1600003600000").put("event_reminders", JSONArray())))))
        // The list is sorted because separate bulk inserts can finish in any order; the wait ends
        // once all ten are recorded.
        assertEquals(numbers, until("ten calls") { callLog.inserted(CallLog.Calls.NUMBER).takeIf { it.size == 10 } }.sorted())
        // The event without a title must still be inserted, so it is checked by its start time.
        assertEquals(listOf("1600000000000"), until("the event") { calendar.inserted(CalendarContract.Events.DTSTART).takeIf { it.isNotEmpty() } })
    }

    /** A photo whose folder can't be made on the new phone, and one whose path lies outside its shared
     *  storage (on the old phone's memory card), are reported failed, not received. */
    @Test
    fun aFileThatCannotBeSavedIsReportedFailed() {
        // the receiving screens' view model empties the list when it starts
        BNRReceiverStorage.clearItemList()
        // Only the connection is set up; no receiving activity is opened in this test.
        CoreHandler.nearbyConnectionManager.startAdvertising("new phone", "obritra-test")
        val oldPhone = SendingPhone().apply { scan("obritra-test") }
        until("connection") { CoreHandler.nearbyConnectionManager.applicationState.takeIf { it == ApplicationState.CONNECTED } }
        // a file stands where the photo's folder would go
        val blocked = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { parentFile!!.mkdirs(); writeText("") }
        val photo = File(blocked, "IMG_0002.jpg").path
        // A path outside the new phone's shared storage directory.
        val onCard = "/storage/1234-5678/DCIM/Camera/IMG_0003.jpg"
        val photoOnOldPhone = File(app.cacheDir, "old/IMG_0002.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        val restoreInfo = File(Constants.ROOT_PATH + "/backup/restoreInfo.vsm").apply { parentFile!!.mkdirs() }
        CommonUtils.writeBackupJSONArray2File(app, JSONArray(listOf(BNRItemUtils.transformBackupItemData2Json(
            item(BNRType.TYPE_PHOTO, BNRCategory.TYPE_MEDIA, 2, JSONArray().put(child(photo, "photo-2")).put(child(onCard, "photo-3")))))).toString(), restoreInfo)
        oldPhone.sendFile(restoreInfo, restoreInfo.path, BNRType.TYPE_NONE)
        oldPhone.sendFile(photoOnOldPhone, photo, BNRType.TYPE_PHOTO, "photo-2")
        oldPhone.sendFile(photoOnOldPhone, onCard, BNRType.TYPE_PHOTO, "photo-3")
        // The wait ends once each status value is at or above SUCCEED's, and both must then equal
        // FAILED.
        assertEquals(listOf(ChildItemStatus.FAILED.value, ChildItemStatus.FAILED.value), until("the photos' status") {
            BNRReceiverStorage.getTransferItemList().singleOrNull()?.info?.let { info -> (0..1).map { info.getJSONObject(it).getInt("child_item_status") } }
                ?.takeIf { status -> status.all { it >= ChildItemStatus.SUCCEED.value } }
        })
        // Nothing may be written at the memory-card path.
        assertEquals(false, File(onCard).exists())
    }

    /** An app that the installer adds only with the user's consent opens the installer's confirmation. */
    @Test
    fun anAppThatNeedsTheUsersConsentOpensTheInstallersConfirmation() {
        // Hands a small file to the installer under the package name; its answer is simulated
        // below.
        ApplicationManager.install(app, "org.example.notes", File(app.cacheDir, "org.example.notes.apk").apply { writeText("apk") })
        // the installer's answer through the app's pending intent, this time asking for the user
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        // Copies the most recent broadcast intent the shadow recorded and sends it again with
        // STATUS_PENDING_USER_ACTION and the confirmation intent as EXTRA_INTENT.
        app.sendBroadcast(Intent(shadowOf(app).broadcastIntents.last())
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION).putExtra(Intent.EXTRA_INTENT, confirm))
        // Idles the main looper so the receiver handles the broadcast before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // The app must start the confirmation intent it was given.
        assertEquals(confirm.action, shadowOf(app).nextStartedActivity?.action)
    }
}
