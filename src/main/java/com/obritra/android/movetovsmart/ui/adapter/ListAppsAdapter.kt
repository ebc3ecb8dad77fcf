/*
 * Shows installed applications as rows, each with an icon, a name, a size and a selection
 * checkbox. List updates are diffed with ApplicationInfo.DIFF_CALLBACK. Each view holder fetches
 * the icon from PackageManager by package name while binding. It sends checkbox clicks to the
 * onItemClick callback given to the adapter. A tap anywhere on the row is turned into a checkbox
 * click, so both paths end in the same callback. The adapter never changes selection itself. Each
 * row shows item.isSelected as it is bound, so the callback's owner has to submit an updated list
 * for the change to appear.
 */
package com.obritra.android.movetovsmart.ui.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.adapter.BaseViewHolder
import com.obritra.android.movetovsmart.base.extensions.inflater
import com.obritra.android.movetovsmart.data.models.ApplicationInfo
import com.obritra.android.movetovsmart.utils.StringUtils
import timber.log.Timber

class ListAppsAdapter(val onItemClick: (item: ApplicationInfo) -> Unit) : ListAdapter<ApplicationInfo, ListAppsAdapter.BackupItemViewHolder>(ApplicationInfo.DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: BackupItemViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackupItemViewHolder {
        return BackupItemViewHolder(parent)
    }

    private fun convertStringToBitmap(data: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val result = Base64.decode(data, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(result, 0, result.size)
        } catch (e: Exception) {
            e.message
        }

        return bitmap
    }

    inner class BackupItemViewHolder(parent: ViewGroup) : BaseViewHolder<ApplicationInfo>(parent.inflater(R.layout.list_apps_item)) {
        override fun bind(item: ApplicationInfo) {
            val ctx = itemView.context
            val pm = ctx.packageManager
            // The icon is not stored in ApplicationInfo; it is looked up from PackageManager on
            // each bind, so the package must be installed on this device.
            itemView.findViewById<AppCompatImageView>(R.id.appIconIv).setImageDrawable(pm.getApplicationIcon(item.packageName))
            itemView.findViewById<AppCompatTextView>(R.id.appName).text = item.name
            // The checked state is reset from the item on every bind, so a recycled holder never
            // keeps the checkbox state of a previous row.
            itemView.findViewById<AppCompatCheckBox>(R.id.appSelectIv).isChecked = item.isSelected
            itemView.findViewById<AppCompatTextView>(R.id.appNameDesc).text = StringUtils.humanReadableFileSize(item.fileSize)
            // Listeners are set again on every bind because holders are recycled, and the lambdas
            // must capture the item bound now, not an earlier one.
            itemView.findViewById<ConstraintLayout>(R.id.appCell).setOnClickListener {
                Timber.i("appCellClicked")
                // performClick toggles the checkbox and runs its click listener below. A row tap
                // and a checkbox tap therefore both call onItemClick once.
                itemView.findViewById<AppCompatCheckBox>(R.id.appSelectIv).performClick()
            }
            itemView.findViewById<AppCompatCheckBox>(R.id.appSelectIv).setOnClickListener {
                Timber.i("appSelectIv")
                onItemClick(item)
            }

        }
    }

}
