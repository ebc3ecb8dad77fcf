/*
 * Top-level helpers for a restore flow, in three groups. Notification builders post a
 * high-priority prompt that opens the cloud login screen, or restoration notices that reopen the
 * receiver screen with the RestorationInformationModel attached as an extra. JSON-to-protobuf
 * converters turn device reports into a serialized device profile response or APK and file list
 * builders. Small utilities cover MD5 hex strings, Cursor reads that fall back on error, and
 * Boolean to Int. Every notification builder registers a channel whose id and name are the
 * app_name string before building.
 */
package com.obritra.android.movetovsmart.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.google.protobuf.InvalidProtocolBufferException
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.extensions.getItemName
import com.obritra.android.movetovsmart.core.managers.USBConnectionManager
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.DeviceStatus
import com.obritra.android.movetovsmart.data.models.RestorationInformationModel
import com.obritra.android.movetovsmart.data.models.RestorationStatus
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverActivity
import com.obritra.android.protobuf.ETModel.APKInfo
import com.obritra.android.protobuf.ETModel.APKInfoList
import com.obritra.android.protobuf.ETModel.AnyResponse
import com.obritra.android.protobuf.ETModel.BNRStatus
import com.obritra.android.protobuf.ETModel.DeviceProfileResponse
import com.obritra.android.protobuf.ETModel.FileInfo
import com.obritra.android.protobuf.ETModel.FileInfoList
import com.obritra.android.protobuf.ETModel.ItemCategory
import com.obritra.android.protobuf.ETModel.ItemInfo
import com.obritra.android.protobuf.ETModel.ResponseCode
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Tapping the notification and pressing its action button both fire the same PendingIntent to
 * CloudLoginActivity. The notification is posted under the fixed id 1001, so each call replaces
 * the previous one instead of stacking.
 */
fun Context.showHeadupNotification() {

    val fullScreenIntent = Intent(this, CloudLoginActivity::class.java)
    fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // addNextIntentWithParentStack adds the parent activities declared for CloudLoginActivity, so
    // Back from the login screen lands in the app rather than leaving it. FLAG_IMMUTABLE is
    // required for PendingIntents on Android 12 and later.
    val fullScreenPendingIntent = TaskStackBuilder.create(this)
        .run {
            addNextIntentWithParentStack(fullScreenIntent)
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

    val id = getString(R.string.app_name)
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(
        NotificationChannel(
            id, getString(
                R.string.app_name
            ), NotificationManager.IMPORTANCE_HIGH
        )
    )
    val desc = getString(R.string.ids_noti_headup_detail)
    val notification: Notification =
        NotificationCompat.Builder(this, id)
            .setSmallIcon(R.drawable.ic_small_notification)
            .setColor(Color.parseColor("#3ABCF3"))
            .setContentTitle(getString(R.string.ids_noti_headup_title))
            .setContentText(desc)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(desc))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .addAction(
                R.drawable.ic_small_notification, getString(
                    R.string.ids_noti_headup_action
                ), fullScreenPendingIntent
            )
            .setContentIntent(fullScreenPendingIntent)
            .build()
    // The fixed id 1001 is what cancelNotification needs to remove this prompt.
    notificationManager.notify(
        1001, notification
    )

}

/**
 * Maps model.status to a title and a body, then posts under model.notificationId, so repeated
 * calls for the same restore update one notification in place.
 */
