/*
 * Plays a PC talking to the app over the USB relay. Each command goes out as an MTP command
 * broadcast, and a registered receiver catches each answer from the response broadcast. The phone
 * is first stocked with a contact, a photo on external storage and an installed app. The PC screen
 * is then opened, since it is the side that answers. The flow runs from hello and profile to
 * starting a backup and polling until the list is ready, then extracts one APK. Finally the
 * backed-up contacts file is restored onto an emptied contacts provider, with
 * ImportUserDataService started by hand.
 */
package com.obritra.android.movetovsmart.core.managers

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.content.contentValuesOf
import com.obritra.android.movetovsmart.Phone
import com.obritra.android.movetovsmart.base.extensions.launchedByPC
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.data.contact.vcard.VCardEngineTest
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.ui.modules.receiver.ImportUserDataService
import com.obritra.android.movetovsmart.utils.CommandDefine
import com.obritra.android.movetovsmart.utils.Constants
import com.obritra.android.protobuf.ETModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The test plays the PC and its on-phone relay: commands go in and answers come out as broadcasts. */
@RunWith(RobolectricTestRunner::class)
class USBConnectionManagerTest {
    companion object {
        /**
         * The photo's file path; the media row below points at it, and the backup list must report
         * exactly this path.
         */
        val photo = File(Environment.getExternalStorageDirectory(), "DCIM/sea.jpg")

        /**
         * Runs once before any test of the class, while Phone.tearDown runs after each test.
         */
        @BeforeClass @JvmStatic
        fun dropEventBus() = Phone.dropEventBus()
    }

    @After
    fun tearDown() = Phone.tearDown()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled by the receiver registered in the test, in arrival order.
     */
    private val answers = mutableListOf<Intent>()

    /** Sends one command and waits (idling the main looper; the PC screen answers on a background thread) for its answer. */
    private fun command(type: CommandDefine, param: Int = 0): Intent {
        // Cleared first so that only an answer to this command is returned; the parameter travels
        // at index 1 of the int array, and index 0 is always 0 here.
        answers.clear()
        app.sendBroadcast(Intent(USBConnectionManager.BRT_VSM_MTP_COMMAND)
            .putExtra("CommandType", type.value).putExtra("CommandParams", intArrayOf(0, param)))
        // At most 1000 rounds of idling plus a 10 ms sleep, about 10 seconds in all.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            answers.firstOrNull()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer to $type")
    }

    /** Asks again while the app answers "processing". */
    private fun poll(type: CommandDefine, param: Int = 0): Intent {
        repeat(3000) {
            val answer = command(type, param)
            // Any code other than CmdProcessing is returned, whether success or failure, so the
            // caller has to assert the code itself.
            if (answer.code != USBConnectionManager.CommandCode.CmdProcessing.code) return answer
            Thread.sleep(10)
        }
        throw AssertionError("$type still processing")
    }

    /**
     * Reads 0 when the answer carries no response code.
     */
    private val Intent.code get() = getIntExtra(USBConnectionManager.BRT_KEY_RESPONSE_CODE, 0)
    private val Intent.reply: ETModel.AnyResponse
        get() = ETModel.AnyResponse.parseFrom(getByteArrayExtra(USBConnectionManager.BRT_KEY_RESPONSE_BYTES)!!.drop(1).toByteArray())

