/*
 * Finds user documents in the MediaStore external files collection, counts them, lists them as
 * JSON transfer items, and registers files that MediaStore does not yet hold. Counting and listing
 * share two path filters, an excluded folder prefix and a suffix list of document extensions.
 * Listing also drops directories, missing files and rows with size zero or less, so the count can
 * be higher than the list length. refreshDocuments asks checkDocumentExisted before each insert,
 * which looks for a row with the same name, MIME type, path and size.
 */
package com.obritra.android.movetovsmart.data.media

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import com.obritra.android.movetovsmart.data.models.ChildItemStatus
import com.obritra.android.movetovsmart.utils.Constants

import java.io.File
import java.util.Arrays
import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

object DocumentManager {
    fun getDocumentCount(context: Context): Int {
        var fileCount = 0
        val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
        val cursor = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            null,
            null
        )

        try {
            // A null or empty cursor gives 0.
            if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
                do {
                    val filePath = cursor.getString(cursor.getColumnIndex(projection[0]))
                    if (checkExcludeAndroidFolder(filePath)) {
                        // continue inside a do-while jumps to the moveToNext condition, so skipped
                        // rows still advance the cursor.
                        continue
                    }
                    if (!checkIfFileHasExtension(filePath, supported_document_extension)) {
                        continue
                    }
                    fileCount++
                } while (cursor.moveToNext())
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor?.close()
        }
        return fileCount
    }

    fun getAllDocumentFiles(context: Context): JSONArray {
        val files = JSONArray()
        // No projection is given, so every column is returned; size, name, MIME type and both
        // times are read below.
        val cursor = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            null,
            null,
            null,
            null
        )

        try {
            if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
                do {
                    val filePath =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                    val file = File(filePath)
                    if (file.isDirectory) {
                        continue
                    }

                    if (!file.exists()) {
                        continue
                    }
                    if (checkExcludeAndroidFolder(filePath)) {
                        continue
                    }
                    if (!checkIfFileHasExtension(filePath, supported_document_extension)) {
                        continue
                    }
                    val item = JSONObject()
                    val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                    // Rows reporting a size of zero or less are dropped even when the file exists.
                    if (size <= 0) {
                        continue
                    }
                    val displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                    val mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE))
                    val createdTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED))
                    val updatedTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED))
                    item.put("child_item_display_name", displayName)
                    item.put("child_item_size", size)
                    item.put("child_item_file_path", filePath)
                    item.put("mime_type", mimeType)
                    // Every item starts in PENDING status.
                    item.put("child_item_status", ChildItemStatus.PENDING.value)
                    // A new random id is made on every call, so the same file gets a different
                    // child_item_id each time it is listed.
                    item.put("child_item_id", UUID.randomUUID().toString())
                    item.put("created_time", createdTime)
                    item.put("updated_time", updatedTime)
                    files.put(item)

                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
        return files
    }

    fun refreshDocuments(context: Context, vararg filePathArr: String) {
        try {
            // An exception on any path stops the remaining paths and is only logged.
            filePathArr.forEach {
                if (!checkDocumentExisted(context, it)) {
                    val file = File(it)
                    val values = ContentValues()
                    values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, file.name)
                    // The MIME type is put only when MimeTypeMap knows the extension, matching the
                    // optional clause in checkDocumentExisted.
                    getMimeType(file.absolutePath)?.let { mimeType ->
                        values.put(MediaStore.Files.FileColumns.MIME_TYPE, mimeType)
                    }
                    values.put(MediaStore.Files.FileColumns.DATA, file.absolutePath)
                    values.put(MediaStore.Files.FileColumns.SIZE, file.length())
                    val uri = context.contentResolver.insert(
                        MediaStore.Files.getContentUri("external"),
                        values
                    )
                    // A null uri means the provider added no row; only success is logged.
                    if (uri != null) {
                        Timber.d("add $it success!")
                    }
                }
            }
        } catch (exception: Exception) {
            Timber.e("refreshDocuments unexpected exception")
        }
    }

    private fun checkDocumentExisted(context: Context, docFile: String): Boolean {
        Timber.d("checkDocumentExisted for $docFile")
        val file = File(docFile)
        val selectionBuilder = StringBuilder()
        // For /storage/a.pdf of 1200 bytes this builds "((_display_name = ?) AND (mime_type = ?)
        // AND (_data = ?) AND (_size = ?))" with arguments a.pdf, application/pdf, /storage/a.pdf
        // and 1200.
        selectionBuilder.append("((${MediaStore.Files.FileColumns.DISPLAY_NAME} = ?)")
        var selectionArgs: Array<String> = arrayOf(file.name)

        getMimeType(file.absolutePath)?.let {
            selectionBuilder.append(" AND (${MediaStore.Files.FileColumns.MIME_TYPE} = ?)")
            // Each argument is appended in the same order as its placeholder, so the positional
            // binding stays aligned.
            selectionArgs = arrayOf(*selectionArgs, *arrayOf(it))
        }

        selectionBuilder.append(" AND (${MediaStore.Files.FileColumns.DATA} = ?)")
        selectionArgs = arrayOf(*selectionArgs, *arrayOf(file.absolutePath))
        selectionBuilder.append(" AND (${MediaStore.Files.FileColumns.SIZE} = ?)")
        selectionArgs = arrayOf(*selectionArgs, *arrayOf(file.length().toString()))
        selectionBuilder.append(")")
        val projection = arrayOf("document_id")

        val cursor = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selectionBuilder.toString(),
            selectionArgs, null)

        // A null cursor counts as not existing, so refreshDocuments then attempts the insert.
        val existed = cursor != null && cursor.count > 0
        cursor?.close()
        if (existed) {
            Timber.d("$docFile already existed")
            return true
        }

        Timber.d("$docFile doesn't exist")
        return false
    }

    /**
     * Matched as case-sensitive path suffixes by checkIfFileHasExtension, so report.PDF does not
     * count.
     */
    private val supported_document_extension = arrayOf(
        ".email",
        ".eml",
        ".emlx",
        ".msg",
        ".oft",
        ".ost",
        ".pst",
        ".vcf",
        ".aspx",
        ".asp",
        ".css",
        ".htm",
        ".html",
        ".xhtml",
        ".key",
        ".odp",
        ".pps",
        ".ppt",
        ".pptx",
        ".ods",
        ".xls",
        ".xlsx",
        ".xlsm",
        ".doc",
        ".docx",
        ".odt",
        ".pdf",
        ".rtf",
        ".tex",
        ".txt",
        ".wpd"
    )

    /**
     * Returns null when the extension is empty or MimeTypeMap has no type for it.
     */
    private fun getMimeType(url: String): String? {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type
    }

    private fun checkIfFileHasExtension(filePath: String, extension: Array<String>): Boolean =
        Arrays.stream(extension).anyMatch { entry -> filePath.endsWith(entry) }

    /**
     * A raw prefix test against Constants.EXCLUDE_FOLDER; the path is not normalized first.
     */
    private fun checkExcludeAndroidFolder(filePath: String): Boolean =
        filePath.startsWith(Constants.EXCLUDE_FOLDER)
}
