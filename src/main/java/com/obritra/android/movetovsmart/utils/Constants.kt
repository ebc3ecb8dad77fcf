/*
 * Holds shared storage paths, file names and JSON and command keys for the backup, restore and
 * transfer code. The external-storage paths are computed once, when the object is first accessed.
 * ROOT_PATH stays empty until initialize runs with the Application, so any path built from it must
 * come after that call. Most folder and file-name constants begin with a slash so they can be
 * appended to a directory path; VSM_PIMS_COUNT_FILE and WALLPAPER_FILE_NAME do not.
 */
package com.obritra.android.movetovsmart.utils

import android.app.Application
import android.content.Context
import android.os.Environment
import com.obritra.android.movetovsmart.data.models.BNRType

object Constants {
    /**
     * Not assigned anywhere in this object.
     */
    var mContext: Context? = null
    var ROOT_PATH: String = ""
    /**
     * Built from the shared external storage root rather than ROOT_PATH, so these point outside
     * the app's own folder.
     */
    val RINGTONE_PATH: String = Environment.getExternalStorageDirectory().toString() + "/Ringtones/"
    val ALARM_PATH: String = Environment.getExternalStorageDirectory().toString() + "/Alarms/"
    val NOTIFICATION_PATH: String =
        Environment.getExternalStorageDirectory().toString() + "/Notifications/"
    val EXCLUDE_FOLDER: String = Environment.getExternalStorageDirectory().toString() + "/Android/"
    fun initialize(application: Application) {
        // Places the easytransfer folder under the app-specific external files directory returned
        // for a null type.
        ROOT_PATH = application.getExternalFilesDir(null)?.absolutePath + "/easytransfer"
    }
    /** Location folder  */
    const val BACK_UP_FOLDER: String = "/backup"

    const val TMP_FOLDER: String = "/temp"
    const val RESTORE_FOLDER: String = "/restore"
    const val SUB_APK_FOLDER: String = "/apk"
    const val NOTIFICATION_ID: Int = 1001
    const val KEY_PARTICIPANTS_LIST: String = "participants_list"
    const val KEY_MESSAGE_LIST: String = "messages_list"
    const val PIMS_PAGING: Int = 5000
    const val VSM_PIMS_COUNT_FILE: String = "count.txt"

    //Item Type
    const val CONTACT: String = "contact"
    const val MESSAGE: String = "message"
    const val CALL_LOG: String = "call_log"
    const val CALENDAR: String = "calendar"
    const val SETTING: String = "setting"
    const val IMPORT_LIST_FILE_NAME: String = "/importList.vsm"

    //Extension file
    const val VSM_EXTENSION: String = ".vsm"

    //same with item type
    /** Backup/Restore Filename  */
    const val CONTACT_FILE_NAME: String = "/contact.vsm"
    const val MESSAGE_FILE_NAME: String = "/message.vsm"
    const val CALL_LOG_FILE_NAME: String = "/call_log.vsm"
    const val CALENDAR_FILE_NAME: String = "/calendar.vsm"
    const val SETTING_FILE_NAME: String = "/setting.vsm"

    /** Backup/Restore Info Filename  */
    const val SETTING_INFO: String = "/setting.info"
    /**
     * Has no leading slash, so a separator must be added when joining it to a folder.
     */
    const val WALLPAPER_FILE_NAME: String = "wallpaper.png"
    const val RESTORE_INFO_FILE_NAME: String = "/restoreInfo.vsm"

    /** Google info key  */
    const val CHILD_ITEM_ID: String = "child_item_id"
    const val CHILD_ITEM_TYPE: String = "child_item_type"
    const val CHILD_ITEM_STATUS: String = "child_item_status"
    const val CHILD_ITEM_FILE_PATH: String = "child_item_file_path"
    /**
     * Same key that BNRItemUtils reads as a literal when totaling the sizes of selected
     * application entries.
     */
    const val CHILD_ITEM_SIZE: String = "child_item_size"
    const val CHILD_ITEM_DURATION: String = "duration"
    const val CHILD_ITEM_DISPLAY_NAME: String = "child_item_display_name"

    /** Photo, Music info key  */
    const val CHILD_ITEM_TITLE: String = "child_item_title"
    const val CHILD_ITEM_ALBUM: String = "album"
    const val CHILD_ITEM_MIME_TYPE: String = "mime_type"
    const val CHILD_ITEM_KIND: String = "child_item_kind"

    const val CHILD_ITEM_CREATED_TIME: String = "created_time"
    const val CHILD_ITEM_UPDATED_TIME: String = "updated_time"
    const val RESTORATION: String = "com.obritra.android.movetovsmart.restoration"
    const val TAG_WAKE_LOCK: String = "walelock:transfer"
    const val TAG_WIFI_LOCK: String = "wifilock:transfer"

    /** Handshake command  */
    const val KEY_CMD_FILE_ID: String = "file_id"
    const val KEY_CMD_FILE_NAME: String = "file_name_key"
    const val KEY_CMD_FILE_PAYLOAD_ID: String = "file_payload_id_key"
    const val KEY_CMD_BIT_PATTERN: String = "bit_pattern_key"
    const val KEY_CMD_PROGRESS_FILE_TRANSFER: String = "progress"
    const val KEY_CMD_PARENT_ID: String = "parent_id"
    const val KEY_CMD_ITEM_LIST: String = "restore_item_list"
    const val KEY_CMD_ITEM_TYPE: String = "item_type_key"

    /** ImportUserDataModel.type of the PIMS items  */
    val DATA_TYPE_CONTACT: Int = BNRType.TYPE_CONTACT.value
    val DATA_TYPE_MESSAGE: Int = BNRType.TYPE_MESSAGE.value
    val DATA_TYPE_CALL_HISTORY: Int = BNRType.TYPE_CALLLOG.value
    val DATA_TYPE_CALENDAR: Int = BNRType.TYPE_CALENDAR.value
}
