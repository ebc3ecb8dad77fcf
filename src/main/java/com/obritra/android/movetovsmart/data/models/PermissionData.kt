/*
 * Permission entry built from resource ids and a URI string, with a DiffUtil callback for list
 * diffing.
 */
package com.obritra.android.movetovsmart.data.models

import androidx.recyclerview.widget.DiffUtil

data class PermissionData(var permissionIcon: Int = 0 ,
                          var permissionName: Int = 0,
                          var permissionUri: String  = "",
                          var permissionDescription: Int  = 0) {
    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<PermissionData> = object : DiffUtil.ItemCallback<PermissionData>(){
            override fun areItemsTheSame(
                oldItem: PermissionData,
                newItem: PermissionData
            ): Boolean {
                // Identity is the name resource id, so entries sharing a name count as one item
                // updated in place.
                return oldItem.permissionName == newItem.permissionName
            }

            override fun areContentsTheSame(
                oldItem: PermissionData,
                newItem: PermissionData
            ): Boolean {
                // Generated equals compares all four fields, so any icon, URI or description
                // change marks the item changed.
                return oldItem == newItem
            }
        }
    }
}