fun Context.showNotification(model: RestorationInformationModel) {
    val intent = Intent(this, ReceiverActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    intent.putExtra(
        "START_THRU_NOTIFICATION",
        true
    )
    intent.putExtra("RESTORATION_INFO", model)

    // Request code 0 with FLAG_UPDATE_CURRENT and the same ReceiverActivity target means this call
    // and createNotification resolve to one shared PendingIntent. Intent flags and extras do not
    // count as differences, so its RESTORATION_INFO extra is overwritten with the most recent
    // model.
    val pending = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    val id = getString(R.string.app_name)

    val desc: String
    val title: String

    val soundUri =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    when (model.status) {
        RestorationStatus.IN_PROGRESS -> {
            // The title is formatted from the current and total counts, e.g. currentIndex 3 and
            // totalSize 10 are passed as "3" and "10".
            title = getString(
                R.string.ids_noti_restoration_in_progress_title,
                model.currentIndex.toString(),
                model.totalSize.toString()
            )
            // Only the application type gets extraDescription appended after the item-name
            // sentence; every other type shows the item name alone.
            desc = if (model.type == BNRType.TYPE_APPLICATION.value) {
                getString(
                    R.string.ids_noti_restoration_in_progress_detail,
                    getItemName(BNRType.from(model.type))
                ) + getString(
                    R.string.ids_noti_restoration_in_progress_detail_extra,
                    model.extraDescription
                )
            } else {
                getString(
                    R.string.ids_noti_restoration_in_progress_detail,
                    getItemName(BNRType.from(model.type))
                )
            }
        }
        RestorationStatus.DONE_ALL -> {
            title = getString(R.string.ids_noti_restoration_succeed_title)
            desc = getString(R.string.ids_noti_restoration_succeed_detail)
        }
        RestorationStatus.DONE_PARTIAL -> {
            title = getString(R.string.ids_noti_restoration_partial_succeed_title)
            desc = getString(R.string.ids_noti_restoration_partial_succeed_detail)
        }
        else -> {
            // Any status other than IN_PROGRESS, DONE_ALL and DONE_PARTIAL is reported with the
            // failed texts.
            title = getString(R.string.ids_noti_restoration_failed_title)
            desc = getString(R.string.ids_noti_restoration_failed_detail)
        }
    }

    val notificationBuilder =
        NotificationCompat.Builder(this, id)
            .setSmallIcon(R.drawable.ic_small_notification)
            .setColor(Color.parseColor("#3ABCF3"))
            .setContentTitle(title)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setAutoCancel(true)
            .setSubText(model.progress.toString().plus("%"))
            .setSound(soundUri)
            .setContentIntent(pending)
            .setPriority(NotificationCompat.PRIORITY_MAX)

    // At exactly 100 the bar is removed with setProgress(0, 0, false). Otherwise it is drawn out
    // of 100, e.g. progress 42 fills 42% and matches the "42%" subtext.
    notificationBuilder.apply {
        if (model.progress == 100) {
            setProgress(0, 0, false)
        } else {
            setProgress(100, model.progress, false)
        }
    }

    // setStyle replaces the DecoratedCustomViewStyle set in the chain above, so the big-text body
    // is the style actually shown.
    notificationBuilder.setStyle(
        NotificationCompat.BigTextStyle()
            .bigText(desc)
    )

    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The channel must exist before notify on Android 8 and later, otherwise the post is dropped.
    notificationManager.createNotificationChannel(
        NotificationChannel(
            id,
            getString(R.string.app_name),
            NotificationManager.IMPORTANCE_LOW
        )
    )
    notificationManager.notify(
        model.notificationId,
        notificationBuilder.build()
    )
}

/**
 * Builds, but does not post, an in-progress notification and returns it to the caller. It always
 * uses the in-progress title and body regardless of model.status. It never appends the application
 * extra text, and it uses CLEAR_TOP where showNotification uses SINGLE_TOP.
 */
fun Context.createNotification(model: RestorationInformationModel): Notification {
    val intent = Intent(this, ReceiverActivity::class.java)

    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.putExtra(
        "START_THRU_NOTIFICATION",
        true
    )
    intent.putExtra("RESTORATION_INFO", model)

    val pending = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    val id = getString(R.string.app_name)

    val mNotifyfManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val notificationChannel = NotificationChannel(
        id,
        getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW
    )

    mNotifyfManager.createNotificationChannel(notificationChannel)

    val soundUri =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    val title = getString(
        R.string.ids_noti_restoration_in_progress_title,
        model.currentIndex.toString(),
        model.totalSize.toString()
    )
    val desc = getString(
        R.string.ids_noti_restoration_in_progress_detail,
        getItemName(BNRType.from(model.type))
    )

    val notificationBuilder =
        NotificationCompat.Builder(this, id)
            .setSmallIcon(R.drawable.ic_small_notification)
            .setColor(Color.parseColor("#3ABCF3"))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentTitle(title)
            .setAutoCancel(true)
            .setSubText(model.progress.toString().plus("%")).setSound(soundUri)
            .setContentIntent(pending)
            .setPriority(NotificationCompat.PRIORITY_MAX)

    // Unlike showNotification, the bar stays visible even when progress is 100.
    notificationBuilder.setProgress(100, model.progress, false)
    notificationBuilder.setStyle(
        NotificationCompat.BigTextStyle()
            .bigText(desc)
    )

    return notificationBuilder.build()
}

/**
 * Removes a posted notification by id: 1001 for the heads-up prompt, or a model's notificationId
 * for restoration notices.
 */
fun Context.cancelNotification(id: Int) {
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(id)
}

/**
 * Parses raw bytes as an AnyResponse; malformed or truncated input throws
 * InvalidProtocolBufferException to the caller.
 */
@Throws(InvalidProtocolBufferException::class)
fun ByteArray.response(): AnyResponse {
    return AnyResponse.parseFrom(this)
}

/**
 * Every key read here uses org.json getters, which throw JSONException when a key is missing or
 * has the wrong type, so one absent field aborts the whole conversion.
 */
fun JSONObject.toDeviceProfile(connectType: USBConnectionManager.ConnectionType): ByteArray {
    // Used space is derived, e.g. Total_space 64000 and Free_space 16000 give 48000.
    val usedSpace = this.getLong("Total_space") - this.getLong("Free_space")
    val code: ResponseCode
    val bnrStatus: BNRStatus

    val appBnRStatus: DeviceStatus.BNRStatus = DeviceProfileUtils.getDeviceBnRStatus()
    code = if (appBnRStatus == DeviceStatus.BNRStatus.FREE) {
        ResponseCode.OK
    } else {
        ResponseCode.BUSY
    }
    // A NEARBY connection always reports ON_BUSY as device status, even when the response code is
    // OK. FREE requires both a non-NEARBY connection and a free BnR state.
    bnrStatus =
        if (connectType != USBConnectionManager.ConnectionType.NEARBY && appBnRStatus == DeviceStatus.BNRStatus.FREE) {
            BNRStatus.FREE
        } else {
            BNRStatus.ON_BUSY
        }

    val builder =
        DeviceProfileResponse.newBuilder()
            .setAppName(this.getString("ApplicationName"))
            .setAppVersion(this.getString("ApplicationVersion")).setModel(this.getString("Model"))
            .setVersionOS(this.getString("VersionOS")).setPlatform(this.getString("Platform"))
            .setTotalSpace(this.getLong("Total_space")).setUsedSpace(usedSpace)
            .setSerialNumber(this.getString("Serial_number")).setImei(this.getString("Device_iemi"))
            .setFriendlyName(this.getString("Device_friendly_name"))
            .setDeviceStatus(bnrStatus)
    val itemArr = this.getJSONArray("Items")
    // ItemCategory.forNumber returns null for an unrecognised category number, and the generated
    // setter throws on null, so an unknown category fails the conversion.
    for (i in 0 until itemArr.length()) {
        val item = itemArr.getJSONObject(i)
        val type = item.getInt("type")
        val categoryInt = item.getInt("category")
        builder.addItems(
            ItemInfo.newBuilder().setName(item.getString("name")).setCategory(
                ItemCategory.forNumber(
                    categoryInt
                )
            ).setType(type).setRestorePath(item.getString("item_folder_path"))
                .setDescription(item.getString("addition_info"))
        )
    }
    // Wraps the response code and profile in an AnyResponse and serializes it; the receiver reads
    // it back with ByteArray.response.
    return AnyResponse.newBuilder().setCode(code)
        .setDeviceProfile(builder).build().toByteArray()
}

/**
 * Entries missing any of the four keys are logged and skipped, so the list keeps only complete
 * entries. The builder is returned unbuilt for the caller to finish.
 */
fun JSONArray.toApkListProtobuf(): APKInfoList.Builder {
    val apkListInfo = APKInfoList.newBuilder()
    for (i in 0 until length()) {
        try {
            val jsonObject = this.getJSONObject(i)
            val name = jsonObject.getString("app_name")
            val packageName = jsonObject.getString("app_package_name")
            val size = jsonObject.getLong("child_item_size")
            val devicePath = jsonObject.getString("child_item_file_path")
            apkListInfo.addInfo(
                APKInfo.newBuilder().setName(name).setPackageName(packageName)
                    .setSize(size).setDevicePath(devicePath)
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    return apkListInfo
}

/**
 * Like the APK list, any entry with a missing or mistyped key is skipped rather than failing the
 * whole list.
 */
fun JSONArray.toFileListProtobuf(): FileInfoList.Builder {
    val fileListInfo = FileInfoList.newBuilder()

    for (i in 0 until this.length()) {
        try {
            val jsonObject = this.getJSONObject(i)
            var path = jsonObject.getString("child_item_file_path")
            val size = jsonObject.getLong("child_item_size")
            val created_time = jsonObject.getLong("created_time")
            val updated_time = jsonObject.getLong("updated_time")
            // Keep the part after the Move2VSM folder's leading slash and map the storage root to "/"
            path = path.substring(path.indexOf("/Move2VSM/") + 1)
            // If /Move2VSM/ is absent, indexOf gives -1, the substring keeps the whole path, and
            // this replace turns /storage/emulated/0/DCIM/b.png into /DCIM/b.png. If it is
            // present, /storage/emulated/0/Move2VSM/Photos/a.jpg was already cut to
            // Move2VSM/Photos/a.jpg.
            path = path.replace("/storage/emulated/0/", "/")
            // The file name is the text after the last slash; a path with no slash gives
            // lastIndexOf -1, so the whole path becomes the name.
            val fileName = path.substring(path.lastIndexOf("/") + 1)

            fileListInfo.addInfo(
                FileInfo.newBuilder().setDevicePath(path).setFileSize(size).setFileName(fileName)
                    .setCreatedTime(created_time).setUpdatedTime(updated_time)
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    return fileListInfo
}

/**
 * Returns the lowercase hex MD5 of the string's UTF-8 bytes. BigInteger(1, digest) treats the
 * digest as positive, and %032x pads leading zeros so the result is always 32 characters.
 */
@Throws(NoSuchAlgorithmException::class)
fun String.md5Hash(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(this.toByteArray())
    val bigInt = BigInteger(1, digest)
    return String.format("%032x", bigInt)
}

/**
 * Any exception the cursor throws for this column, such as a bad index, yields an empty string, so
 * callers cannot tell a failure from a real empty value.
 */
fun Cursor.getStringNotNull(columnIndex: Int): String {
    return try {
        getString(columnIndex)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Falls back to 0 on any exception, which is indistinguishable from a stored 0.
 */
fun Cursor.getLongNotNull(columnIndex: Int): Long {
    return try {
        getLong(columnIndex)
    } catch (e: Exception) {
        0
    }
}

/**
 * Maps true to 1 and false to 0.
 */
fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}
