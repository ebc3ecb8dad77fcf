/*
 * Converts backup/restore items between BnRItem objects and JSON. transformBackupItemData2Json
 * writes one item. For application items it keeps only the selected entries and recomputes their
 * count and total size, while other categories copy count, info and totalSize unchanged.
 * parseJsonFileToBnRItemList reads an array through CommonUtils.parseGoogleJsonFile and rebuilds
 * each element with transformJson2BackupItemData. The writer does not emit isSelected or
 * transferedSize, so a round trip through these two methods returns both at their defaults, with
 * status at PENDING.
 */
package com.obritra.android.movetovsmart.utils

import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.data.models.BNRCategory
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.movetovsmart.data.models.ItemStatus
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object BNRItemUtils {
    fun transformBackupItemData2Json(item: BnRItem): JSONObject {
        val result = JSONObject()
        result.put("name", item.name)
        result.put("category", item.category.value)
        result.put("type", item.type.value)
        result.put("id", item.id)
        val infoJsonArray = JSONArray()
        var totalItemSize: Long = 0
        var totalItemCount = 0
        // Enum constants are singletons, so the identity check matches exactly the application
        // category.
        if (item.category === BNRCategory.TYPE_APPLICATION) {
            Timber.i("Type Application")
            //For application will need to check is_selected
            val info = item.info
            if (info != null) {
                val size = info.length()
                // Any exception in the loop, such as a non-object element or a selected entry
                // without child_item_size, skips all three puts below and leaves only name,
                // category, type and id. A null info does the same.
                try {
                    for (i in 0 until size) {
                        val obj = info[i] as JSONObject
                        // Entries lacking is_selected count as unselected. For example, sizes 100,
                        // 250 and 400 with the last one unselected give count 2 and totalSize 350.
                        if (obj.has("is_selected")) {
                            val isSelect = obj.getBoolean("is_selected")
                            if (isSelect) {
                                infoJsonArray.put(obj)
                                totalItemSize += obj.getLong("child_item_size")
                                totalItemCount++
                            }
                        }
                    }
                    result.put("count", totalItemCount)
                    result.put("info", infoJsonArray)
                    result.put("totalSize", totalItemSize)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            Timber.i("Type others")
            //For other type, return all
            result.put("count", item.count)
            result.put("info", item.info)
            result.put("totalSize", item.totalSize)
        }
        return result
    }

    fun parseJsonFileToBnRItemList(filePath: String) : ArrayList<BnRItem> {
        val dataList = ArrayList<BnRItem>()
        val json = CommonUtils.parseGoogleJsonFile(File(filePath))
        val size = json.length()
        // An element that throws JSONException is logged and skipped, so the list can be shorter
        // than the array.
        for (i in 0 until size) {
            try {
                dataList.add(transformJson2BackupItemData(json.get(i) as JSONObject))
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
        return dataList
    }

    /**
     * name, count, category, type, id and totalSize are required and throw when absent. info,
     * isSelected and transferedSize default to an empty array, false and 0.
     */
    @Throws(JSONException::class)
    private fun transformJson2BackupItemData(jsonObj: JSONObject): BnRItem {
        val name: String = jsonObj.getString("name")
        val count: Int = jsonObj.getInt("count")
        val category: Int = jsonObj.getInt("category")
        val type: Int = jsonObj.getInt("type")
        val id: String = jsonObj.getString("id")
        val totalSize: Long = jsonObj.getLong("totalSize")
        var infoJsonArray: JSONArray = JSONArray()
        if (jsonObj.has("info")) {
            infoJsonArray = jsonObj.getJSONArray("info")
        }
        val status = ItemStatus.PENDING
        var isSelected: Boolean = false
        if (jsonObj.has("isSelected")) {
            isSelected = jsonObj.getBoolean("isSelected")
        }
        var transferedSize: Long = 0
        if (jsonObj.has("transferedSize")) {
            transferedSize = jsonObj.getLong("transferedSize")
        }
        // The arguments are positional, so their order must track the BnRItem constructor. An
        // unmatched type code gets icon resource 0.
        return BnRItem(
            when (type) {
                BNRType.TYPE_CONTACT.value -> R.drawable.ic_contact
                BNRType.TYPE_MESSAGE.value -> R.drawable.ic_messages
                BNRType.TYPE_CALLLOG.value -> R.drawable.ic_call_logs
                BNRType.TYPE_CALENDAR.value -> R.drawable.ic_calendar
                BNRType.TYPE_PHOTO.value -> R.drawable.ic_picture
                BNRType.TYPE_VIDEO.value -> R.drawable.ic_video
                BNRType.TYPE_MUSIC.value -> R.drawable.ic_audio
                BNRType.TYPE_DOCUMENT.value -> R.drawable.ic_doc
                BNRType.TYPE_APPLICATION.value -> R.drawable.ic_application
                BNRType.TYPE_SETTING.value -> R.drawable.ic_setting
                BNRType.TYPE_VOICE.value -> R.drawable.ic_voice_recording
                else -> 0
            }, name, count, isSelected, BNRCategory.from(
                category
            ), BNRType.from(type), totalSize, status, infoJsonArray, transferedSize, id
        )
    }
}
