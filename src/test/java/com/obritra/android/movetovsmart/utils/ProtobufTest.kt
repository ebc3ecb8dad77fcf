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
        val apps = JSONArray().put(
            JSONObject().put("app_name", "Notes").put("app_package_name", "org.notes").put("child_item_size", 2048L)
        )
        val item = BnRItem(
            name = "Applications", count = 1, category = BNRCategory.TYPE_APPLICATION,
            type = BNRType.TYPE_APPLICATION, totalSize = 4096L, info = apps
        )
        val bytes = ETCommandFactory.create<RestorePushInfo>(hashMapOf("restore_item_list" to listOf(item))).build()

        // ConstantsKt's payload() is this parseFrom; that file waits for its permission resources
        val command = RestorePushInfo.getCommand(ETModel.NearByPayload.parseFrom(bytes))
        assertEquals(ETModel.AnyCommand.CmdCase.RESTOREINFO, command.cmdCase)
        assertEquals(ETCommand.RESTORE_PUSH_INFO.cmd, command.restoreInfo.cmd)
        val sent = command.restoreInfo.itemsList.single()
        assertEquals(
            listOf<Any>("Applications", 1, BNRCategory.TYPE_APPLICATION.value, 4096L, BNRType.TYPE_APPLICATION.value),
            listOf<Any>(sent.name, sent.count, sent.category, sent.totalSize, sent.type)
        )
        assertEquals("org.notes", sent.apkInfoList.infoList.single().packageName)
    }
}