    /**
     * Lists the display names of all structured-name data rows; the list initializer moves the
     * cursor one row per element.
     */
    private fun names() = app.contentResolver.query(ContactsContract.Data.CONTENT_URI, arrayOf(StructuredName.DISPLAY_NAME),
        "mimetype = ?", arrayOf(StructuredName.CONTENT_ITEM_TYPE), null)!!.use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Test
    fun pcBacksUpAndRestoresThroughTheRelay() {
        // The core is static: a link an earlier test in this JVM left (a Nearby session) starts afresh.
        CoreHandler.usbConnectionManager.resetConnection()
        // The phone: its name, a contact, a photo, an installed app.
        Settings.Global.putString(app.contentResolver, Settings.Global.DEVICE_NAME, "Ann's phone")
        // Uses the SQLite-backed contacts provider from VCardEngineTest, and every setup starts
        // with an empty database.
        Robolectric.setupContentProvider(VCardEngineTest.ContactsProvider::class.java, ContactsContract.AUTHORITY)
        // The raw contact is inserted first so that its new id can link the name row.
        val rawId = ContentUris.parseId(app.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI,
            contentValuesOf(ContactsContract.RawContacts.ACCOUNT_NAME to "ann@example.com", ContactsContract.RawContacts.ACCOUNT_TYPE to "com.google"))!!)
        app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, contentValuesOf(ContactsContract.Data.RAW_CONTACT_ID to rawId,
            ContactsContract.Data.MIMETYPE to StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME to "Ann Lee", StructuredName.GIVEN_NAME to "Ann"))
        // _size 3 matches the three characters written to the photo file below, and _data is that
        // file's path.
        Robolectric.setupContentProvider(Phone.Media::class.java, MediaStore.AUTHORITY).insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValuesOf("_display_name" to "sea.jpg", "_size" to 3, "_data" to photo.path, "mime_type" to "image/jpeg",
                "date_added" to 1, "date_modified" to 2))
        photo.parentFile!!.mkdirs()
        photo.writeText("jpg")
        // The installed app's sourceDir points here, and the extracted APK must read back as this
        // text.
        val apk = File(app.filesDir, "notes.apk").apply { writeText("apk") }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.notes"; sourceDir = apk.path; nonLocalizedLabel = "Notes" }
        })
        // A MAIN/LAUNCHER activity is added for the package, which makes it a launchable app.
        val launcher = ComponentName("org.example.notes", "org.example.notes.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { answers += intent }
        }, IntentFilter(USBConnectionManager.BRT_ACT_COMMAND_RESPONSE))
        // The PC screen must be open, because it is what answers the commands, on a background
        // thread.
        Robolectric.buildActivity(CloudLoginActivity::class.java).setup()

        assertEquals(Build.MODEL, command(CommandDefine.COMMAND_BONJOUR).reply.bonjour.model)
        val profile = command(CommandDefine.COMMAND_GETPROFILE).reply
        assertEquals(ETModel.ResponseCode.OK, profile.code)
        assertEquals("Ann's phone", profile.deviceProfile.friendlyName)
        // The profile request leaves the launchedByPC preference set.
        assertTrue(ETSharedPreference(app).launchedByPC)

        // Backup: contacts, photos and apps; the PC polls until the list is ready.
        val mask = BNRType.TYPE_CONTACT.value or BNRType.TYPE_PHOTO.value or BNRType.TYPE_APPLICATION.value
        assertEquals(ETModel.ResponseCode.OK, command(CommandDefine.COMMAND_BACKUPSTART, mask).reply.code)
        val ready = poll(CommandDefine.COMMAND_BACKUPREADY)
        assertEquals(USBConnectionManager.CommandCode.CmdSuccess.code, ready.code)
        // Items are keyed by their type; if a type were listed twice, the later item would win.
        val items = ready.reply.backupReady.itemsList.associateBy { BNRType.from(it.type) }
        val contactFile = File(items.getValue(BNRType.TYPE_CONTACT).fileList.getInfo(0).devicePath)
        assertEquals(Constants.ROOT_PATH + "/backup/contact.vsm", contactFile.path)
        assertEquals(listOf(photo.path), items.getValue(BNRType.TYPE_PHOTO).fileList.infoList.map { it.devicePath })
        // A backup-info item is listed even though the mask did not ask for one.
        assertTrue(items.containsKey(BNRType.TYPE_BACKUP_INFO))
        val notes = items.getValue(BNRType.TYPE_APPLICATION).apkInfoList.infoList.single()
        assertEquals("org.example.notes", notes.packageName)

        // The app's APK: extracted on request, copied by the PC, then dropped.
        assertEquals(ETModel.ResponseCode.OK, command(CommandDefine.COMMAND_BACKUP_APP_START, notes.apkId).reply.code)
        assertEquals(USBConnectionManager.CommandCode.CmdSuccess.code, poll(CommandDefine.COMMAND_BACKUP_APP_READY, notes.apkId).code)
        // The extracted file at the reported device path holds the installed APK's contents.
        assertEquals("apk", File(notes.devicePath).readText())
        assertEquals(ETModel.ResponseCode.OK, command(CommandDefine.COMMAND_BACKUP_APP_FINISH, notes.apkId).reply.code)
        // Read before the restore, because the contacts provider is replaced next.
        val contacts = contactFile.readBytes()

        // Restore on a phone without contacts: the PC clears the folders, copies the file in and starts.
        Robolectric.setupContentProvider(VCardEngineTest.ContactsProvider::class.java, ContactsContract.AUTHORITY)
        assertEquals(ETModel.ResponseCode.OK, command(CommandDefine.COMMAND_GETSTATUS).reply.code)
        // The backed-up contacts file is copied to the place the restore reads from.
        File(Constants.ROOT_PATH + "/restore/contact.vsm").writeBytes(contacts)
        assertEquals(ETModel.ResponseCode.OK, command(CommandDefine.COMMAND_RESTORESTART, BNRType.TYPE_CONTACT.value).reply.code)
        // Waits up to about 30 seconds for a service to start; the loop keeps counting after one
        // is seen, but only sleeps while none has started.
        repeat(3000) { if (shadowOf(app).peekNextStartedService() == null) Thread.sleep(10) }
        val service = shadowOf(app).nextStartedService
        assertEquals(ImportUserDataService::class.java.name, service.component!!.className)
        // The service is built from the recorded intent and run by hand with start id 1.
        Robolectric.buildService(ImportUserDataService::class.java, service).create().startCommand(0, 1)
        // Restore status is polled until it stops answering with processing.
        val status = poll(CommandDefine.COMMAND_RESTORESTATUS)
        assertEquals(ETModel.ResponseCode.OK, status.reply.code)
        // The restored phone holds exactly the one backed-up contact.
        assertEquals(listOf("Ann Lee"), names())

        // A start with nothing left to restore leaves the phone free for the PC.
        Robolectric.buildService(ImportUserDataService::class.java, service).create().startCommand(0, 2)
        // A single command is enough here, since the status comes back OK without a processing
        // phase.
        assertEquals(ETModel.ResponseCode.OK, command(CommandDefine.COMMAND_RESTORESTATUS).reply.code)
    }
}
