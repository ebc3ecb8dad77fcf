/*
 * Holds top-level shared data and helpers: the permissions presented to the user, the catalog of
 * backup/restore item kinds, protobuf conversion for the nearby payload, and dp-to-pixel
 * conversion. toProtobufByteArray reads a device-profile JSONObject and its Items array into a
 * DeviceProfileResponse. It wraps that in an OK AnyResponse and serializes a NearByPayload, which
 * ByteArray.payload parses back. JvmName sets the Java class name to ConstantsKt instead of the
 * default ConstantsKtKt.
 */
@file:JvmName("ConstantsKt")

package com.obritra.android.movetovsmart.utils

import android.Manifest
import android.content.res.Resources
import android.util.TypedValue
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.data.models.BNRBaseModel
import com.obritra.android.movetovsmart.data.models.BNRCategory
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.PermissionData
import com.obritra.android.protobuf.ETModel.AnyResponse
import com.obritra.android.protobuf.ETModel.DeviceProfileResponse
import com.obritra.android.protobuf.ETModel.ItemCategory
import com.obritra.android.protobuf.ETModel.ItemInfo
import com.obritra.android.protobuf.ETModel.NearByPayload
import com.obritra.android.protobuf.ETModel.ResponseCode
import org.json.JSONException
import org.json.JSONObject

/**
 * Seven entries, each with drawable and string resources shown alongside the Android permission it
 * names.
 */
val nonObritraPermissions: List<PermissionData> = listOf(
    PermissionData(
        R.drawable.ic_contact,
        R.string.ids_contacts,
        Manifest.permission.READ_CONTACTS,
        R.string.ids_contacts_per_desc
    ),
    PermissionData(
        R.drawable.ic_messages,
        R.string.ids_sms,
        Manifest.permission.READ_SMS,
        R.string.ids_sms_per_desc
    ),
    PermissionData(
        R.drawable.ic_calendar,
        R.string.ids_calendar,
        Manifest.permission.READ_CALENDAR,
        R.string.ids_calendar_per_desc
    ),
    PermissionData(
        R.drawable.ic_call_logs,
        R.string.ids_call_logs,
        Manifest.permission.READ_CALL_LOG,
        R.string.ids_call_logs_per_desc
    ),
    PermissionData(
        R.drawable.ic_per_storage,
        R.string.ids_storage,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        R.string.ids_storage_per_desc
    ),
    PermissionData(
        R.drawable.ic_per_camera,
        R.string.ids_camera,
        Manifest.permission.CAMERA,
        R.string.ids_camera_per_desc
    ),
    PermissionData(
        R.drawable.ic_per_location,
        R.string.ids_location,
        Manifest.permission.ACCESS_FINE_LOCATION,
        R.string.ids_location_per_desc
    )
)

/**
 * Protobuf's parseFrom throws InvalidProtocolBufferException when the bytes are not a valid
 * NearByPayload.
 */
fun ByteArray.payload(): NearByPayload = NearByPayload.parseFrom(this)

/**
 * Eleven item kinds grouped by category, with fixed English display names rather than string
 * resources.
 */
val bnrAllItem = listOf<BNRBaseModel>(
    BNRBaseModel("Contacts", BNRCategory.TYPE_PIMS, BNRType.TYPE_CONTACT),
    BNRBaseModel("Messages", BNRCategory.TYPE_PIMS, BNRType.TYPE_MESSAGE),
    BNRBaseModel("Call logs", BNRCategory.TYPE_PIMS, BNRType.TYPE_CALLLOG),
    BNRBaseModel("Calendars", BNRCategory.TYPE_PIMS, BNRType.TYPE_CALENDAR),
    BNRBaseModel("Photos", BNRCategory.TYPE_MEDIA, BNRType.TYPE_PHOTO),
    BNRBaseModel("Videos", BNRCategory.TYPE_MEDIA, BNRType.TYPE_VIDEO),
    BNRBaseModel("Musics", BNRCategory.TYPE_MEDIA, BNRType.TYPE_MUSIC),
    BNRBaseModel("Voices", BNRCategory.TYPE_MEDIA, BNRType.TYPE_VOICE),
    BNRBaseModel("Settings", BNRCategory.TYPE_SETTING, BNRType.TYPE_SETTING),
    BNRBaseModel("Documents", BNRCategory.TYPE_DOCUMENT, BNRType.TYPE_DOCUMENT),
    BNRBaseModel("Applications", BNRCategory.TYPE_APPLICATION, BNRType.TYPE_APPLICATION)
)

/**
 * Extension function to turn a [JSONObject] response into one [NearByPayload] byte array
 */
@Throws(JSONException::class)
fun JSONObject.toProtobufByteArray(): ByteArray {
    // Used space is derived rather than read. For example, Total_space 64000 and Free_space 16000
    // give 48000.
    val spaceTotal = getLong("Total_space")
    val spaceUsed = spaceTotal - getLong("Free_space")

    // Every getString and getLong throws JSONException on a missing key, so one absent field
    // aborts the whole conversion.
    val profileResponse = DeviceProfileResponse.newBuilder()
        .setAppName(getString("ApplicationName"))
        .setAppVersion(getString("ApplicationVersion"))
        .setModel(getString("Model"))
        .setVersionOS(getString("VersionOS"))
        .setPlatform(getString("Platform"))
        .setTotalSpace(getLong("Total_space"))
        .setUsedSpace(spaceUsed)
        .setSerialNumber(getString("Serial_number"))
        .setImei(getString("Device_iemi"))
        .setFriendlyName(getString("Device_friendly_name"))

    val itemsJSON = getJSONArray("Items")
    for (i in 0 until itemsJSON.length()) {
        // Each item needs name, type, category and addition_info; addition_info becomes the
        // description.
        val item = itemsJSON.getJSONObject(i)

        val type = item.getInt("type")
        // ItemCategory.forNumber returns null for an unmatched number, and the generated setter
        // rejects null with a NullPointerException.
        val category = item.getInt("category")

        profileResponse.addItems(
            ItemInfo.newBuilder()
                .setName(item.getString("name"))
                .setType(type)
                .setCategory(ItemCategory.forNumber(category))
                .setDescription(item.getString("addition_info"))
        )
    }

    val response = AnyResponse.newBuilder()
        .setCode(ResponseCode.OK)
        .setDeviceProfile(profileResponse)

    return NearByPayload.newBuilder().setResponse(response).build().toByteArray()
}

fun convertDpToPixel(dip: Float): Int {
    // System resources carry the default display metrics, not any app-level configuration
    // override. toInt truncates, so 10.9 px becomes 10.
    val resources = Resources.getSystem()
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dip,
        resources.displayMetrics
    ).toInt()
}

/**
 * Both functions would compile to a static convertDpToPixel(float) in ConstantsKt, so this one
 * needs its own JVM name.
 */
@JvmName("floatDpToPixel")
fun Float.convertDpToPixel(): Int = convertDpToPixel(this)
