/*
 * Extension functions on Context and FragmentActivity that read device state (locale, Wi-Fi,
 * location, foreground status), resolve theme colours and localized backup item names, and check
 * or request runtime permissions. The permission helpers fit together: checkPermissions and
 * checkRequiredPermissions return the subset still denied, checkDontAskAgainPermission keeps those
 * without a rationale, and requestPermission either shows the system dialog or opens the app
 * settings page. Results come back under OVERALL_PERMISSION_REQUEST_CODE or
 * MANUAL_PERMISSION_IN_SETTING. The locale helpers fall back to an English default on any
 * exception.
 */
package com.obritra.android.movetovsmart.base.extensions

import android.Manifest
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.obritra.android.movetovsmart.base.MANUAL_PERMISSION_IN_SETTING
import com.obritra.android.movetovsmart.base.OVERALL_PERMISSION_REQUEST_CODE
import com.obritra.android.movetovsmart.base.R
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.PermissionData
import net.obritra.android.vdms.lib.VDMSLib
import timber.log.Timber

/**
 * On API 23 and above the tag comes from the first configured locale, e.g. German (Germany) gives
 * "de-DE". Below that the device locale is only logged and "en-US" is returned. Any exception also
 * yields "en-US".
 */
fun Context.languageTag(): String =
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            this.resources.configuration.locales[0].toLanguageTag() ?: "en-US"
        else
            "en-US".apply {
                Timber.i(this@languageTag.resources.configuration.locale.toString())
            }
    } catch (e: Exception) {
        e.printStackTrace()
        "en-US"
    }

/**
 * Returns only the language code of the primary locale, e.g. "de" for German (Germany), or "en"
 * when an exception is thrown.
 */
fun Context.language(): String =
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            this.resources.configuration.locales[0]!!.language ?: "en"
        else
            this.resources.configuration.locale.language ?: "en"
    } catch (e: Exception) {
        e.printStackTrace()
        "en"
    }

/**
 * Reads one colour attribute from the current theme, with LTGRAY as the fallback when the
 * attribute cannot be read as a colour. The TypedArray is recycled right after reading, so it must
 * not be used afterwards.
 */
fun Context.getColorAttr(attr: Int): Int {
    val color = theme.obtainStyledAttributes(intArrayOf(attr)).run {
        getColor(0, Color.LTGRAY).apply { recycle() }
    }

    return color
}

/**
 * True only when this package's signature matches the "android" platform package's signature.
 */
fun Context.isSystemApp(): Boolean {
    return PackageManager.SIGNATURE_MATCH == packageManager.checkSignatures("android", packageName)
}

fun Context.isWifiEnabled(): Boolean {
    val wifiMgr = getSystemService(Context.WIFI_SERVICE) as WifiManager
    val wifiState = wifiMgr.wifiState
    // ENABLING counts as enabled, so this can be true before Wi-Fi is usable.
    return (wifiState == WifiManager.WIFI_STATE_ENABLING) || (wifiState == WifiManager.WIFI_STATE_ENABLED)
}

fun Context.enableWifi() {
    val wifiMgr = getSystemService(Context.WIFI_SERVICE) as WifiManager
    wifiMgr.isWifiEnabled = true
}

fun Context.disconnectWifi() {
    val wifiMgr = getSystemService(Context.WIFI_SERVICE) as WifiManager
    wifiMgr.disconnect()
}

/**
 * Returns the entries whose permissionUri is not granted, in input order. An empty result means
 * every permission is held. Duplicate inputs stay duplicated.
 */
fun Context.checkRequiredPermissions(permissions: List<PermissionData>): List<PermissionData> =
    ArrayList<PermissionData>().apply {
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(
                    this@checkRequiredPermissions,
                    it.permissionUri
                ) != PackageManager.PERMISSION_GRANTED
            )
                add(it)
        }
    }

/**
 * Same rule as checkRequiredPermissions, for raw permission strings.
 */
fun Context.checkPermissions(permissions: List<String>): List<String> =
    ArrayList<String>().apply {
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(
                    this@checkPermissions,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            )
                add(it)
        }
    }

