/*
 * Serializes backup-and-restore items into a RestorePushInfo protobuf command, wraps it in
 * AnyCommand and NearByPayload, and returns it as bytes. Application items also carry an app list
 * parsed from their JSON info. The companion and getResponse read the command or the response back
 * out of a received payload.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.protobuf.ETModel
import org.json.JSONException

class RestorePushInfo(override val cmd: String, val items: List<BnRItem>) : Base(cmd) {
    companion object {
        fun getCommand(payload: ETModel.NearByPayload): ETModel.AnyCommand {
            return payload.command
        }
    }

    override fun build(): ByteArray {
        val commandBuilder = ETModel.RestorePushInfo.newBuilder().setCmd(cmd)
        for (item in items) {
            val itemData = ETModel.BRNItemData.newBuilder()
            itemData.setName(item.name)
            itemData.setCount(item.count)
            itemData.category = item.category.value
            itemData.totalSize = item.totalSize
            itemData.type = item.type.value
            // Only application items get an APK list. Other types, and application items whose
            // info is null, are sent without one.
            if (item.type == BNRType.TYPE_APPLICATION){
                item.info?.let {
                    val apkList =  ETModel.APKInfoList.newBuilder()
                    for (i in 0 until it.length()) {
                        // An entry missing app_name, app_package_name or child_item_size throws
                        // before addInfo, so that entry is left out while the remaining entries
                        // are still added.
                        try {
                            val apkInfo = it.getJSONObject(i) // Parse each JSON object in the JSONArray
                            val appName = apkInfo.getString("app_name")
                            val appPackageName = apkInfo.getString("app_package_name")
                            val appSize = apkInfo.getLong("child_item_size")
                            apkList.addInfo(ETModel.APKInfo.newBuilder().setName(appName).setPackageName(appPackageName).setSize(appSize))

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    itemData.setApkInfoList(apkList)
                }
            }
            commandBuilder.addItems(itemData)
        }
        // The command goes in the restoreInfo field of AnyCommand.
        return ETModel.NearByPayload.newBuilder()
            .setCommand(
                ETModel.AnyCommand.newBuilder()
                    .setRestoreInfo(commandBuilder)
            )
            .build()
            .toByteArray()
    }

    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
        return payload.response
    }

}
