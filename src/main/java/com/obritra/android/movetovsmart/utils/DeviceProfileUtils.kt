/*
 * Builds and compares JSON device profiles for a backup-and-restore exchange, and reads device
 * state such as storage, battery and power. buildDeviceProfile builds the local profile from Build
 * fields, getDeviceMemory and a permission-filtered walk over bnrAllItem. buildFromProto turns a
 * received protobuf response into the same JSON shape, and compareProfiles matches the two item
 * arrays by name and category, returning the local item types. For system apps, storage figures
 * come from hidden StorageManager and volume methods reached by reflection, and each of these
 * falls back to zero, null or an empty list on any exception. setPrefs must be called before
 * getDeviceBnRStatus, and so getDeviceStatus, can report anything other than FREE.
 */
package com.obritra.android.movetovsmart.utils

import android.Manifest
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.extensions.checkRequiredPermission
import com.obritra.android.movetovsmart.base.extensions.isStorageManager
import com.obritra.android.movetovsmart.base.extensions.isSystemApp
import com.obritra.android.movetovsmart.data.models.BNRCategory
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.DeviceStatus
import com.obritra.android.movetovsmart.data.models.PermissionData
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference
import com.obritra.android.protobuf.ETModel
import timber.log.Timber
import java.io.File
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object DeviceProfileUtils {

    /**
     * Preference store set through setPrefs; while it is null the BnR status lookup returns FREE
     * without reading anything.
     */
    private var mPreference : ETSharedPreference? = null

    /**
     * Keys of the top-level profile object; buildDeviceProfile and buildFromProto write them, and
     * compareProfiles reads ITEMS.
     */
    const val APP_NAME = "ApplicationName"
    const val APP_VER = "ApplicationVersion"
    const val DEVICE_MODEL = "Model"
    const val DEVICE_OS_VER = "VersionOS"
    const val DEVICE_PLATFORM = "Platform"
    const val DEVICE_SERIAL_NUMBER = "Serial_number"
    const val DEVICE_IMEI = "Device_iemi"
    const val DEVICE_FRIENDLY_NAME = "Device_friendly_name"
    const val DEVICE_FREE_SPACE = "Free_space"
    const val DEVICE_TOTAL_SPACE = "Total_space"
    const val ITEMS = "Items"
    /**
     * Keys of each entry in the ITEMS array; compareJsonBnrItem matches on ITEM_NAME and
     * ITEM_CATEGORY, and compareProfiles reads ITEM_TYPE from the local side only.
     */
    const val ITEM_NAME = "name"
    const val ITEM_CATEGORY = "category"
    const val ITEM_TYPE = "type"
    const val ITEM_ADD_INFO = "addition_info"
    const val ITEM_FOLDER_PATH = "item_folder_path"
    /**
     * Fixed text written as ITEM_ADD_INFO on every item, both in locally built and in
     * proto-derived profiles.
     */
    const val dummy_info = "Addition Description"

    /**
     * Get device BNR status from shared preference
     */
    fun getDeviceBnRStatus(): DeviceStatus.BNRStatus {
        mPreference?.let {
            // The stored int goes to BNRStatus.from, with 0 as the default when the key has never
            // been written.
            return DeviceStatus.BNRStatus.from(it.getInt("deviceBnRStatus", 0))
        } ?: return DeviceStatus.BNRStatus.FREE
    }

    /**
     * Set shared preference
     */
    fun setPrefs(preference : ETSharedPreference) {
        // Replaces any earlier store; the object keeps this reference for the rest of the process.
        mPreference = preference
    }

    /**
     * This function use to build custom json object
     */
    fun buildDeviceProfile(context : Context?) : JSONObject {
        // first is free bytes and second is total bytes; both are 0 when context is null.
        val memoryPair = getDeviceMemory(context)
        val deviceProfile = JSONObject()
        deviceProfile.put(APP_NAME, "com.obritra.android.movetovsmart")
        deviceProfile.put(APP_VER, "3.0.56")
        deviceProfile.put(DEVICE_MODEL, Build.MODEL)
        deviceProfile.put(DEVICE_OS_VER, Build.VERSION.RELEASE)
        deviceProfile.put(DEVICE_PLATFORM, "Android")
        deviceProfile.put(DEVICE_FREE_SPACE,memoryPair.first)
        deviceProfile.put(DEVICE_TOTAL_SPACE,memoryPair.second)

        // Serial and IMEI are read only for system apps; other callers get empty strings, so the
        // two keys are still present in the profile.
        if (context != null && context.isSystemApp()) {
            val phone = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Falls back to a fixed digit string when the telephony service returns no IMEI.
            val imeiNumber = phone.imei ?: "00000000000000"
            deviceProfile.put(DEVICE_SERIAL_NUMBER, Build.getSerial())
            deviceProfile.put(DEVICE_IMEI, imeiNumber)
        }
        else {
            deviceProfile.put(DEVICE_SERIAL_NUMBER, "")
            deviceProfile.put(DEVICE_IMEI, "")
        }
        // With a null context or an unset device name this is null, and org.json's put with a null
        // value removes the key, so DEVICE_FRIENDLY_NAME is then absent from the profile.
        val deviceName = context?.let { Settings.Global.getString(it.contentResolver, Settings.Global.DEVICE_NAME) }
        deviceProfile.put(DEVICE_FRIENDLY_NAME, deviceName)

        val arrayItems = JSONArray()
        // Folder path sent for contacts, messages, call logs, calendar and settings items; photo,
        // video, music, application, document and voice items carry the literal "SHOULD NOT USE"
        // instead.
        var childFolderPath = Constants.ROOT_PATH + "/restore"
        // The prefix is 20 characters long, so when ROOT_PATH starts with it, substring(20) leaves
        // a relative path; for example "/storage/emulated/0/Foo/restore" becomes "Foo/restore".
        if (childFolderPath.contains("/storage/emulated/0/")) {
            childFolderPath = childFolderPath.substring(20)
        }
        // An item is added only when the permission covering its data is granted, so the profile
        // lists only what this device can read; with a null context no item is added and ITEMS is
        // an empty array.
        for (element in bnrAllItem) {
            when(element.type) {
                BNRType.TYPE_CONTACT -> {
                    if (context != null && context.checkRequiredPermission(Manifest.permission.READ_CONTACTS)) {
                        val item = JSONObject()
                        item.put(ITEM_NAME, element.name)
                        item.put(ITEM_CATEGORY, element.category.value)
                        item.put(ITEM_TYPE, element.type.value)
                        item.put(ITEM_ADD_INFO, dummy_info)
                        item.put(ITEM_FOLDER_PATH, childFolderPath)
                        arrayItems.put(item)
                    }

                }
                BNRType.TYPE_MESSAGE -> {
                    if (context != null && context.checkRequiredPermission(Manifest.permission.READ_SMS)) {
                        val item = JSONObject()
                        item.put(ITEM_NAME, element.name)
                        item.put(ITEM_CATEGORY, element.category.value)
                        item.put(ITEM_TYPE, element.type.value)
                        item.put(ITEM_ADD_INFO, dummy_info)
                        item.put(ITEM_FOLDER_PATH, childFolderPath)
                        arrayItems.put(item)
                    }

                }
                BNRType.TYPE_CALLLOG -> {
                    if (context != null && context.checkRequiredPermission(Manifest.permission.READ_CALL_LOG)) {
                        val item = JSONObject()
                        item.put(ITEM_NAME, element.name)
                        item.put(ITEM_CATEGORY, element.category.value)
                        item.put(ITEM_TYPE, element.type.value)
                        item.put(ITEM_ADD_INFO, dummy_info)
                        item.put(ITEM_FOLDER_PATH, childFolderPath)
                        arrayItems.put(item)
                    }

                }
                BNRType.TYPE_CALENDAR -> {
                    if (context != null && context.checkRequiredPermission(Manifest.permission.READ_CALENDAR)) {
                        val item = JSONObject()
                        // The calendar entry is sent under a fixed name rather than element.name,
                        // and this matters because compareJsonBnrItem matches items by name.
                        item.put(ITEM_NAME, "Calendars")
                        item.put(ITEM_CATEGORY, element.category.value)
                        item.put(ITEM_TYPE, element.type.value)
                        item.put(ITEM_ADD_INFO, dummy_info)
                        item.put(ITEM_FOLDER_PATH, childFolderPath)
                        arrayItems.put(item)
                    }

                }
                BNRType.TYPE_PHOTO -> {
                    // From Android 11 (R) broad file access is tested with isStorageManager; on
                    // older releases WRITE_EXTERNAL_STORAGE is checked instead. The same split is
                    // repeated for video, music, documents, settings and voice.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (context != null && context.isStorageManager()) {
                            val item = JSONObject()
                            item.put(ITEM_NAME, element.name)
                            item.put(ITEM_CATEGORY, element.category.value)
                            item.put(ITEM_TYPE, element.type.value)
                            item.put(ITEM_ADD_INFO, dummy_info)
                            item.put(ITEM_FOLDER_PATH, "SHOULD NOT USE")
                            arrayItems.put(item)
                        }
                    }
                    else {
                        if (context != null && context.checkRequiredPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            val item = JSONObject()
                            item.put(ITEM_NAME, element.name)
                            item.put(ITEM_CATEGORY, element.category.value)
                            item.put(ITEM_TYPE, element.type.value)
                            item.put(ITEM_ADD_INFO, dummy_info)
                            item.put(ITEM_FOLDER_PATH, "SHOULD NOT USE")
                            arrayItems.put(item)
                        }

                    }
                }
                BNRType.TYPE_VIDEO -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (context != null && context.isStorageManager()) {
                            val item = JSONObject()
                            item.put(ITEM_NAME, element.name)
                            item.put(ITEM_CATEGORY, element.category.value)
                            item.put(ITEM_TYPE, element.type.value)
                            item.put(ITEM_ADD_INFO, dummy_info)
                            item.put(ITEM_FOLDER_PATH, "SHOULD NOT USE")
                            arrayItems.put(item)
                        }
                    }
                    else {
                        if (context != null && context.checkRequiredPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            val item = JSONObject()
                            item.put(ITEM_NAME, element.name)
                            item.put(ITEM_CATEGORY, element.category.value)
                            item.put(ITEM_TYPE, element.type.value)
                            item.put(ITEM_ADD_INFO, dummy_info)
                            item.put(ITEM_FOLDER_PATH, "SHOULD NOT USE")
                            arrayItems.put(item)
                        }
                    }
                }
                BNRType.TYPE_MUSIC -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (context != null && context.isStorageManager()) {
                            val item = JSONObject()
                            item.put(ITEM_NAME, element.name)
                            item.put(ITEM_CATEGORY, element.category.value)
                            item.put(ITEM_TYPE, element.type.value)
                            item.put(ITEM_ADD_INFO, dummy_info)
                            item.put(ITEM_FOLDER_PATH, "SHOULD NOT USE")
                            arrayItems.put(item)
                        }
                    }
                    else {
                        if (context != null && context.checkRequiredPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            val item = JSONObject()
                            item.put(ITEM_NAME, element.name)
                            item.put(ITEM_CATEGORY, element.category.value)
                            item.put(ITEM_TYPE, element.type.value)
                            item.put(ITEM_ADD_INFO, dummy_info)
                            item.put(ITEM_FOLDER_PATH, "SHOULD NOT USE")
                            arrayItems.put(item)
                        }
                    }
                }
                BNRType.TYPE_APPLICATION -> {
                        // Application items check WRITE_EXTERNAL_STORAGE on every SDK level,
                        // without the R split used for the storage-based types.
                        if (context != null && context.checkRequiredPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            val item = JSONObject()
                            item.put(ITEM_NAME, element.name)
                            item.put(ITEM_CATEGORY, element.category.value)
                            item.put(ITEM_TYPE, element.type.value)
                            item.put(ITEM_ADD_INFO, dummy_info)
                            item.put(ITEM_FOLDER_PATH, "SHOULD NOT USE")
                            arrayItems.put(item)
                        }
                }
                BNRType.TYPE_DOCUMENT -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (context != null && context.isStorageManager()) {
                            val item = JSONObject()
                            item.put(ITEM_NAME, element.name)
                            item.put(ITEM_CATEGORY, element.category.value)
                            item.put(ITEM_TYPE, element.type.value)
                            item.put(ITEM_ADD_INFO, dummy_info)
                            item.put(ITEM_FOLDER_PATH, "SHOULD NOT USE")
                            arrayItems.put(item)
                        }
                    }
                    else {
                        if (context != null && context.checkRequiredPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            val item = JSONObject()
                            item.put(ITEM_NAME, element.name)
                            item.put(ITEM_CATEGORY, element.category.value)
                            item.put(ITEM_TYPE, element.type.value)
                            item.put(ITEM_ADD_INFO, dummy_info)
                            item.put(ITEM_FOLDER_PATH, "SHOULD NOT USE")
                            arrayItems.put(item)
                        }
                    }
                }
                BNRType.TYPE_SETTING -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (context != null && context.isStorageManager()) {
                            val item = JSONObject()
                            item.put(ITEM_NAME, element.name)
                            item.put(ITEM_CATEGORY, element.category.value)
                            item.put(ITEM_TYPE, element.type.value)
                            item.put(ITEM_ADD_INFO, dummy_info)
                            item.put(ITEM_FOLDER_PATH, childFolderPath)
                            arrayItems.put(item)
                        }
                    }
                    else {
                        if (context != null && context.checkRequiredPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            val item = JSONObject()
                            item.put(ITEM_NAME, element.name)
                            item.put(ITEM_CATEGORY, element.category.value)
                            item.put(ITEM_TYPE, element.type.value)
                            item.put(ITEM_ADD_INFO, dummy_info)
                            item.put(ITEM_FOLDER_PATH, childFolderPath)
                            arrayItems.put(item)
                        }
                    }
                }
                BNRType.TYPE_VOICE -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (context != null && context.isStorageManager()) {
                            val item = JSONObject()
                            item.put(ITEM_NAME, element.name)
                            item.put(ITEM_CATEGORY, element.category.value)
                            item.put(ITEM_TYPE, element.type.value)
                            item.put(ITEM_ADD_INFO, dummy_info)
                            item.put(ITEM_FOLDER_PATH, "SHOULD NOT USE")
                            arrayItems.put(item)
                        }
                    }
                    else {
                        if (context != null && context.checkRequiredPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            val item = JSONObject()
                            item.put(ITEM_NAME, element.name)
                            item.put(ITEM_CATEGORY, element.category.value)
                            item.put(ITEM_TYPE, element.type.value)
                            item.put(ITEM_ADD_INFO, dummy_info)
                            item.put(ITEM_FOLDER_PATH, "SHOULD NOT USE")
                            arrayItems.put(item)
                        }

                    }
                }
                else -> {
                    // Types without a branch are logged and left out of ITEMS.
                    Timber.d("General error!!! ${element.name}")
                }
            }
        }
        deviceProfile.put(ITEMS, arrayItems)
        return deviceProfile
    }

    /**
     * Returns the ITEM_TYPE of each local item whose name and category equal those of some remote
     * item, in local item order. Both profiles must contain ITEMS, and each matched local item
     * must hold an int ITEM_TYPE; otherwise org.json throws JSONException. The remote side needs
     * no type, which fits profiles from buildFromProto. A local item that matches two remote items
     * is added twice. The cost is one comparison per local and remote pair.
     */
    fun compareProfiles(ownProfile: JSONObject, remoteProfile: JSONObject) : ArrayList<Int> {
        Timber.d("compareProfiles +++ ")
        val bnrItemIdList = ArrayList<Int>()
        val ownProfileItemsList = ownProfile.getJSONArray(ITEMS)
        val remoteProfileItemsList = remoteProfile.getJSONArray(ITEMS)

        /**
         *  Using the double for loop. Compare both 2 import item : item name "name" and category "category"
         *  if same the we will get the BnR item type and add to BnR list item for BnR running
         */
        for (i in 0 until ownProfileItemsList.length()) {
            val ownItem = ownProfileItemsList.getJSONObject(i)
            for (j in 0 until remoteProfileItemsList.length()) {
                val remoteItem = remoteProfileItemsList.getJSONObject(j)
                if (compareJsonBnrItem(ownItem, remoteItem)) {
                    bnrItemIdList.add(ownItem.getInt(ITEM_TYPE))
                }
            }
        }
        Timber.d("BnR list item = \n $bnrItemIdList")
        Timber.d("compareProfiles ---")
        return bnrItemIdList
    }

    @Throws(JSONException::class)
    fun compareJsonBnrItem(ownObj: JSONObject, remoteObj: JSONObject) : Boolean {
        return (ownObj.getString(ITEM_NAME) == remoteObj.getString(ITEM_NAME)) &&
                (ownObj.getString(ITEM_CATEGORY) == remoteObj.getString(ITEM_CATEGORY))
    }

    @Throws(JSONException::class)
    fun buildFromProto(data: ETModel.DeviceProfileResponse) : JSONObject {
        val deviceProfile = JSONObject()
        deviceProfile.put(APP_NAME, data.appName)
        deviceProfile.put(APP_VER, data.appVersion)
        deviceProfile.put(DEVICE_MODEL, data.model)
        deviceProfile.put(DEVICE_OS_VER, data.versionOS)
        deviceProfile.put(DEVICE_PLATFORM, data.platform)
        val freeSpace = data.totalSpace - data.usedSpace
        deviceProfile.put(DEVICE_FREE_SPACE, freeSpace)

        val arrayItems = JSONArray()
        val itemsList = data.itemsList
        for (i in itemsList) {
            val item = JSONObject()
            val category = BNRCategory.from(i.category.number)
            item.put(ITEM_NAME, i.name)
            item.put(ITEM_CATEGORY, category.value)
            item.put(ITEM_ADD_INFO, dummy_info)
            arrayItems.put(item)
        }
        deviceProfile.put(ITEMS, arrayItems)
        return deviceProfile
    }


    /**
     * This function use to get free space and total space of phone
     * @return first is free memory
     * @return second is total memory
     */
    fun getDeviceMemory(context : Context?) : Pair<Long, Long> {
        if (context != null) {
            if (context.isSystemApp()) {
                val statPair = context.getStorageData()
                // getStorageData returns total first and free second, so the pair is swapped here
                // to keep this method's free-first order; for example (128 GB, 40 GB) becomes (40
                // GB, 128 GB).
                return Pair(statPair.second, statPair.first)
            }
            else {
                val path: File = Environment.getDataDirectory()
                val stat = StatFs(path.path)
                return Pair(
                    stat.freeBytes,
                    stat.totalBytes
                )
            }


        }
        else {
            return Pair(0L,0L)
        }
    }

    /**
     * This function use to check device is charging or not
     * @param context the context used to read the battery state
     * @return boolean represent the charging device or not.
     */
    fun isDeviceConnectedToPower(context : Context ): Boolean {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val battery: Intent? = context.registerReceiver(null, ifilter)
        val status: Int? = battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        return status == BatteryManager.BATTERY_PLUGGED_AC ||
            status == BatteryManager.BATTERY_PLUGGED_USB ||
            status == BatteryManager.BATTERY_PLUGGED_WIRELESS
    }

    /**
     * @return first is total size, second is free size
     */
    fun Context.getStorageData(): Pair<Long, Long> {
        return try {
            val storageManager = getSystemService(StorageManager::class.java)
            val storageStatsManager = getSystemService(StorageStatsManager::class.java)

            val volumes = storageManager.getVolumes()
            if (volumes.isEmpty()) return Pair(0L, 0L)

            var totalSize = 0L
            var freeSize = 0L

            for (volume in volumes) {
                // A reflection result that is not of the expected type becomes -1, false or null;
                // the first two keep the volume out of the sums.
                val volumeType = volume.javaClass
                    .getMethod("getType")
                    .invoke(volume) as? Int ?: -1

                val isMounted = volume.javaClass
                    .getMethod("isMountedReadable")
                    .invoke(volume) as? Boolean ?: false

                val fsUuid = volume.javaClass
                    .getMethod("getFsUuid")
                    .invoke(volume) as? String

                if (volumeType == 1 && isMounted) { // 1 = VolumeInfo.TYPE_PRIVATE
                    // A null fsUuid makes getTotalBytes report the primary storage size instead of
                    // the disk size.
                    totalSize += storageManager.getTotalBytes(volume, fsUuid)

                    // Free bytes come from StorageStatsManager by UUID; when convert gives null,
                    // the volume still adds to the total but contributes 0 free bytes.
                    val uuid = storageManager.convert(fsUuid)
                    freeSize += if (uuid != null) {
                        storageStatsManager.getFreeBytes(uuid)
                    } else {
                        0L
                    }
                }
            }

            Pair(totalSize, freeSize)
        } catch (e: Exception) {
            e.printStackTrace()
            Pair(0L, 0L)
        }
    }

    /**
     * Calls StorageManager's getVolumes by reflection and drops null entries; a non-list result or
     * any exception gives an empty list, which getStorageData turns into (0, 0).
     */
    fun StorageManager.getVolumes(): List<Any> {
        return try {
            val getVolumesMethod =
                StorageManager::class.java.getMethod("getVolumes")

            val result = getVolumesMethod.invoke(this)

            (result as? List<*>)?.filterNotNull() ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * A null volume UUID is answered with getPrimaryStorageSize; otherwise the size field of the
     * volume's disk is read. A negative size, a null volume or disk, a non-Long result and any
     * exception all give 0, so callers can add the result without further checks.
     */
    fun StorageManager.getTotalBytes(
        volumeInfo: Any?,
        volumeUuid: String?
    ): Long {
        return try {
            if (volumeUuid == null) {
                val result = javaClass
                    .getMethod("getPrimaryStorageSize")
                    .invoke(this)

                val size = result as? Long ?: 0L
                if (size >= 0) size else 0L
            } else {
                if (volumeInfo == null) return 0L

                val disk = volumeInfo.javaClass
                    .getMethod("getDisk")
                    .invoke(volumeInfo)

                if (disk == null) return 0L

                val size = disk.javaClass
                    .getField("size")
                    .getLong(disk)

                if (size >= 0) size else 0L
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Invokes StorageManager's convert(String) by reflection; a result that is not a UUID, or any
     * exception, gives null.
     */
    fun StorageManager.convert(str: String?): UUID? {
        return try {
            javaClass
                .getMethod("convert", String::class.java)
                .invoke(this, str) as? UUID
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Builds a DeviceStatus from five readings: free bytes from getDeviceMemory, battery capacity,
     * plug state, the global device name (null when unset), and the BnR status stored in
     * preferences.
     */
    fun getDeviceStatus(context: Context): DeviceStatus {
        val freeMemory = getDeviceMemory(context)
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // BATTERY_PROPERTY_CAPACITY reports the remaining charge as a percentage.
        val batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val isCharging = isDeviceConnectedToPower(context)
        val deviceName = Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
        val deviceStatus = getDeviceBnRStatus()
        return DeviceStatus(freeMemory.first, batLevel, isCharging, deviceStatus, deviceName)
    }

    /**
     * Adds a PermissionData entry for each contacts, messages, call log or calendar item in
     * bnrAllItem whose read permission is not granted, in bnrAllItem order. These are the same
     * four permissions that buildDeviceProfile checks for those types. Storage-based types are
     * never listed, a type that appears twice yields two entries, and the list is empty when all
     * four permissions are granted.
     */
    fun listPermissionNeedUpdate(context: Context) : ArrayList<PermissionData> {
        val list = ArrayList<PermissionData>()
        for (element in bnrAllItem) {
            when(element.type) {
                BNRType.TYPE_CONTACT -> {
                    if (!context.checkRequiredPermission(Manifest.permission.READ_CONTACTS)) {
                        list.add(PermissionData(R.drawable.ic_contact,
                            R.string.ids_contacts,
                            Manifest.permission.READ_CONTACTS,
                            R.string.ids_contacts_per_desc))
                    }
                }
                BNRType.TYPE_MESSAGE -> {
                    if (!context.checkRequiredPermission(Manifest.permission.READ_SMS)) {
                        list.add(PermissionData(R.drawable.ic_messages,
                            R.string.ids_sms,
                            Manifest.permission.READ_SMS,
                            R.string.ids_sms_per_desc))
                    }
                }
                BNRType.TYPE_CALLLOG -> {
                    if (!context.checkRequiredPermission(Manifest.permission.READ_CALL_LOG)) {
                        list.add(PermissionData(R.drawable.ic_call_logs,
                            R.string.ids_call_logs,
                            Manifest.permission.READ_CALL_LOG,
                            R.string.ids_call_logs_per_desc))
                    }
                }
                BNRType.TYPE_CALENDAR -> {
                    if (!context.checkRequiredPermission(Manifest.permission.READ_CALENDAR)) {
                        list.add(PermissionData(R.drawable.ic_calendar,
                            R.string.ids_calendar,
                            Manifest.permission.READ_CALENDAR,
                            R.string.ids_calendar_per_desc))
                    }
                }
                else -> {
                    Timber.w("No need to check permission")
                }
            }
        }
        return list
    }


}
