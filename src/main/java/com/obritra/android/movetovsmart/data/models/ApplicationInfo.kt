/*
 * Holds one application entry's file path, name, selection flag, package name and size. It also
 * carries string key constants and a DiffUtil callback for comparing list items.
 */
package com.obritra.android.movetovsmart.data.models

import androidx.recyclerview.widget.DiffUtil

data class ApplicationInfo(
    var filePath: String = "",
    var name: String = "",
    var isSelected: Boolean = false,
    var packageName: String = "",
    var fileSize: Long = 0) {
    companion object {
        const val APP_NAME = "app_name"
        const val APP_PACKAGE_NAME = "app_package_name"
        const val IS_SELECTED = "is_selected"
        const val APP_APK_PATH = "app_apk_path"
        const val APP_ICON = "app_icon"
        const val APP_SIZE = "child_item_size"
        val DIFF_CALLBACK = object: DiffUtil.ItemCallback<ApplicationInfo>() {
            override fun areItemsTheSame(oldItem: ApplicationInfo, newItem: ApplicationInfo): Boolean {
                // Identity rests on the name alone, so two entries with equal names count as the
                // same item even when their package names differ.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: ApplicationInfo, newItem: ApplicationInfo): Boolean {
                // Data-class equality compares all five constructor properties, so toggling only
                // isSelected still marks the contents as changed.
                return oldItem == newItem
            }
        }
    }
}
