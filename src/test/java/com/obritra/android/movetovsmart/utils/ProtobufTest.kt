/*
 * Checks two protobuf paths of the transfer protocol by encoding and then decoding in the same
 * process. The first builds a RESTORE_PUSH_INFO command from a BnRItem and reads it back from its
 * bytes with payload(). The second turns a device profile JSON into a response and checks the
 * derived used space. Each test builds its input, passes it through the app's converter and
 * compares the decoded fields with the input.
 */
package com.obritra.android.movetovsmart.utils

import android.app.Application
import com.obritra.android.movetovsmart.core.api.commands.RestorePushInfo
import com.obritra.android.movetovsmart.data.models.BNRCategory
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.protobuf.ETModel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProtobufTest {
    /** The sender pushes its restore list as bytes; the receiver reads the same items back. */
    @Test
    fun restoreInfoFromTheFactoryComesBackFromItsBytes() {
        // One application entry in the item's info; it should come back as the single APK info
        // with the same package name.
        val apps = JSONArray().put(
            JSONObject().put("app_name", "Notes").put("app_package_name", "org.notes").put("child_item_size", 2048L)
        )
        val item = BnRItem(
            name = "Applications", count = 1, category = BNRCategory.TYPE_APPLICATION,
            type = BNRType.TYPE_APPLICATION, totalSize = 4096L, info = apps
        )
        // The factory takes its arguments as a map keyed by "restore_item_list"; build() yields
        // the serialized payload bytes.
        val bytes = ETCommandFactory.create<RestorePushInfo>(hashMapOf("restore_item_list" to listOf(item))).build()

        val command = RestorePushInfo.getCommand(bytes.payload())
        assertEquals(ETModel.AnyCommand.CmdCase.RESTOREINFO, command.cmdCase)
        assertEquals(ETCommand.RESTORE_PUSH_INFO.cmd, command.restoreInfo.cmd)
        val sent = command.restoreInfo.itemsList.single()
        // Category and type are compared by their numeric values, because the message carries them
        // as numbers.
        assertEquals(
            listOf<Any>("Applications", 1, BNRCategory.TYPE_APPLICATION.value, 4096L, BNRType.TYPE_APPLICATION.value),
            listOf<Any>(sent.name, sent.count, sent.category, sent.totalSize, sent.type)
        )
        assertEquals("org.notes", sent.apkInfoList.infoList.single().packageName)
    }

    /** The receiver answers GET_PROFILE with its profile JSON; the sender reads total and used space. */
    @Test
    fun deviceProfileJsonBecomesProfileResponseWithUsedSpace() {
        val items = JSONArray().put(
            JSONObject().put("name", "Contacts").put("category", BNRCategory.TYPE_PIMS.value)
                .put("type", BNRType.TYPE_CONTACT.value).put("addition_info", "Addition Description")
        )
        val profile = JSONObject().put("ApplicationName", "com.obritra.android.movetovsmart")
            .put("ApplicationVersion", "3.0.56").put("Model", "Phone").put("VersionOS", "14")
            .put("Platform", "Android").put("Free_space", 20000L).put("Total_space", 64000L)
            .put("Serial_number", "").put("Device_iemi", "").put("Device_friendly_name", "My phone")
            .put("Items", items)

        // The JSON gives free and total space; the response is expected to carry total and used
        // space instead.
        val response = profile.toProtobufByteArray().payload().response
        assertEquals(ETModel.ResponseCode.OK, response.code)
        assertEquals(64000L, response.deviceProfile.totalSpace)
        // Used space is total minus free: 64000 - 20000 = 44000.
        assertEquals(44000L, response.deviceProfile.usedSpace)
        assertEquals(BNRCategory.TYPE_PIMS.value, response.deviceProfile.itemsList.single().category.number)
    }
}
