/*
 * Backs up and restores the device's default ringtone, notification and alarm sounds plus the
 * home-screen and lock-screen wallpapers. On backup, getAllSettings has getRingTone and
 * getWallpaper copy each item into ROOT_PATH/temp/setting. It then writes a JSON array of five
 * records to setting.info, zips the copies with that file into setting.vsm and moves the archive
 * to ROOT_PATH/backup. On restore, restoreAllSetting unzips an archive into
 * ROOT_PATH/restore/setting, reads setting.info and applies each record. Wallpaper records are set
 * straight from the extracted image, while sound records go to setRingtone, which reuses an
 * installed tone or moves the file into the tone folder and registers it with MediaStore. Restore
 * finds extracted files only through the child_item_title values, so the file names chosen at
 * backup and the paths rebuilt at restore must stay in step.
 */
package com.obritra.android.movetovsmart.data.setting

import android.Manifest
import android.app.WallpaperManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.SystemProperties
import android.provider.MediaStore

import androidx.core.app.ActivityCompat

import com.obritra.android.movetovsmart.base.extensions.isStorageManager
import com.obritra.android.movetovsmart.utils.CommonUtils
import com.obritra.android.movetovsmart.utils.Constants
import com.obritra.android.movetovsmart.utils.toInt

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

/**
 * Holds no state of its own; every call builds its own JSON, file lists and maps, and all paths
 * are derived from Constants.ROOT_PATH.
 */
object SettingManager {