fun Context.checkRequiredPermission(uri: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        uri
    ) == PackageManager.PERMISSION_GRANTED
}


/**
 * The return value of resolveAttribute is ignored, so the caller gets whatever data the TypedValue
 * holds afterwards. Passing a TypedValue lets a caller reuse one object across lookups.
 */
fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

fun Context.isLocationEnabled(): Boolean {
    val locationManager: LocationManager =
        this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isLocationEnabled
}

/**
 * A null VDMSLib instance does nothing. Exceptions from getting the instance or from the update
 * are logged and swallowed, so callers get no signal of failure.
 */
fun Context.forceEnableLocation(enabled: Boolean) {
    try {
        VDMSLib.getInstance(this)?.run {
            try {
                updateLocationEnable(this@forceEnableLocation, enabled)
            } catch (ex: Exception) {
                Timber.d("update location enable exception: ${ex.message}")
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

fun Context.isStorageManager(): Boolean {
    // Only the WRITE_EXTERNAL_STORAGE grant is checked.
    return this.checkRequiredPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

fun Context.isAppInForeground(): Boolean {
    val runningAppProcessInfo: RunningAppProcessInfo = RunningAppProcessInfo()
    // Fills the info object with this process's current importance.
    ActivityManager.getMyMemoryState(runningAppProcessInfo)
    if (!(runningAppProcessInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND || runningAppProcessInfo.importance == RunningAppProcessInfo.IMPORTANCE_VISIBLE)) {
        // Neither foreground nor visible: a locked keyguard still makes this return true.
        return (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
    }
    return true
}

/**
 * Maps a backup type to its localized label. Any type not listed returns an empty string.
 */
fun Context.getItemName(type: BNRType): String {
    return when (type) {
        BNRType.TYPE_CONTACT -> getString(R.string.ids_bnr_contacts)
        BNRType.TYPE_MESSAGE -> getString(R.string.ids_bnr_messages)
        BNRType.TYPE_CALLLOG -> getString(R.string.ids_bnr_callogs)
        BNRType.TYPE_CALENDAR -> getString(R.string.ids_bnr_calendars)
        BNRType.TYPE_PHOTO -> getString(R.string.ids_bnr_photos)
        BNRType.TYPE_VIDEO -> getString(R.string.ids_bnr_videos)
        BNRType.TYPE_MUSIC -> getString(R.string.ids_bnr_musics)
        BNRType.TYPE_APPLICATION -> getString(R.string.ids_bnr_apps)
        BNRType.TYPE_DOCUMENT -> getString(R.string.ids_bnr_documents)
        BNRType.TYPE_SETTING -> getString(R.string.ids_bnr_settings)
        BNRType.TYPE_VOICE -> getString(R.string.ids_bnr_voice)
        else -> ""
    }
}

fun FragmentActivity.requestPermission(permission: String) {
    // When a rationale is due, the system dialog is requested again. Otherwise, which covers both
    // a first request and "don't ask again", the app details settings screen opens so the user can
    // grant the permission there.
    if (shouldShowRequestPermissionRationale(permission)) {
        requestPermissions(
            listOf(permission).toTypedArray(),
            OVERALL_PERMISSION_REQUEST_CODE
        )
    } else {
        startActivityForResult(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", this@requestPermission.packageName, null)
            },
            MANUAL_PERMISSION_IN_SETTING
        )
    }
}

/**
 * Keeps permissions with no rationale to show. This includes permissions that were never
 * requested, so callers should pass only denied ones.
 */
fun FragmentActivity.checkDontAskAgainPermission(permissions: List<String>): List<String> {
    return ArrayList<String>().apply {
        permissions.forEach {
            if (!shouldShowRequestPermissionRationale(it)) add(it)
        }
    }
}

/**
 * Returns the sum of all values produced by [selector] function applied to each element in the collection.
 */
inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
    // Long accumulator. Overflow wraps silently.
    var sum: Long = 0
    for (element in this) {
        sum += selector(element)
    }
    return sum
}
