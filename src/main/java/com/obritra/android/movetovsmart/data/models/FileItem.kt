/*
 * Describes one file by path, size and md5, starting PENDING with a fresh random UUID id.
 */
package com.obritra.android.movetovsmart.data.models

import java.util.UUID

data class FileItem(
    var filePath: String,
    var fileSize: Long,
    var type: Int,
    var md5: String,
    var status: ChildItemStatus = ChildItemStatus.PENDING,
    val id: String = UUID.randomUUID().toString()
)
