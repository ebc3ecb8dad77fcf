/*
 * Reads the device MediaStore into JSON arrays of file records and writes voice records back into
 * it. Each reader queries the image, video or audio table through the ContentResolver and walks
 * the cursor. It drops rows whose path contains "/temp" or whose size is not above zero, and
 * builds one JSONObject per row with a fresh UUID and PENDING status. The voice readers also add
 * duration and album and give dates in milliseconds; updateSoundResource accepts that same shape
 * and inserts audio rows. The object holds no mutable state, so its calls need no particular
 * order.
 */
package com.obritra.android.movetovsmart.data.media

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.obritra.android.movetovsmart.data.models.ChildItemStatus
import java.io.File
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object MultimediaManager {

    /**
     * These indexes must match the column order of MEDIA_PROJECTION and
     * MEDIA_PROJECTION_FOR_VOICE; reordering either array without updating them makes every reader
     * pull the wrong column.
     */
    private const val PROJECTION_DISPLAY_NAME_INDEX = 0
    private const val PROJECTION_SIZE_INDEX = 1
    private const val PROJECTION_DATA_INDEX = 2
    private const val PROJECTION_MIME_TYPE_INDEX = 3
    private const val PROJECTION_CREATED_TIME_INDEX = 4
    private const val PROJECTION_MODIFIED_TIME_INDEX = 5
    // only use for recording
    private const val PROJECTION_DURATION_INDEX = 6
    /**
     * Index 7, like 6, exists only in MEDIA_PROJECTION_FOR_VOICE, so it is valid only on cursors
     * built from that eight-column projection.
     */
    private const val PROJECTION_ALBUM_INDEX = 7

    /**
     * KEY_ALBUM and KEY_CALL_RECORDING_IP are written when the release string is exactly "11"; the
     * two ANDROID_10 keys are written on every other release.
     */
    private const val KEY_ALBUM = "Sound Recorder"
    private const val KEY_CALL_RECORDING_IP = "CallRecording"
    private const val KEY_ALBUM_ANDROID_10 = "SoundRecorder"
    private const val KEY_CALL_RECORDING_ANDROID_10 = "Call"

    /**
     * Column order here fixes indexes 0 to 5 used by every reader.
     */
    private val MEDIA_PROJECTION = arrayOf(
        MediaStore.Images.Media.DISPLAY_NAME, //0
        MediaStore.Images.Media.SIZE, // 1
        MediaStore.Images.Media.DATA, // 2
        MediaStore.Images.Media.MIME_TYPE, // 3
        MediaStore.Images.Media.DATE_ADDED, // 4
        MediaStore.Images.Media.DATE_MODIFIED // 5
    )

    /**
     * Same first six columns as MEDIA_PROJECTION, so indexes 0 to 5 read the same way, plus
     * duration at 6 and album at 7.
     */
    private val MEDIA_PROJECTION_FOR_VOICE = arrayOf(
        MediaStore.Audio.Media.DISPLAY_NAME, //0
        MediaStore.Audio.Media.SIZE, // 1
        MediaStore.Audio.Media.DATA, // 2
        MediaStore.Audio.Media.MIME_TYPE, // 3
        MediaStore.Audio.Media.DATE_ADDED, // 4
        MediaStore.Audio.Media.DATE_MODIFIED, // 5
        MediaStore.Audio.Media.DURATION, // 6
        MediaStore.Audio.Media.ALBUM, // 7
    )

    /**
     * Paths that do not exist on disk are dropped before scanning; if none survive, an empty array
     * is passed to the scanner.
     */
    fun refreshMediaResource(context: Context, vararg filePathArr: String) {
        Timber.d("refreshMediaResource +++")
        val paths = mutableListOf<String>()
        filePathArr.forEach {
            if (File(it).exists()) {
                paths.add(it)
            }
        }

        // scanFile runs asynchronously, so this method returns before the callback logs each
        // scanned path.
        MediaScannerConnection.scanFile(context, paths.toTypedArray(), null) { path, _ ->
            Timber.d("scanned $path")
        }
        Timber.d("refreshMediaResource ---")
    }

    @Throws(JSONException::class)
    fun updateSoundResource(context: Context, filePathArr: Array<String>, extraData: String? = null) {
        Timber.d("updateSoundResource +++ ")
        // A null extraData is read as an empty array. An empty array returns
        // before any insert.
        val arrTemp = JSONArray(extraData ?: "[]")
        if (arrTemp.length() <= 0) return
        for (i in 0 until arrTemp.length()) {
            // getJSONObject sits outside the inner try, so an element that is not an object throws
            // JSONException out of this method and stops the remaining items.
            val objChild = arrTemp.getJSONObject(i)
            // Entries without a path are skipped silently rather than failing the whole batch.
            if (!objChild.has("child_item_file_path")) continue
            try {
                // A missing mime_type, created_time, updated_time or duration makes a getter below
                // throw. The inner catch then skips only this entry.
                val filePath = objChild.getString("child_item_file_path")
                val file = File(filePath)
                val values = ContentValues()
                values.put(MediaStore.Audio.AudioColumns.DATA, file.absolutePath)
                values.put(MediaStore.Audio.AudioColumns.TITLE, file.nameWithoutExtension)
                values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, "")
                values.put(MediaStore.Audio.AudioColumns.MIME_TYPE, objChild.getString("mime_type"))
                // file.length() reads the size from disk at insert time, not from child_item_size,
                // and a missing file gives 0.
                values.put(MediaStore.Audio.AudioColumns.SIZE, file.length())
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false)
                values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false)
                values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false)
                values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false)

                // The dates are converted back to seconds and the duration is stored as received.
                // The voice readers emit milliseconds (seconds * 1_000).
                values.put(MediaStore.Audio.AudioColumns.DATE_ADDED, objChild.getLong("created_time") / 1_000)
                values.put(MediaStore.Audio.AudioColumns.DATE_MODIFIED, objChild.getLong("updated_time") / 1_000)
                // Example: created_time 1_600_000 becomes 1_600 seconds, and duration 45_000 is
                // stored unchanged.
                values.put(MediaStore.Audio.AudioColumns.DURATION, objChild.getLong("duration"))
                // album name depends on the Android release
                val album =
                    if (objChild.has("album")) objChild.getString("album")
                    else ""
                // The check compares the exact release string. Example: album "Call" on release
                // "11" is stored as "CallRecording", and on any other release as "Call". The match
                // uses contains, so an album already named "CallRecording" also counts as a call
                // recording.
                if (Build.VERSION.RELEASE == "11") {
                    try {
                        if (album.contains(KEY_CALL_RECORDING_ANDROID_10)) {
                            values.put(MediaStore.Audio.AudioColumns.ALBUM, KEY_CALL_RECORDING_IP)
                        } else {
                            values.put(MediaStore.Audio.AudioColumns.ALBUM, KEY_ALBUM)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        continue
                    }
                } else {
                    if (album.contains(KEY_CALL_RECORDING_ANDROID_10)) {
                        values.put(MediaStore.Audio.AudioColumns.ALBUM, KEY_CALL_RECORDING_ANDROID_10)
                    } else {
                        values.put(MediaStore.Audio.AudioColumns.ALBUM, KEY_ALBUM_ANDROID_10)
                    }
                }

                // A null row URI means the insert did not add a row; nothing is logged and the
                // loop moves on.
                val rowUri = context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                if (rowUri != null) {
                    Timber.d("add $filePath success!")
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * The extension is taken from the URL text, not from file contents. The result is null when
     * the map knows no type for that extension.
     */
    private fun getMimeType(url: String): String? {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            type =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type
    }

    /**
     * Counts every row in the external image table, with no "/temp" or size filter. The count can
     * therefore be larger than the array getAllImageFile returns.
     */
    fun getImageCount(context: Context): Int {
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MEDIA_PROJECTION,
            null,
            null,
            null
        )

        // use closes the cursor even when the lambda returns from the function; a null cursor
        // falls through to 0.
        cursor?.use { mediaCursor ->
            return mediaCursor.count
        }
        return 0
    }

    /**
     * Dates are copied as the stored strings without conversion, unlike the voice readers, which
     * multiply by 1_000.
     */
    fun getAllImageFile(context: Context): JSONArray {
        Timber.d("getAllImageFile +++ ")
        val imageArr = JSONArray()
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MEDIA_PROJECTION,
            null,
            null,
            null
        )

        cursor?.use { mediaCursor ->
            Timber.d("Image total count = ${mediaCursor.count}")
            try {
                // moveToFirst returning false means an empty table, and the empty array is
                // returned.
                if (mediaCursor.moveToFirst()) {
                    do {
                        val filePath = mediaCursor.getString(PROJECTION_DATA_INDEX)
                        // In a do-while loop, continue jumps to the moveToNext condition, so
                        // skipped rows still advance the cursor.
                        if (filePath.contains("/temp")) continue
                        val displayName = mediaCursor.getString(PROJECTION_DISPLAY_NAME_INDEX)
                        val size = mediaCursor.getLong(PROJECTION_SIZE_INDEX)
                        val mimeType = mediaCursor.getString(PROJECTION_MIME_TYPE_INDEX)
                        val createdTime = mediaCursor.getString(PROJECTION_CREATED_TIME_INDEX)
                        val updatedTime = mediaCursor.getString(PROJECTION_MODIFIED_TIME_INDEX)

                        val objChild = JSONObject()
                        objChild.put("child_item_display_name", displayName)
                        objChild.put("child_item_size", size)
                        objChild.put("child_item_file_path", filePath)
                        objChild.put("mime_type", mimeType)
                        objChild.put("child_item_status", ChildItemStatus.PENDING.value)
                        // A new random id is made on each call, so the same file gets a different
                        // child_item_id every time it is listed.
                        objChild.put("child_item_id", UUID.randomUUID().toString())
                        objChild.put("created_time", createdTime)
                        objChild.put("updated_time", updatedTime)
                        // Unlike the music and video readers, the size filter is applied after the
                        // object is built; rows with size 0 or less are still left out.
                        if (size > 0) {
                            imageArr.put(objChild)
                        }
                    } while (mediaCursor.moveToNext())
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
        return imageArr
    }

    /**
     * The selection keeps only rows with the music flag set, the same filter getAllMusicFile uses,
     * but the "/temp" and size filters apply only there.
     */
    fun getMusicCount(context: Context): Int {
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            MEDIA_PROJECTION,
            MediaStore.Audio.AudioColumns.IS_MUSIC + " != 0",
            null,
            null
        )

        cursor?.use { mediaCursor ->
            return mediaCursor.count
        }
        return 0
    }

    fun getAllMusicFile(context: Context): JSONArray {
        Timber.d("getAllMusicFile +++ ")
        val musicArr = JSONArray()
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            MEDIA_PROJECTION,
            MediaStore.Audio.AudioColumns.IS_MUSIC + " != 0",
            null,
            null
        )

        cursor?.use { mediaCursor ->
            Timber.d("Music total count = ${mediaCursor.count}")
            try {
                if (mediaCursor.moveToFirst()) {
                    do {
                        val filePath = mediaCursor.getString(PROJECTION_DATA_INDEX)
                        if (filePath.contains("/temp")) continue
                        val size = mediaCursor.getLong(PROJECTION_SIZE_INDEX)
                        // Empty files are skipped before any other column is read.
                        if (size <= 0) continue
                        val displayName = mediaCursor.getString(PROJECTION_DISPLAY_NAME_INDEX)
                        val mimeType = mediaCursor.getString(PROJECTION_MIME_TYPE_INDEX)
                        val createdTime = mediaCursor.getString(PROJECTION_CREATED_TIME_INDEX)
                        val updatedTime = mediaCursor.getString(PROJECTION_MODIFIED_TIME_INDEX)

                        val objChild = JSONObject()
                        objChild.put("child_item_display_name", displayName)
                        objChild.put("child_item_size", size)
                        objChild.put("child_item_file_path", filePath)
                        objChild.put("mime_type", mimeType)
                        objChild.put("child_item_status", ChildItemStatus.PENDING.value)
                        objChild.put("child_item_id", UUID.randomUUID().toString())
                        objChild.put("created_time", createdTime)
                        objChild.put("updated_time", updatedTime)
                        musicArr.put(objChild)
                    } while (mediaCursor.moveToNext())
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
        return musicArr
    }

    /**
     * Counts every external video row; getAllVideoFile may return fewer after its path and size
     * filters.
     */
    fun getVideoCount(context: Context): Int {
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            MEDIA_PROJECTION,
            null,
            null,
            null
        )

        cursor?.use { mediaCursor ->
            return mediaCursor.count
        }
        return 0
    }

    /**
     * Reads the video table with the same steps and JSON keys as getAllMusicFile.
     */
    fun getAllVideoFile(context: Context): JSONArray {
        Timber.d("getAllVideoFile +++ ")
        val videoArr = JSONArray()
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            MEDIA_PROJECTION,
            null,
            null,
            null
        )

        cursor?.use { mediaCursor ->
            Timber.d("Video total count = ${mediaCursor.count}")
            try {
                if (mediaCursor.moveToFirst()) {
                    do {
                        val filePath = mediaCursor.getString(PROJECTION_DATA_INDEX)
                        if (filePath.contains("/temp")) continue
                        val size = mediaCursor.getLong(PROJECTION_SIZE_INDEX)
                        if (size <= 0) continue
                        val displayName = mediaCursor.getString(PROJECTION_DISPLAY_NAME_INDEX)
                        val mimeType = mediaCursor.getString(PROJECTION_MIME_TYPE_INDEX)
                        val createdTime = mediaCursor.getString(PROJECTION_CREATED_TIME_INDEX)
                        val updatedTime = mediaCursor.getString(PROJECTION_MODIFIED_TIME_INDEX)

                        val objChild = JSONObject()
                        objChild.put("child_item_display_name", displayName)
                        objChild.put("child_item_size", size)
                        objChild.put("child_item_file_path", filePath)
                        objChild.put("mime_type", mimeType)
                        objChild.put("child_item_status", ChildItemStatus.PENDING.value)
                        objChild.put("child_item_id", UUID.randomUUID().toString())
                        objChild.put("created_time", createdTime)
                        objChild.put("updated_time", updatedTime)
                        videoArr.put(objChild)
                    } while (mediaCursor.moveToNext())
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
        return videoArr
    }

    /**
     * The selection keeps audio rows that carry none of the music, notification, ringtone or alarm
     * flags. In the MediaStore these rows are the recordings and other non-music audio.
     */
    fun getAllVoiceFile(context: Context): JSONArray {
        Timber.d("getAllVoiceFile +++ ")
        val voiceArr = JSONArray()
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            MEDIA_PROJECTION_FOR_VOICE,
            "((${MediaStore.Audio.AudioColumns.IS_MUSIC} = 0) AND (${MediaStore.Audio.AudioColumns.IS_NOTIFICATION} = 0) AND (${MediaStore.Audio.AudioColumns.IS_RINGTONE} = 0) AND (${MediaStore.Audio.AudioColumns.IS_ALARM} = 0))",
            null,
            null
        )

        cursor?.use { mediaCursor ->
            Timber.d("Audio total count = ${mediaCursor.count}")
            try {
                if (mediaCursor.moveToFirst()) {
                    do {
                        val filePath = mediaCursor.getString(PROJECTION_DATA_INDEX)
                        if (filePath.contains("/temp")) continue

                        val size = mediaCursor.getLong(PROJECTION_SIZE_INDEX)
                        if (size <= 0) continue
                        val displayName = mediaCursor.getString(PROJECTION_DISPLAY_NAME_INDEX)
                        // The reported type passes through convertMimeType, so several recorder
                        // formats are given as "audio/mp4".
                        val mimeType = convertMimeType(mediaCursor.getString(PROJECTION_MIME_TYPE_INDEX))
                        // MediaStore dates are in seconds. Example: 1_600 becomes 1_600_000
                        // milliseconds, which updateSoundResource later divides back.
                        val createdTime = mediaCursor.getLong(PROJECTION_CREATED_TIME_INDEX) * 1_000
                        val updatedTime = mediaCursor.getLong(PROJECTION_MODIFIED_TIME_INDEX) * 1_000
                        // Duration is copied as stored, with no unit change.
                        val duration = mediaCursor.getLong(PROJECTION_DURATION_INDEX)
                        val album = mediaCursor.getString(PROJECTION_ALBUM_INDEX)

                        val objChild = JSONObject()
                        objChild.put("child_item_display_name", displayName)
                        objChild.put("child_item_size", size)
                        objChild.put("child_item_file_path", filePath)
                        objChild.put("mime_type", mimeType)
                        objChild.put("child_item_status", ChildItemStatus.PENDING.value)
                        objChild.put("child_item_id", UUID.randomUUID().toString())
                        objChild.put("created_time", createdTime)
                        objChild.put("updated_time", updatedTime)
                        objChild.put("duration", duration)
                        objChild.put("album", album)
                        voiceArr.put(objChild)
                    } while (mediaCursor.moveToNext())
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
        return voiceArr
    }

    /**
     * Matching is by substring, so any parameters or prefixes around these words still match.
     * Types that contain none of them, such as "audio/amr", come back unchanged.
     */
    private fun convertMimeType(mimeType: String): String {
        // Any type containing one of these substrings is reported as "audio/mp4". For example,
        // "audio/mpeg" and "audio/x-wav" both become "audio/mp4". getAllObritraVoices does not
        // apply this mapping.
        if (mimeType.contains("mpeg") || mimeType.contains("3gpp") || mimeType.contains("wav") || mimeType.contains("acc") || mimeType.contains("x-wav")) {
            return "audio/mp4"
        }
        return mimeType
    }

    /**
     * Rows are chosen by file extension, path and MIME type instead of by the media flags, so
     * music-flagged files with a listed extension are included too.
     */
    fun getAllObritraVoices(context: Context): JSONArray {
        Timber.d("getAllVoiceFile +++ ")
        val voiceArr = JSONArray()
        val dataSelection1 = getAllFileQueryClause()
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            MEDIA_PROJECTION_FOR_VOICE,
            dataSelection1,
            null,
            null
        )

        // No count is logged here, unlike getAllVoiceFile.
        cursor?.use { mediaCursor ->
            try {
                if (mediaCursor.moveToFirst()) {
                    do {
                        val filePath = mediaCursor.getString(PROJECTION_DATA_INDEX)
                        if (filePath.contains("/temp")) continue

                        val size = mediaCursor.getLong(PROJECTION_SIZE_INDEX)
                        if (size <= 0) continue
                        val displayName = mediaCursor.getString(PROJECTION_DISPLAY_NAME_INDEX)
                        // The MIME type is kept exactly as stored.
                        val mimeType = mediaCursor.getString(PROJECTION_MIME_TYPE_INDEX)
                        val createdTime = mediaCursor.getLong(PROJECTION_CREATED_TIME_INDEX) * 1_000
                        val updatedTime = mediaCursor.getLong(PROJECTION_MODIFIED_TIME_INDEX) * 1_000
                        val duration = mediaCursor.getLong(PROJECTION_DURATION_INDEX)
                        val album = mediaCursor.getString(PROJECTION_ALBUM_INDEX)

                        val objChild = JSONObject()
                        objChild.put("child_item_display_name", displayName)
                        objChild.put("child_item_size", size)
                        objChild.put("child_item_file_path", filePath)
                        objChild.put("mime_type", mimeType)
                        objChild.put("child_item_status", ChildItemStatus.PENDING.value)
                        objChild.put("child_item_id", UUID.randomUUID().toString())
                        objChild.put("created_time", createdTime)
                        objChild.put("updated_time", updatedTime)
                        objChild.put("duration", duration)
                        objChild.put("album", album)
                        voiceArr.put(objChild)
                    } while (mediaCursor.moveToNext())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return voiceArr
    }

    /**
     * The four clauses are joined with "and", so a row must pass all of them. Example:
     * "/sdcard/a.m4a" with type "audio/mp4" and size 12 passes, but the same file under
     * "/.temp_recording/" does not.
     */
    private fun getAllFileQueryClause(): String{
        var dataSelection = "(_data LIKE '%.m4a' or _data LIKE '%.amr' or _data LIKE '%.3gpp' or _data LIKE '%.mp4' or _data LIKE '%.wav')"
        dataSelection += " and (_data NOT LIKE '%/.temp_recording/%')"
        dataSelection += " and (mime_type LIKE 'audio/amr' or mime_type LIKE 'audio/mp4' or mime_type LIKE 'audio/mpeg' or mime_type LIKE 'audio/3gpp' or mime_type LIKE 'audio/wav' or mime_type LIKE 'audio/acc' or mime_type LIKE 'audio/x-wav')"
        // The size is compared with the text '0', so rows whose stored size is zero are left out.
        dataSelection += " and (_size != '0')"
        return dataSelection
    }

    /**
     * This adds an album filter to the general clause, keeping only rows whose album is
     * "CallRecording" or "Call".
     */
    private fun getCallFileQueryClause(): String{
        var dataSelection = getAllFileQueryClause()
        dataSelection += "and ((album == 'CallRecording') or (album == 'Call'))"
        return dataSelection
    }
}
