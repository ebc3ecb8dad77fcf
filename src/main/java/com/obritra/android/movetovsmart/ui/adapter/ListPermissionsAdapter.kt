/*
 * Displays a read-only list of permissions, each row with an icon, a name and a description. List
 * updates are diffed with PermissionData.DIFF_CALLBACK. Rows have no click handling. Binding only
 * copies the item's resource values into the views.
 */
package com.obritra.android.movetovsmart.ui.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.adapter.BaseViewHolder
import com.obritra.android.movetovsmart.base.extensions.inflater
import com.obritra.android.movetovsmart.data.models.PermissionData

class ListPermissionsAdapter : ListAdapter<PermissionData, ListPermissionsAdapter.PermissionViewHolder>(
    PermissionData.DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        return PermissionViewHolder(parent)
    }

    inner class PermissionViewHolder(parent: ViewGroup) : BaseViewHolder<PermissionData>(parent.inflater(R.layout.item_list_permission)) {
        override fun bind(item: PermissionData) {
            // permissionIcon, permissionName and permissionDescription are used as resource ids.
            // The icon is set with setImageResource.
            itemView.findViewById<AppCompatImageView>(R.id.icon).setImageResource(item.permissionIcon)
            // Context.getText returns a CharSequence that keeps any styling defined in the string
            // resource, which getString would drop.
            itemView.findViewById<AppCompatTextView>(R.id.perName).text = itemView.context.getText(item.permissionName)
            itemView.findViewById<AppCompatTextView>(R.id.perDesc).text = itemView.context.getText(item.permissionDescription)
        }
    }

}