    /*
     * Backs up the current ringtones and wallpapers into setting.vsm.
     * Returns the number of backed up kinds (ringtone, wallpaper) and the archive size.
     */
    fun getAllSettings(context: Context): Pair<Int, Long> {

        // The two flags feed the returned count: with all three sounds copied and no wallpaper,
        // the count is 1 + 0 = 1, so it never exceeds the two kinds that getSettingCount reports.
        var hasAtLeastOneElement = false
        var hasAtLeastOneWallpaper = false
        val jsonArrayOfSettings = JSONArray()
        val mutableListOfFiles = mutableListOf<String>()

        // A sound that cannot be copied still gets a record, with title and path "none" and size
        // 0, which setRingtone reads as a request to clear that default; setting.info therefore
        // always lists five records in the same order.
        getRingTone(context, RingtoneManager.TYPE_RINGTONE)?.let {
            hasAtLeastOneElement = true
            mutableListOfFiles.add(it.absolutePath)
            val jsonRingTone = JSONObject()
            jsonRingTone.put("child_item_kind", "RINGTONE")
            jsonRingTone.put("child_item_type", RingtoneManager.TYPE_RINGTONE)
            // The title is the copied file's name without ".mp3", for example "ringtone_Foo";
            // setRingtone strips the prefix to get "Foo" and rebuilds the extracted path as the
            // title plus ".mp3".
            jsonRingTone.put("child_item_title", it.nameWithoutExtension)
            jsonRingTone.put("child_item_file_path", it.absolutePath)
            jsonRingTone.put("child_item_size", it.length())
            jsonArrayOfSettings.put(jsonRingTone)
        } ?: let {
            val jsonRingTone = JSONObject()
            jsonRingTone.put("child_item_kind", "RINGTONE")
            jsonRingTone.put("child_item_type", RingtoneManager.TYPE_RINGTONE)
            jsonRingTone.put("child_item_title", "none")
            jsonRingTone.put("child_item_file_path", "none")
            jsonRingTone.put("child_item_size", 0)
            jsonArrayOfSettings.put(jsonRingTone)
        }

        getRingTone(context, RingtoneManager.TYPE_NOTIFICATION)?.let {
            hasAtLeastOneElement = true
            mutableListOfFiles.add(it.absolutePath)
            val jsonRingTone = JSONObject()
            jsonRingTone.put("child_item_kind", "RINGTONE")
            jsonRingTone.put("child_item_type", RingtoneManager.TYPE_NOTIFICATION)
            jsonRingTone.put("child_item_title", it.nameWithoutExtension)
            jsonRingTone.put("child_item_file_path", it.absolutePath)
            jsonRingTone.put("child_item_size", it.length())
            jsonArrayOfSettings.put(jsonRingTone)
        } ?: let {
            val jsonRingTone = JSONObject()
            jsonRingTone.put("child_item_kind", "RINGTONE")
            jsonRingTone.put("child_item_type", RingtoneManager.TYPE_NOTIFICATION)
            jsonRingTone.put("child_item_title", "none")
            jsonRingTone.put("child_item_file_path", "none")
            jsonRingTone.put("child_item_size", 0)
            jsonArrayOfSettings.put(jsonRingTone)
        }

        getRingTone(context, RingtoneManager.TYPE_ALARM)?.let {
            hasAtLeastOneElement = true
            mutableListOfFiles.add(it.absolutePath)
            val jsonRingTone = JSONObject()
            jsonRingTone.put("child_item_kind", "RINGTONE")
            jsonRingTone.put("child_item_type", RingtoneManager.TYPE_ALARM)
            jsonRingTone.put("child_item_title", it.nameWithoutExtension)
            jsonRingTone.put("child_item_file_path", it.absolutePath)
            jsonRingTone.put("child_item_size", it.length())
            jsonArrayOfSettings.put(jsonRingTone)
        } ?: let {
            val jsonRingTone = JSONObject()
            jsonRingTone.put("child_item_kind", "RINGTONE")
            jsonRingTone.put("child_item_type", RingtoneManager.TYPE_ALARM)
            jsonRingTone.put("child_item_title", "none")
            jsonRingTone.put("child_item_file_path", "none")
            jsonRingTone.put("child_item_size", 0)
            jsonArrayOfSettings.put(jsonRingTone)
        }

        // Wallpaper titles keep their extension, such as "system_wallpaper.png", because
        // restoreAllSetting joins the title to the restore folder without adding one.
        getWallpaper(context, WallpaperManager.FLAG_SYSTEM)?.let {
            hasAtLeastOneWallpaper = true
            mutableListOfFiles.add(it.absolutePath)
            val jsonWallpaper = JSONObject()
            jsonWallpaper.put("child_item_kind", "WALLPAPER")
            jsonWallpaper.put("child_item_type", WallpaperManager.FLAG_SYSTEM)
            jsonWallpaper.put("child_item_title", it.name)
            jsonWallpaper.put("child_item_file_path", it.absolutePath)
            jsonWallpaper.put("child_item_size", it.length())
            jsonArrayOfSettings.put(jsonWallpaper)
        } ?: let {
            val jsonWallpaper = JSONObject()
            jsonWallpaper.put("child_item_kind", "WALLPAPER")
            jsonWallpaper.put("child_item_type", WallpaperManager.FLAG_SYSTEM)
            jsonWallpaper.put("child_item_title", "none")
            jsonWallpaper.put("child_item_file_path", "none")
            jsonWallpaper.put("child_item_size", 0)
            jsonArrayOfSettings.put(jsonWallpaper)
        }

        getWallpaper(context, WallpaperManager.FLAG_LOCK)?.let {
            hasAtLeastOneWallpaper = true
            mutableListOfFiles.add(it.absolutePath)
            val jsonWallpaper = JSONObject()
            jsonWallpaper.put("child_item_kind", "WALLPAPER")
            jsonWallpaper.put("child_item_type", WallpaperManager.FLAG_LOCK)
            jsonWallpaper.put("child_item_title", it.name)
            jsonWallpaper.put("child_item_file_path", it.absolutePath)
            jsonWallpaper.put("child_item_size", it.length())
            jsonArrayOfSettings.put(jsonWallpaper)
        } ?: let {
            val jsonWallpaper = JSONObject()
            jsonWallpaper.put("child_item_kind", "WALLPAPER")
            jsonWallpaper.put("child_item_type", WallpaperManager.FLAG_LOCK)
            jsonWallpaper.put("child_item_title", "none")
            jsonWallpaper.put("child_item_file_path", "none")
            jsonWallpaper.put("child_item_size", 0)
            jsonArrayOfSettings.put(jsonWallpaper)
        }

        // When none of the five items could be copied, no info file or archive is written and the
        // method falls through to (0, 0).
        if (hasAtLeastOneElement || hasAtLeastOneWallpaper) {
            // The separator followed by "/" gives a doubled slash, which java.io.File collapses
            // when it normalizes the path; the info file is added after the media files, so the
            // archive holds every copied item plus setting.info.
            val fileInfo = File(Constants.ROOT_PATH + "/temp" + File.separator + "setting" + File.separator + "/setting.info")
            CommonUtils.writeStringToFile(context, jsonArrayOfSettings.toString(), fileInfo)
            mutableListOfFiles.add(fileInfo.absolutePath)
            val fileVsm = File(Constants.ROOT_PATH + "/temp" + File.separator + "setting" + File.separator + "/setting.vsm")
            // If zipping fails, the temp copies stay in place and the result is (0, 0).
            if (CommonUtils.zip(mutableListOfFiles.toTypedArray(), fileVsm.absolutePath)) {
                Timber.d("zip setting done")
                val dstFile = File("${Constants.ROOT_PATH}/backup/setting.vsm")
                try {
                    CommonUtils.buildDstPath(dstFile)
                    // REPLACE_EXISTING overwrites any earlier backup archive, and the size is read
                    // after the move so it describes the file at its final location.
                    java.nio.file.Files.move(java.nio.file.Paths.get(fileVsm.absolutePath), java.nio.file.Paths.get(dstFile.absolutePath), StandardCopyOption.REPLACE_EXISTING)
                    val recordAndSize = Pair(
                        hasAtLeastOneElement.toInt() + hasAtLeastOneWallpaper.toInt(),
                        dstFile.length()
                    )
                    return recordAndSize
                } catch (e: IOException) {
                    e.printStackTrace()
                    return Pair(0, 0L)
                }
            }
        }

        return Pair(0, 0L)
    }

