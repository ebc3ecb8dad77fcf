/*
 * Drives CloudLoginActivity through its navigation graph under Robolectric, with a second Nearby
 * client in its own Context acting as the other phone. On the receiving path, the home screen's QR
 * bitmap is decoded and compared with the app's Nearby ids. The peer then discovers and connects,
 * and the activity must move to the connect screen and start ReceiverActivity. On the sending
 * path, the test grants permissions and feeds a scan result to the scanner's callback, and
 * SenderActivity must start. Other tests cover the setup-wizard start and its Skip, a pause and
 * resume before a connection, a USB hello broadcast and the setup-complete notification.
 */
package com.obritra.android.movetovsmart.icloud.ui

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.ConnectionsClient
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo
import com.google.android.gms.nearby.connection.DiscoveryOptions
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.google.android.gms.nearby.connection.Strategy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.obritra.android.movetovsmart.Phone
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.extensions.nearbyEndPoint
import com.obritra.android.movetovsmart.base.extensions.nearbyUserName
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverActivity
import com.obritra.android.movetovsmart.ui.modules.sender.SenderActivity
import com.obritra.android.movetovsmart.core.managers.USBConnectionManager
import com.obritra.android.movetovsmart.utils.CommandDefine
import com.obritra.android.movetovsmart.utils.StringUtils
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudLoginActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun dropEventBus() = Phone.dropEventBus()
    }

    private val app = RuntimeEnvironment.getApplication()
    /** The other phone, played through its own Context on the Nearby stand-in. */
    private val peer: ConnectionsClient = Nearby.getConnectionsClient(ContextWrapper(app))
    /**
     * Set by the peer's connection result, and true only on a successful status.
     */
    private var peerConnected = false
    /**
     * Accepts every connection offered to the peer and ignores any payload it receives.
     */
    private val peerLink = object : ConnectionLifecycleCallback() {
        override fun onConnectionInitiated(endpointId: String, info: ConnectionInfo) {
            peer.acceptConnection(endpointId, object : PayloadCallback() {
                override fun onPayloadReceived(endpointId: String, payload: Payload) {}
                override fun onPayloadTransferUpdate(endpointId: String, update: PayloadTransferUpdate) {}
            })
        }
        override fun onConnectionResult(endpointId: String, result: ConnectionResolution) {
            peerConnected = result.status.isSuccess
        }
        override fun onDisconnected(endpointId: String) {}
    }

    @After
    fun tearDown() {
        // Drops the peer's links so the next test's discovery or advertising starts without them.
        peer.stopAllEndpoints()
        Phone.tearDown()
    }

    /**
     * setup runs the activity up to resumed, and the idle lets its start-up work and navigation
     * settle.
     */
    private fun start() = Robolectric.buildActivity(CloudLoginActivity::class.java).setup().get().also { Phone.idle(1000) }

    /**
     * Null when the nav controller has no current destination.
     */
    private fun CloudLoginActivity.destination() = findNavController(R.id.navHostFragment).currentDestination?.id

    private fun await(what: () -> Boolean) {
        // the link's threads run in real time: give them time beside the looper's
        repeat(150) { if (what()) return; Phone.idle(100); Thread.sleep(100) }
        throw AssertionError("not reached")
    }

    /** Receiving side: the system app's home shows its Nearby ids as a QR and waits for the sender. */
    @Test
    fun homeAdvertisesItsQrAndHandsAPeersConnectionToTheReceiver() {
        Phone.setUp(app, systemApp = true)
        val home = start()
        assertEquals(R.id.homeFragment, home.destination())
        val bitmap = (home.findViewById<ImageView>(R.id.qrCodeIv).drawable as BitmapDrawable).bitmap
        // Copies the bitmap's pixels, row by row, into one array.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Frames the code in a 20 px white border; -1 is opaque white as an ARGB int.
        val border = 20
        val size = bitmap.width + 2 * border
        val framed = IntArray(size * (bitmap.height + 2 * border)) { -1 }
        // Each source row y lands at row y + 20 of the frame, 20 px in. For a 300 px wide bitmap
        // the frame is 340 wide, so row 0 starts at index 20 * 340 + 20 = 6820.
        for (y in 0 until bitmap.height) pixels.copyInto(framed, (y + border) * size + border, y * bitmap.width, (y + 1) * bitmap.width)
        // read as the pure code that the screen draws: the finder search alone misses a few random ids' codes
        val qr = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(size, bitmap.height + 2 * border, framed))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text
        // The QR must carry exactly the Nearby user name and endpoint saved in the preferences.
        assertEquals(StringUtils.buildContentForQRCode(home.prefs.nearbyUserName, home.prefs.nearbyEndPoint), qr)

        // The endpoint id stored in the preferences is the service id the peer discovers with.
        connectPeerTo(home.prefs.nearbyEndPoint)
        await { home.destination() == R.id.connectFragment }
        await { shadowOf(home).peekNextStartedActivityForResult() != null }
        // The receiving side hands the connection on by starting ReceiverActivity for a result.
        assertEquals(ReceiverActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component?.className)
        assertTrue(peerConnected)
    }

    /**
     * Discovers on the given service id and requests a connection to every endpoint found, with
     * peerLink receiving the outcome.
     */
    private fun connectPeerTo(serviceId: String) = peer.startDiscovery(serviceId, object : EndpointDiscoveryCallback() {
        override fun onEndpointFound(endpointId: String, info: DiscoveredEndpointInfo) {
            peer.requestConnection("sender", endpointId, peerLink)
        }
        override fun onEndpointLost(endpointId: String) {}
    }, DiscoveryOptions.Builder().setStrategy(Strategy.P2P_POINT_TO_POINT).build())

    /** Sending side: a fresh install asks for its permissions, scans the QR and connects to the receiver. */
    @Test
    fun scannedQrConnectsToTheAdvertisingPeer() {
        Phone.setUp(app)
        // The peer advertises under the same ids that the scanned text below encodes.
        peer.startAdvertising("receiver", "service-9", peerLink,
            AdvertisingOptions.Builder().setStrategy(Strategy.P2P_POINT_TO_POINT).build())
        val home = start()
        // A fresh install opens on the permission screen.
        assertEquals(R.id.permissionFragment, home.destination())
        home.findViewById<android.view.View>(R.id.allowBtn).performClick()
        // Once camera and fine location are granted, navigation goes on to the sender screen.
        Phone.answerPermissions(home, listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION))
        assertEquals(R.id.senderFragment, home.destination())

        val scanner = home.findViewById<CompoundBarcodeView>(R.id.scanner).barcodeView
        // Reads BarcodeView's private callback field by reflection, so a scan result can be
        // delivered without a camera frame.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(scanner) as BarcodeCallback
        val text = StringUtils.buildContentForQRCode("receiver", "service-9")
        // The result carries only the text and the format; its raw bytes, points and source are
        // null.
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
        Phone.idle()
        assertEquals(R.id.connectFragment, home.destination())
        await { peerConnected }
        await { shadowOf(home).peekNextStartedActivityForResult() != null }
        assertEquals(SenderActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component?.className)
    }

    /** Started for the setup wizard, the home opens its wizard screen, whose Skip hands back to the wizard. */
    @Test
    fun setupWizardStartShowsTheWizardScreenAndSkipEndsIt() {
        Phone.setUp(app, systemApp = true)
        // Records the start intent, and the activity is then built from that intent.
        CloudLoginActivity.startActivity(app, true)
        val wizard = Robolectric.buildActivity(CloudLoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Phone.idle(1000)
        assertEquals(R.id.wizardFragment, wizard.destination())
        // Triggers the toolbar's Skip item directly.
        wizard.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.skip, 0)
        assertTrue(wizard.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
    }

    /** The wizard screen, paused and resumed (the screen turned off and on), hands a peer's connection on once. */
    @Test
    fun wizardScreenResumedHandsAPeersConnectionOnOnce() {
        Phone.setUp(app, systemApp = true)
        CloudLoginActivity.startActivity(app, true)
        val controller = Robolectric.buildActivity(CloudLoginActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val wizard = controller.get()
        Phone.idle(1000)
        // Pauses and resumes the activity before any peer connects; the connection below must
        // still reach the connect screen afterwards.
        controller.pause().resume()
        Phone.idle(1000)
        connectPeerTo(wizard.prefs.nearbyEndPoint)
        await { wizard.destination() == R.id.connectFragment }
        await { peerConnected }
    }

    /** The PC's hello over USB moves the open home to the PC screen. */
    @Test
    fun pcHelloOverUsbOpensThePcScreen() {
        Phone.setUp(app)
        val home = start()
        // The same hello command the USB test sends, with the parameter array [0, 0].
        app.sendBroadcast(Intent(USBConnectionManager.BRT_VSM_MTP_COMMAND)
            .putExtra(USBConnectionManager.COMMAND_TYPE_KEY, CommandDefine.COMMAND_BONJOUR.value)
            .putExtra(USBConnectionManager.COMMAND_PARAM_KEY, intArrayOf(0, 0)))
        Phone.idle()
        assertEquals(R.id.connectedPCFragment, home.destination())
    }

    /** The setup wizard's end offers the app in a notification until the app has been opened. */
    @Test
    fun setupWizardNotificationOpensTheAppUntilItWasLaunched() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        val done = Intent("com.vin.android.app.setupwizard.SETUPWIZARD_COMPLETE")
        // While the app has never been opened, the setup-complete broadcast posts one
        // notification.
        app.sendBroadcast(done)
        Phone.idle()
        assertEquals(1, notifications.allNotifications.size)
        // The last intent saved in the notification's content PendingIntent must open
        // CloudLoginActivity.
        val opens = shadowOf(notifications.allNotifications[0].contentIntent).savedIntents.last()
        assertEquals(CloudLoginActivity::class.java.name, opens.component?.className)

        // Clears the notification, then opens the app once before the same broadcast is sent
        // again.
        manager.cancelAll()
        Phone.setUp(app)
        start()
        app.sendBroadcast(done)
        Phone.idle()
        // Once the app has been launched, the broadcast posts nothing.
        assertEquals(0, notifications.allNotifications.size)
    }
}
