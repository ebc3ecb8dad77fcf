package com.obritra.android.movetovsmart

import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.location.LocationManager
import android.media.RingtoneManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.core.content.contentValuesOf
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.IGmsCallbacks
import com.google.android.gms.common.internal.IGmsServiceBroker
import com.google.android.gms.common.internal.service.Common
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.core.managers.NearbyConnectionManager
import com.obritra.android.movetovsmart.core.managers.USBConnectionManager
import java.io.File
import java.io.FileNotFoundException
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The Robolectric host set up the way a phone is, for the tests and the start command: Wi-Fi and
 * location on, a back camera, the Play Store and Play services installed as system apps with one
 * signer, Play services answering the app's bind for its Common service, the app's connection to
 * Play services open, as the real Nearby client's first call opens it (the stand-in's calls don't
 * go through Play services), and the settings that the Settings type moves (setUpSettings).
 * Google's signing check is the stand-in in stubs/com/google/android/gms/common.
 */
object Phone {
    private const val GMS = "com.google.android.gms"
    private val signer = Signature("0102030405060708")

    /** [systemApp]: the app signed with the platform's key, as the vendor's build installs it. */
    fun setUp(app: Application, systemApp: Boolean = false) {
        @Suppress("DEPRECATION") (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = true
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        for (name in listOf("com.android.vending", GMS)) install(app, name, ApplicationInfo.FLAG_SYSTEM)
        if (systemApp) {
            install(app, "android", ApplicationInfo.FLAG_SYSTEM)
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(signer)
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.gms.common.service.START").setPackage(GMS),
            ComponentName(GMS, "$GMS.common.service.CommonService"),
            object : IGmsServiceBroker.Stub() {
                override fun getService(callbacks: IGmsCallbacks, request: GetServiceRequest?) {
                    val service = Binder().apply { attachInterface(null, "$GMS.common.internal.service.ICommonService") }
                    callbacks.onPostInitComplete(ConnectionResult.SUCCESS, service, Bundle())
                }
            }
        )
        object : GoogleApi<Api.ApiOptions.NoOptions>(app, Common.API, null, Settings.DEFAULT_SETTINGS) {
            fun open() = doRead(TaskApiCall.builder<Api.AnyClient, Void>().run { _, done -> done.setResult(null) }.build())
        }.open()
        setUpSettings(app)
    }

    private fun install(app: Application, name: String, flags: Int) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            longVersionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE.toLong()
            signatures = arrayOf(signer)
            applicationInfo = ApplicationInfo().also { it.packageName = name; it.flags = flags; it.enabled = true }
        })

    /**
     * The phone's MediaStore: rows kept under the path they are inserted at, each given an _id and
     * the title_key that MediaStore derives from the title; a query gives every row of its path, and
     * a row's own uri its columns, its MIME type and, opened, its _data file.
     */
    class Media : ContentProvider() {
        private val rows = HashMap<String, MutableList<ContentValues>>()
        private var lastId = 0L

        override fun onCreate() = true

        @Synchronized
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val row = ContentValues(values).apply { put("_id", ++lastId); getAsString(MediaStore.MediaColumns.TITLE)?.let { put("title_key", it) } }
            rows.getOrPut(uri.path!!) { mutableListOf() }.add(row)
            return ContentUris.withAppendedId(uri, lastId)
        }

        @Synchronized
        private fun row(uri: Uri) = rows[uri.path!!.substringBeforeLast('/')]?.find { it.getAsString("_id") == uri.lastPathSegment }

        @Synchronized
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val list = rows[uri.path] ?: listOfNotNull(row(uri))
            val columns = projection ?: list.flatMap { it.keySet() }.distinct().toTypedArray()
            return MatrixCursor(columns).apply { list.forEach { row -> addRow(columns.map { row.get(it) }) } }
        }

        override fun getType(uri: Uri): String? = row(uri)?.getAsString(MediaStore.MediaColumns.MIME_TYPE)
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
            File(row(uri)?.getAsString(MediaStore.MediaColumns.DATA) ?: throw FileNotFoundException("$uri")), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * The settings that the Settings type moves, as a phone has them: a system (blue) and a lock
     * (green) wallpaper; a default ringtone, notification and alarm sound (Bell, Ping, Wake), each a
     * system sound in the phone's media provider (returned), which the app reads them through, and
     * known to the media player; and the shared storage's Ringtones/, Notifications/ and Alarms/ folders.
     */
    fun setUpSettings(app: Application): Media {
        val media = Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        // a uri naming its user (RingtoneManager stores them so) reaches the same provider, as on a phone
        ShadowContentResolver.registerProviderInternal("0@" + MediaStore.AUTHORITY, media)
        for ((which, color) in listOf(WallpaperManager.FLAG_SYSTEM to Color.BLUE, WallpaperManager.FLAG_LOCK to Color.GREEN)) {
            val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            WallpaperManager.getInstance(app).setBitmap(picture, null, true, which)
        }
        for ((type, title) in listOf(RingtoneManager.TYPE_RINGTONE to "Bell", RingtoneManager.TYPE_NOTIFICATION to "Ping", RingtoneManager.TYPE_ALARM to "Wake")) {
            val sound = File(app.filesDir, "system/media/audio/$title.ogg").apply { parentFile!!.mkdirs(); writeText("$title sound") }
            val uri = media.insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, contentValuesOf(MediaStore.MediaColumns.DATA to sound.path,
                MediaStore.MediaColumns.TITLE to title, MediaStore.MediaColumns.MIME_TYPE to "audio/ogg"))
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(1000, 0))
            RingtoneManager.setActualDefaultRingtoneUri(app, type, uri)
        }
        for (folder in listOf(Environment.DIRECTORY_RINGTONES, Environment.DIRECTORY_NOTIFICATIONS, Environment.DIRECTORY_ALARMS)) {
            File(Environment.getExternalStorageDirectory(), folder).mkdirs()
        }
        return media
    }

    /** The user's answer to the app's last permission request: [granted] allowed, the rest denied. */
    fun answerPermissions(activity: Activity, granted: Collection<String>) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions.filter { it in granted }.toTypedArray())
        val results = request.requestedPermissions.map {
            if (it in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results.toIntArray())
        idle()
    }

    /**
     * Lets [millis] pass on the main looper's clock and in real time, so that the worker threads
     * post theirs; what falls due on the main looper runs.
     */
    fun idle(millis: Long = 300) {
        repeat((millis / 20).toInt().coerceAtLeast(1)) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Ends what the app started and drops the process-wide state that its Application set up (the
     * default EventBus, the managers and services of CoreHandler and Services, whose streams the
     * old managers listen to), so the next test's app starts as a new process does.
     */
    fun tearDown() {
        Services.stopAll()
        dropEventBus()
        renew(CoreHandler::class.java, "shared", "privateNearbyConnectionManager" to ::NearbyConnectionManager,
            "privateConnectionManager" to ::USBConnectionManager)
        Class.forName(Services::class.java.name + "Kt").getDeclaredField("sharedServices")
            .apply { isAccessible = true }.set(null, Services())
    }

    /** The app installs the default EventBus once per process: a test class drops an earlier test's before its first app. */
    fun dropEventBus() = EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)

    private fun renew(owner: Class<*>, shared: String, vararg parts: Pair<String, () -> Any>) {
        val holder = owner.getDeclaredField(shared).apply { isAccessible = true }.get(null)
        for ((name, make) in parts) {
            holder.javaClass.getDeclaredField("$name\$delegate").apply { isAccessible = true }.set(holder, lazy(make))
        }
    }
}