    /**
     * Matches the title exactly and case-sensitively against the tones RingtoneManager lists for
     * this type; on a hit it sets that tone as the default and returns true, so setRingtone copies
     * nothing.
     */
    private fun checkRingtoneExists(
        context: Context,
        title: String,
        type: Int
    ): Boolean {
        val mapUriRingTone = getLocalRingtoneList(context, type)
        if (mapUriRingTone.containsKey(title)) {
            Timber.d("device already has this ringtone $title")
            mapUriRingTone[title]?.let {
                RingtoneManager.setActualDefaultRingtoneUri(
                    context, type, it
                )
            }
            return true
        }
        return false
    }

    private fun setRingtone(context: Context, info: JSONObject) {
        val title = info.getString("child_item_title")
        val path = info.getString("child_item_file_path")
        val size = info.getLong("child_item_size")
        val type = info.getInt("child_item_type")

        // All three placeholder values written by getAllSettings must match; a null URI then
        // clears the default for this type.
        if (title == "none" && path == "none" && size == 0L) {
            Timber.d("ringtone type $type need set to none")
            RingtoneManager.setActualDefaultRingtoneUri(context, type, null)
            return
        }

        // For example, the title "alarm_Beep" with TYPE_ALARM gives "Beep"; when the expected
        // prefix is absent, the title is kept unchanged.
        val realName =
            when (type) {
                RingtoneManager.TYPE_RINGTONE      -> title.removePrefix("ringtone_")
                RingtoneManager.TYPE_NOTIFICATION  -> title.removePrefix("notification_")
                RingtoneManager.TYPE_ALARM         -> title.removePrefix("alarm_")
                else                               -> {
                    // we add 3 prefix "ringtone_", "notification_", and "alarm_" for
                    // ringtone, notification, and alarm accordingly
                    title.removePrefix("unknown_")
                }
            }

        // The lookup uses the stripped name because installed tones carry no backup prefix.
        if (checkRingtoneExists(context, realName, type)) return
        Timber.d("set new ringtone $realName")

        // The extracted file is found by the full prefixed title, for example
        // restore/setting/alarm_Beep.mp3.
        val ringtoneFile = File(
            Constants.ROOT_PATH + "/restore" + File.separator +
            "setting" + File.separator +
            title + ".mp3"
        )

        // Comparing canonical paths rejects titles that resolve outside the restore folder, for
        // example ones containing "..".
        if (!isInsideDir(File(Constants.ROOT_PATH + "/restore" + File.separator + "setting"), ringtoneFile)) {
            Timber.w("${ringtoneFile.absolutePath} is outside the restore folder")
            return
        }

        // check whether music exists or not (it may not
        // restore and doesn't exist for some reason)
        if (!ringtoneFile.exists()) {
            Timber.w("${ringtoneFile.absolutePath} doesn't exists")
            return
        }

        // Unknown types fall back to the ringtone folder, matching the IS_RINGTONE fallback used
        // in getUriForType.
        val ringtoneDstDir =
            when (type) {
                RingtoneManager.TYPE_RINGTONE      -> Constants.RINGTONE_PATH
                RingtoneManager.TYPE_NOTIFICATION  -> Constants.NOTIFICATION_PATH
                RingtoneManager.TYPE_ALARM         -> Constants.ALARM_PATH
                else                               -> Constants.RINGTONE_PATH
            }
        // The name is joined to the folder constant without a separator, so the check below passes
        // only when that constant already ends with one.
        val ringtoneDstPath = ringtoneDstDir + realName + ".mp3"

        if (!isInsideDir(File(ringtoneDstDir), File(ringtoneDstPath))) {
            Timber.w("$ringtoneDstPath is outside the ringtone folder")
            return
        }

        // The move consumes the extracted file, so running a second restore needs a fresh unzip,
        // and any same-named tone in the target folder is replaced.
        Files.move(
            Paths.get(ringtoneFile.absolutePath),
            Paths.get(ringtoneDstPath),             // we have no check whether this file is ringtone or not.
            StandardCopyOption.REPLACE_EXISTING     // we assume that this file is ringtone (of course)
        )

        // The record points MediaStore at the moved file's path; for a known type exactly one of
        // the ringtone, notification and alarm flags is 1, while an unknown type leaves all three
        // at 0.
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, File(ringtoneDstPath).absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, File(ringtoneDstPath).nameWithoutExtension)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
        values.put(MediaStore.MediaColumns.SIZE, File(ringtoneDstPath).length())
        values.put(MediaStore.Audio.Media.IS_RINGTONE, if (RingtoneManager.TYPE_RINGTONE == type) 1 else 0)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, if (RingtoneManager.TYPE_NOTIFICATION == type) 1 else 0)
        values.put(MediaStore.Audio.Media.IS_ALARM, if (RingtoneManager.TYPE_ALARM == type) 1 else 0)
        values.put(MediaStore.Audio.Media.IS_MUSIC, 0)

        // If the insert returns null, the default for this type is left unchanged.
        val uri = context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let {
            RingtoneManager.setActualDefaultRingtoneUri(context, type, it)
        }
    }

    /**
     * Returns a PNG copy of the requested wallpaper in ROOT_PATH/temp/setting, the built-in
     * wallpaper when no home-screen wallpaper file exists, or null without storage access or on a
     * failed copy.
     */
    private fun getWallpaper(context: Context, which: Int): File? {
        Timber.d("getWallpaper with type = $which")

        val wallpaperManager = WallpaperManager.getInstance(context)

        // On API 30 and up the app needs all-files access; below that the write-storage permission
        // is checked instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // must use 'MANAGE_EXTERNAL_STORAGE' if SDK >= 30
            if (context.isStorageManager() == false) {
                Timber.e("no permission")
                return null
            }
        } else {
            // use 'WRITE_EXTERNAL_STORAGE' if SDK < 30
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Timber.e("no permission")
                return null
            }
        }

        // when there is no system wallpaper file,
        // use build-in wallpaper instead.

        if (wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM)?.also { it.close() } == null) {
            return getBuildInWallpaper(context, which)
        } else {
            // if cannot get lock-screen wallpaper, try get system wallpaper.
            var pdf = wallpaperManager.getWallpaperFile(which)
            if (pdf == null) {
                pdf = when (which) {
                        WallpaperManager.FLAG_LOCK -> wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM)
                        else                       -> null
                }
            }
            // use closes the descriptor on every exit, including the early null return after a
            // failed write.
            pdf?.use {
                val fd = it.fileDescriptor
                val fin = FileInputStream(fd)

                val src = fin.channel
                // 1 = system wallpaper
                // 2 = lock screen wallpaper
                val ft = when (which) {
                    WallpaperManager.FLAG_SYSTEM      -> "/system_wallpaper.png"
                    WallpaperManager.FLAG_LOCK        -> "/lock_wallpaper.png"
                    else                              -> "/unknown_"
                }

                val srcFile = File(
                    Constants.ROOT_PATH + "/temp" +
                            File.separator +
                            "setting" +
                            ft
                )

                // buildDstPath creates the folder and deletes any earlier copy, so the new data is
                // written into a fresh file.
                val dst = buildDstPath(srcFile)
                val dstUri = Uri.fromFile(dst)

                val writeByteNum = CommonUtils.writeFile(
                    context,
                    fd,
                    dstUri
                )
                // A copy of zero bytes counts as failure, and getAllSettings then writes the
                // placeholder record.
                if (writeByteNum == 0L) {
                    Timber.e("write to file failed!")
                    return null
                }

                return dst
            }
        }

        // Reached when no file could be opened for the requested flag, for example FLAG_SYSTEM
        // having a file while getWallpaperFile(which) returns null for a flag other than
        // FLAG_LOCK.
        return null
    }

    /**
     * Renders the built-in wallpaper for the given flag into a PNG file, falling back to the
     * home-screen built-in image when the lock-screen one is absent.
     */
    private fun getBuildInWallpaper(context: Context, which: Int): File? {
        Timber.d("get Builtin Wallpaper with type = $which")

        val wallpaperManager = WallpaperManager.getInstance(context)

        var buildInWallpaper = wallpaperManager.getBuiltInDrawable(which)
            ?: wallpaperManager.getBuiltInDrawable(WallpaperManager.FLAG_SYSTEM)

        val bitmap: Bitmap = drawableToBitmap(buildInWallpaper)

        val type = when (which) {
                WallpaperManager.FLAG_SYSTEM      -> "system_"
                WallpaperManager.FLAG_LOCK        -> "lock_"
                else                              -> "unknown_"
        }

        try {

            // The file lives under CommonUtils.getOutputPath rather than ROOT_PATH/temp, but its
            // name, for example "lock_wallpaper.png", equals the one getWallpaper uses, so restore
            // titles match either way.
            var wallpaperFile = File("${CommonUtils.getOutputPath(context)}${File.separator}setting${File.separator}${type}wallpaper.png")
            wallpaperFile = buildDstPath(wallpaperFile)

            val bos = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument of 0 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
            val bitmapData = bos.toByteArray()
            val out = FileOutputStream(wallpaperFile)
            out.write(bitmapData)
            out.flush()
            out.close()

            return wallpaperFile
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Copies the current default sound of the given type to ROOT_PATH/temp/setting as prefix plus
     * title plus ".mp3", falling back to the device's stock sound when the current one no longer
     * resolves.
     */
    fun getRingTone(context: Context, type: Int): File? {
        Timber.d("getRingTone with type = $type")
        val currentRingtoneUri =
        try {
            // Reading the title only probes that the URI still resolves; an exception here means
            // the sound is unusable, and the stock sound found by getUriForType is used instead.
            val uri = RingtoneManager.getActualDefaultRingtoneUri(context, type)

            RingtoneManager.getRingtone(context, uri).getTitle(context)
            uri
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("Cannot get sound for type $type, Maybe deleted")

            getUriForType(context, type)
        }

        currentRingtoneUri?.let {
            Timber.d("currentRingtoneUri = $currentRingtoneUri ")
            // For example, a title "Foo" with TYPE_ALARM becomes temp/setting/alarm_Foo.mp3; the
            // extension is always ".mp3", whatever the source format.
            val title = RingtoneManager.getRingtone(context, it).getTitle(context)
            // This local shadows the type parameter only inside the let block, so the log line
            // after the block still prints the numeric type.
            val type = when (type) {
                    RingtoneManager.TYPE_RINGTONE      -> "ringtone_"
                    RingtoneManager.TYPE_NOTIFICATION  -> "notification_"
                    RingtoneManager.TYPE_ALARM         -> "alarm_"
                    else                               -> "unknown_"
            }

            val ringtoneFileToWrite =
                File(Constants.ROOT_PATH + "/temp" +
                        File.separator +
                        "setting" +
                        File.separator +
                        type +
                        title +
                        ".mp3")

            val outFile = buildDstPath(ringtoneFileToWrite)
            val dstUri = Uri.fromFile(outFile)

            val writeByteNum = CommonUtils.writeFile(
                context,
                it,
                dstUri
            )

            // Zero bytes written counts as failure; the caller then stores the "none" placeholder
            // for this type.
            if (writeByteNum == 0L) {
                Timber.e("write to file failed!")
                return null
            }

            return outFile
        }

        Timber.d("currentRingtoneUri with type = $type is null ")
        return null
    }

    /**
     * Applies the decoded image only to the screens selected by which, passing no crop rectangle
     * and allowing the system to back it up.
     */
    private fun setWallpaper(context: Context, filename: String, which: Int) {
        val bitmap = BitmapFactory.decodeFile(filename)
        val wallpaperManager = WallpaperManager.getInstance(context)
        wallpaperManager.setBitmap(bitmap, null, true, which)
    }

    // looks up the system default sound of the given type in the internal media store
    private fun getUriForType(context: Context, type: Int): Uri? {

        // These system properties hold the file name of the device's stock sound for each type,
        // for example a name like "Beep.ogg".
        val propName =
            when (type) {
                RingtoneManager.TYPE_RINGTONE      -> "ro.config.ringtone"
                RingtoneManager.TYPE_NOTIFICATION  -> "ro.config.notification_sound"
                RingtoneManager.TYPE_ALARM         -> "ro.config.alarm_alert"
                else                               -> "ro.config.ringtone"
            }

        val ringtoneName = SystemProperties.get(propName)
        // The extension is dropped so the name can match MediaStore titles: "Beep.ogg" becomes
        // "Beep", a name without a dot is kept whole, and an empty property leaves only "
        // (Default)" titles able to match.
        val dot = ringtoneName.lastIndexOf('.')
        val ringtoneClippedName: String

        ringtoneClippedName = if (dot >= 0) {
            ringtoneName.substring(0, dot)
        } else {
            ringtoneName
        }

        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.TITLE
        )

        val typeField =
            when (type) {
                RingtoneManager.TYPE_RINGTONE      -> MediaStore.Audio.Media.IS_RINGTONE
                RingtoneManager.TYPE_NOTIFICATION  -> MediaStore.Audio.Media.IS_NOTIFICATION
                RingtoneManager.TYPE_ALARM         -> MediaStore.Audio.Media.IS_ALARM
                else                               -> MediaStore.Audio.Media.IS_RINGTONE
            }

        // Restricts the query to internal audio rows flagged as usable for this type.
        val whereClause = "($typeField = 1)"

        context.contentResolver
            .query(
                MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                projection,
                whereClause,
                null, null
            )?.use {
                while (it.moveToNext()) {
                    // Column 1 is TITLE, following the order of the projection.
                    val filename = it.getString(1)
                    // The first row whose title contains " (Default)", or contains the stock name
                    // case-insensitively, wins, so row order decides between several candidates.
                    if (filename.contains(" (Default)") ||
                        ringtoneClippedName.isNotEmpty() &&
                        filename.contains(ringtoneClippedName, ignoreCase = true)) {

                        val id = it.getLong(it.getColumnIndex(MediaStore.MediaColumns._ID))
                        val baseUri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI
                        val defaultRingtoneUri = ContentUris.withAppendedId(baseUri, id)
                        // The result is the canonical form of the content URI, or null when the
                        // provider cannot produce one.
                        val canonicalUri = context.contentResolver.canonicalize(defaultRingtoneUri)
                        return canonicalUri
                    }
                }
            }

        return null
    }

    /**
     * Canonical paths resolve ".." and symbolic links; appending the separator means a sibling
     * such as "settingX" does not pass for base "setting", and the base folder itself never counts
     * as inside.
     */
    private fun isInsideDir(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath + File.separator)
    }

    /**
     * Ensures the parent folder exists as a directory and deletes any existing file at the path,
     * throwing IOException when the folder cannot be created or is not a directory.
     */
    @Throws(IOException::class)
    private fun buildDstPath(file: File): File {
        if (!file.parentFile.exists() && !file.parentFile.mkdirs()) {
            throw IOException("Cannot create directory: ${file.parentFile.absolutePath}")
        }

        if (!file.parentFile.isDirectory) {
            throw IOException("Cannot create directory: ${file.parentFile.absolutePath}")
        }

        if (file.exists()) {
            file.delete()
        }

        return File(file.parentFile, file.name)
    }

    @Throws(IOException::class)
    private fun writeBitmap(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {

        FileOutputStream(file).use { out ->
            bitmap.compress(format, quality, out)
            out.flush()
        }
    }

    /**
     * Returns the drawable's own bitmap when it has one; otherwise it draws the drawable onto a
     * new ARGB_8888 bitmap of its intrinsic size.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {

        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }
        val bitmap: Bitmap = when {
            // Drawables without an intrinsic size report a value of -1 or less, and are drawn into
            // a 1x1 bitmap instead.
            drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0             ->
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
            else                                                                      ->
                Bitmap.createBitmap(drawable.intrinsicWidth,
                                    drawable.intrinsicHeight,
                                    Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(bitmap)
        // The bounds are set to the whole canvas so the drawable fills the bitmap exactly.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun getLocalRingtoneList(context: Context, type: Int): LinkedHashMap<String, Uri> {
        Timber.d("getLocalRingtoneList with type = $type")
        return getTone(context, type)
    }

    /**
     * Builds a map from title to URI for every tone RingtoneManager lists for the type; each URI
     * is the cursor's base URI plus "/" plus the row id, and a repeated title keeps the last URI
     * seen.
     */
    private fun getTone(context: Context, type:Int): LinkedHashMap<String, Uri> {
        Timber.d("getTone with type = $type")
        val mapUriRingTone = LinkedHashMap<String, Uri>()
        val manager = RingtoneManager(context)
        manager.setType(type)

        val cursor = manager.cursor
        while (cursor.moveToNext()) {
            val notificationTitle = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
            val uri = Uri.parse(cursor.getString(RingtoneManager.URI_COLUMN_INDEX) + "/" +
                        cursor.getString(RingtoneManager.ID_COLUMN_INDEX))
            mapUriRingTone.put(notificationTitle, uri)
        }
        cursor.close()

        Timber.d("getTone result = $mapUriRingTone")

        return mapUriRingTone
    }

    /**
     * Only the extracted path containing "/setting.info" drives the restore; media files are
     * reached solely through the titles recorded there, so an archive without that file restores
     * nothing.
     */
    fun restoreAllSetting(context: Context, filePath: String) {
        val extractPath = Constants.ROOT_PATH + "/restore" + File.separator + "setting"
        val extractedFiles: MutableList<String> = CommonUtils.unzip(
            filePath,
            extractPath
        )

        for (str in extractedFiles) {
            Timber.d("extract to $str")
            if (str.contains("/setting.info")) {
                val settingInfo = CommonUtils.parseGoogleJsonFile(File(str))
                if (settingInfo.length() > 0) {
                    Timber.d(settingInfo.toString())
                    // Records are applied in stored order, which means the three sounds come first
                    // and then the two wallpapers; records of any other kind are ignored.
                    for (i in 0 until settingInfo.length()) {
                        val obj = settingInfo.getJSONObject(i)
                        if (obj.getString("child_item_kind") == "WALLPAPER") {
                            val type = obj.getInt("child_item_type")
                            val title = obj.getString("child_item_title")
                            // The wallpaper is looked up by its title joined to the restore
                            // folder, for example restore/setting/lock_wallpaper.png.
                            val file = File(Constants.ROOT_PATH + "/restore" + File.separator + "setting" + File.separator + title)
                            if (!isInsideDir(File(extractPath), file)) {
                                Timber.w("${file.absolutePath} is outside the restore folder")
                                continue
                            }
                            // Missing or empty images are skipped, so the current wallpaper stays
                            // in place for that flag.
                            if (!file.exists() || file.length() <= 0) {
                                Timber.w("${file.absolutePath} doesn't exist ")
                                continue
                            }
                            setWallpaper(
                                context = context,
                                filename = file.absolutePath,
                                which = type)
                        } else if (obj.getString("child_item_kind") == "RINGTONE") {
                            setRingtone(context, obj)
                        }
                    }
                }
            }
        }

        Timber.d("done")
    }

    /**
     * Returns 2, the number of kinds (ringtone and wallpaper) that getAllSettings can count at
     * most.
     */
    fun getSettingCount() = 2
}
