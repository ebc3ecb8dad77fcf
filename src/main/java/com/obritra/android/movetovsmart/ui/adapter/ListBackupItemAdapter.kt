/*
 * Shows backup categories as rows, each with an icon, a localized name, a description line and a
 * selection checkbox. List updates are diffed with BnRItem.DIFF_CALLBACK. The description depends
 * on the category. Media, document and setting rows show a count and a total size. The application
 * row reads the item's JSON info array, counting entries marked is_selected and summing their
 * child_item_size. Any other category shows only the count. Row taps go to onItemClick and
 * checkbox taps go to onCheckboxClicked, two separate callbacks owned by the caller.
 * itemAppShouldDim is a helper outside binding that says whether no app entry in an item is
 * selected.
 */
package com.obritra.android.movetovsmart.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.adapter.BaseViewHolder
import com.obritra.android.movetovsmart.base.extensions.getItemName
import com.obritra.android.movetovsmart.base.extensions.inflater
import com.obritra.android.movetovsmart.base.extensions.setVisibleOrGone
import com.obritra.android.movetovsmart.data.models.BNRCategory
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.movetovsmart.utils.StringUtils
import org.json.JSONObject

class ListBackupItemAdapter(
    val onItemClick: (item: BnRItem) -> Unit,
    val onCheckboxClicked: (item: BnRItem) -> Unit,
) : ListAdapter<BnRItem, ListBackupItemAdapter.BackupItemViewHolder>(BnRItem.DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: BackupItemViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackupItemViewHolder {
        return BackupItemViewHolder(parent)
    }

    /**
     * Returns false as soon as any entry has is_selected true, and true otherwise, including for
     * an empty array. info must be non-null. Every entry must have is_selected, because getBoolean
     * is called without a has check.
     */
    fun itemAppShouldDim(item: BnRItem): Boolean {
        val info = item.info
        for (i in 0 until info!!.length()) {
            val appObj = info.getJSONObject(i)
            if (appObj.getBoolean("is_selected")) {
                return false
            }
        }
        return true
    }

    inner class BackupItemViewHolder(parent: ViewGroup) : BaseViewHolder<BnRItem>(parent.inflater(R.layout.item_list_backup_item)) {
        override fun bind(item: BnRItem) {
            itemView.findViewById<ImageView>(R.id.backupItemIcon).setImageResource(item.icon)
            itemView.findViewById<AppCompatTextView>(R.id.backupItemName).text = itemView.context.getItemName(item.type)
            // The separator is hidden on every bind and shown again below only for the application
            // category, so a recycled holder never keeps the separator of a previous row.
            itemView.findViewById<LinearLayout>(R.id.separateWrapper).setVisibleOrGone(false)

            val desc: String = when (item.category) {
                BNRCategory.TYPE_MEDIA,BNRCategory.TYPE_DOCUMENT,BNRCategory.TYPE_SETTING -> {
                    val size = StringUtils.humanReadableFileSize(item.totalSize)
                    // The plural string is used only when count is above one, so counts of 0 and 1
                    // both use the singular form.
                    if(item.count > 1){
                        itemView.context.getString(R.string.ids_receiving_detail_double_params_plural, item.count.toString(), size)
                    }else{
                        itemView.context.getString(R.string.ids_receiving_detail_double_params, item.count.toString(), size)
                    }
                }
                BNRCategory.TYPE_APPLICATION -> {
                    var selectedCount = 0
                    var totalSelectedSize = 0L
                    // A null info leaves both totals at zero, which leads to the no-selection
                    // branch. Entries without is_selected are skipped. Each selected entry must
                    // have child_item_size, or getLong throws. For example, entries marked true,
                    // false and true, with sizes 100 and 300 on the selected ones, give
                    // selectedCount 2 and totalSelectedSize 400.
                    item.info?.let {
                        for (i in 0 until it.length()) {
                            val appObj = it[i] as JSONObject
                            if (appObj.has("is_selected") && appObj.getBoolean("is_selected"))
                            {
                                selectedCount++
                                totalSelectedSize += appObj.getLong("child_item_size")
                            }
                        }
                    }

                    // With some apps selected, the text holds the selected count, the total count
                    // and the selected size. For example, 2 of 5 apps totalling 400 bytes uses the
                    // plural string, since count 5 is greater than 1.
                    if (selectedCount > 0){
                        if(item.count > 1){
                            itemView.context.getString(R.string.ids_selected_count_apps_triple_params_plural, selectedCount.toString(), item.count.toString() , StringUtils.humanReadableFileSize(totalSelectedSize))
                        }else{
                            itemView.context.getString(R.string.ids_selected_count_apps_triple_params, selectedCount.toString(), item.count.toString() , StringUtils.humanReadableFileSize(totalSelectedSize))
                        }
                    }
                    else
                    {
                        if(item.count > 1){
                            itemView.context.getString(R.string.ids_receiving_detail_double_params, selectedCount.toString(), item.count.toString())
                        }else{
                            itemView.context.getString(R.string.ids_receiving_detail_double_params, selectedCount.toString(), item.count.toString())
                        }
                    }
                }
                else -> {
                    // Categories not listed above show only the item count, with the same rule for
                    // singular and plural.
                    if(item.count > 1){
                        itemView.context.getString(R.string.ids_receiving_detail_single_param_plural, item.count.toString())
                    }else{
                        itemView.context.getString(R.string.ids_receiving_detail_single_param, item.count.toString())
                    }
                }
            }

            itemView.findViewById<AppCompatTextView>(R.id.backupItemDesc).text = desc
            // The checkbox is set from the item on every bind, which overrides any state a
            // recycled holder carried.
            itemView.findViewById<AppCompatCheckBox>(R.id.backupItemSelectIcon).isChecked = item.isSelected

            if (item.category == BNRCategory.TYPE_APPLICATION) {
                itemView.findViewById<LinearLayout>(R.id.separateWrapper).setVisibleOrGone(true)
            }
            // Unlike ListAppsAdapter, a row tap here does not click the checkbox; the row and the
            // checkbox each call their own callback.
            itemView.findViewById<ConstraintLayout>(R.id.itembackupviewcell).setOnClickListener {
                onItemClick(item)
            }
            itemView.findViewById<AppCompatCheckBox>(R.id.backupItemSelectIcon).setOnClickListener {
                onCheckboxClicked(item)
            }
        }
    }
}
