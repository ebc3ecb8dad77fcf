/*
 * Parcelable record of one import item: fixed name, type and backup file list, plus count, status
 * and extra data that stay mutable.
 */
package com.obritra.android.movetovsmart.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImportUserDataModel(val itemName: String,
                               val type: Int,
                               var count: Int,
                               val backupFileList: List<String>,
                               var status: ImportItemStatus,
                               var extraData : String? = null) : Parcelable
