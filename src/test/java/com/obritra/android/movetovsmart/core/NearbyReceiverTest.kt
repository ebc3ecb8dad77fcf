/*
 * Drives the app's Nearby receiving side from start to finish. The core is initialized and starts
 * advertising. A second ConnectionsClient then discovers it, connects and exchanges protobuf
 * commands with it. Each request made through send waits for the next byte payload that comes
 * back, so requests and replies pair up in order. The manager must reach CONNECTED before any
 * command is sent, and BNR_TRANSFER before the data file is pushed. The test then checks the
 * reported item progress, the files saved under the restore folder and the synced progress value.
 */
package com.obritra.android.movetovsmart.core

import android.app.Application
import android.content.ContextWrapper
import android.os.Build
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.Settings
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
import com.obritra.android.movetovsmart.core.api.commands.Base
import com.obritra.android.movetovsmart.core.api.commands.GetProfile
import com.obritra.android.movetovsmart.core.api.commands.PushFile
import com.obritra.android.movetovsmart.core.api.commands.SynchronizeFileTransferProgress
import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.data.models.BNRCategory
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.data.models.TransferInfoModel
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.Constants
import com.obritra.android.movetovsmart.utils.ETCommandFactory
import com.obritra.android.movetovsmart.utils.payload
import com.obritra.android.protobuf.ETModel
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Runs the posted Nearby callbacks until [what] gives a value; the app's own work runs on Rx threads. */
    private fun <T> await(what: () -> T?): T {
        // Polls at most 3000 times with a 10 ms sleep between tries, so it gives up after about 30
        // seconds of sleeping; the first non-null result ends the wait at once.
        repeat(3000) {
            // Nearby callbacks are posted to the main looper, so they only run when the test idles
            // it here.
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the receiving side")
    }

    /**
     * The app advertises as the receiving phone; a second client plays the sending phone: it asks for
     * the profile, then pushes the restore list and a contacts file, then syncs its progress.
     */
    @Test
    fun receiverAnswersProfileAndSavesPushedFilesWithProgress() {
        // Sets the device name that the profile reply must carry as its friendly name further
        // down.
        Settings.Global.putString(app.contentResolver, Settings.Global.DEVICE_NAME, "Receiver")
        CoreHandler.initialize(app)
        Constants.initialize(app)
        val manager = CoreHandler.nearbyConnectionManager
        // The service id must match the one the sending client discovers with.
        manager.startAdvertising("receiver", "service-7")

        val phone = Nearby.getConnectionsClient(ContextWrapper(app))
        val replies = LinkedBlockingQueue<ETModel.NearByPayload>()
        var peer: String? = null
        val payloads = object : PayloadCallback() {
            override fun onPayloadReceived(endpointId: String, payload: Payload) {
                // Only byte payloads count as replies, and a payload without bytes is ignored;
                // each reply is parsed into a NearByPayload and queued in arrival order.
                payload.asBytes()?.let { replies.add(it.payload()) }
            }
            override fun onPayloadTransferUpdate(endpointId: String, update: PayloadTransferUpdate) {}
        }
        val lifecycle = object : ConnectionLifecycleCallback() {
            override fun onConnectionInitiated(endpointId: String, info: ConnectionInfo) {
                // The sending side must accept as well before the connection result arrives.
                phone.acceptConnection(endpointId, payloads)
            }
            override fun onConnectionResult(endpointId: String, result: ConnectionResolution) {
                // Records the endpoint whatever the resolution's status is; the wait below also
                // requires the manager to report CONNECTED.
                peer = endpointId
            }
            override fun onDisconnected(endpointId: String) {}
        }
        phone.startDiscovery("service-7", object : EndpointDiscoveryCallback() {
            override fun onEndpointFound(endpointId: String, info: DiscoveredEndpointInfo) {
                phone.requestConnection("sender", endpointId, lifecycle)
            }
            override fun onEndpointLost(endpointId: String) {}
        }, DiscoveryOptions.Builder().setStrategy(Strategy.P2P_POINT_TO_POINT).build())
        val to = await { peer?.takeIf { manager.applicationState == ApplicationState.CONNECTED } }

        // The subscribers are called from the app's Rx threads while the test thread reads the
        // lists, which is why copy-on-write lists are used.
        val progress = CopyOnWriteArrayList<TransferInfoModel>()
        val synced = CopyOnWriteArrayList<Int>()
        manager.inComeTransferObservable.subscribe { progress.add(it) }
        manager.inTransferSyncProgress.subscribe { synced.add(it) }
        // Sends one command and returns the response of the oldest queued reply; this assumes
        // exactly one reply per command.
        fun send(command: Base): ETModel.AnyResponse {
            phone.sendPayload(to, Payload.fromBytes(command.build()))
            return await { replies.poll() }.response
        }
        // Writes the file and announces it with a PushFile command carrying the file payload's id
        // and the item type. The file payload itself is sent only after the command is answered
        // OK, so the receiver can match the payload id to the announced file.
        fun push(name: String, type: BNRType, text: String) {
            val file = File(app.cacheDir, name).apply { writeText(text) }
            val filePayload = Payload.fromFile(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            val params = hashMapOf<String, Any?>("file_id" to name, "file_name_key" to file.path,
                "file_payload_id_key" to filePayload.id, "item_type_key" to type.value)
            assertEquals(ETModel.ResponseCode.OK, send(ETCommandFactory.create<PushFile>(params)).code)
            phone.sendPayload(to, filePayload)
        }

        val profile = send(ETCommandFactory.create<GetProfile>(hashMapOf())).deviceProfile
        assertEquals(Build.MODEL to "Receiver", profile.model to profile.friendlyName)

        // A restore list with one contacts item; totalSize 11 equals the length of the text later
        // pushed as contact.vsm.
        val contacts = JSONObject().put("name", "Contacts").put("count", 1).put("id", "c1").put("totalSize", 11)
            .put("category", BNRCategory.TYPE_PIMS.value).put("type", BNRType.TYPE_CONTACT.value)
        // The list itself is sent with TYPE_NONE, and it has to arrive before the data file.
        push("restoreInfo.vsm", BNRType.TYPE_NONE, JSONArray().put(contacts).toString())
        // The contacts file is pushed only once the manager has moved to BNR_TRANSFER.
        await { manager.applicationState.takeIf { it == ApplicationState.BNR_TRANSFER } }
        push("contact.vsm", BNRType.TYPE_CONTACT, "BEGIN:VCARD")
        await { progress.lastOrNull()?.takeIf { it.status == ItemStatus.SUCCEED } }
        // Exactly two updates are expected for the one item: INPROGRESS, then SUCCEED.
        assertEquals(listOf(BNRType.TYPE_CONTACT to ItemStatus.INPROGRESS, BNRType.TYPE_CONTACT to ItemStatus.SUCCEED),
            progress.map { it.type to it.status })
        // Both pushed files end up under ROOT_PATH/restore with the names they were pushed under.
        assertEquals("BEGIN:VCARD", File(Constants.ROOT_PATH + "/restore/contact.vsm").readText())
        assertEquals(1, JSONArray(File(Constants.ROOT_PATH + "/restore/restoreInfo.vsm").readText()).length())

        // Sent directly rather than through send, because the test waits for the synced value, not
        // for a reply.
        phone.sendPayload(to, Payload.fromBytes(ETCommandFactory.create<SynchronizeFileTransferProgress>(hashMapOf("progress" to 100)).build()))
        assertEquals(100, await { synced.firstOrNull() })
        // The core is static and shared by later tests in the JVM, so the services and the
        // discovery started here are stopped at the end.
        Services.stopAll()
        phone.stopDiscovery()
    }
}
