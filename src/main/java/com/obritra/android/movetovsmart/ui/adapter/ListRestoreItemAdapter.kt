/*
 * Shows each restore item as a list row with its icon, its name, a progress or size line and a
 * status mark, and reports when the user skips an item. The ListAdapter diffs each submitted list
 * with BnRItem.DIFF_CALLBACK, and onBindViewHolder passes the item at a position to
 * BackupItemViewHolder.bind. bind sets every view from the item's category, count, sizes and
 * status. Because rows are recycled, each bind sets every view's visibility from the current
 * status. Tapping the skip button hides it and passes the item to onSkipClick.
 */
package com.obritra.android.movetovsmart.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import com.airbnb.lottie.LottieAnimationView
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.adapter.BaseViewHolder
import com.obritra.android.movetovsmart.base.extensions.getItemName
import com.obritra.android.movetovsmart.base.extensions.inflater
import com.obritra.android.movetovsmart.base.extensions.setVisibleOrGone
import com.obritra.android.movetovsmart.data.models.BNRCategory
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.utils.StringUtils
import timber.log.Timber

/**
 * onSkipClick receives the item whose skip button was tapped. DIFF_CALLBACK decides which rows are
 * rebound when a new list is submitted.
 */
class ListRestoreItemAdapter(
    val onSkipClick: (BnRItem) -> Unit
) : ListAdapter<BnRItem, ListRestoreItemAdapter.BackupItemViewHolder>(BnRItem.DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: BackupItemViewHolder, position: Int) {
        val actionItem = getItem(position)
        holder.bind(actionItem)
    }

    /**
     * viewType is ignored, so every row uses the same item_list_restore_item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackupItemViewHolder {
        return BackupItemViewHolder(parent)
    }

    /**
     * An inner class, so bind can reach the adapter's onSkipClick.
     */
    inner class BackupItemViewHolder(parent: ViewGroup) :
        BaseViewHolder<BnRItem>(parent.inflater(R.layout.item_list_restore_item)) {
        override fun bind(item: BnRItem) = with(itemView) {
            findViewById<ImageView>(R.id.backupItemIcon).setImageResource(item.icon)
            findViewById<AppCompatTextView>(R.id.backupItemName).text =
                context.getItemName(item.type)

            // The four sized categories (media, application, document, setting) show sizes; any
            // other category shows only a count. For example, a media item with count 3 in
            // progress gets the plural three-argument string with "3", the transferred size and
            // the total size, and the same item once finished gets the plural two-argument string
            // with "3" and the total size.
            val desc = when {
                (item.category == BNRCategory.TYPE_MEDIA || item.category == BNRCategory.TYPE_APPLICATION || item.category == BNRCategory.TYPE_DOCUMENT || item.category == BNRCategory.TYPE_SETTING) -> {
                    val totalSizeStr = StringUtils.humanReadableFileSize(item.totalSize)
                    when (item.status) {
                        ItemStatus.INPROGRESS -> {
                            val transferredSizeStr =
                                item.transferredSize?.let { StringUtils.humanReadableFileSize(it) }
                            // Plural strings are used only when count is above 1, so counts of 0
                            // and 1 both take the singular form.
                            if (item.count > 1) context.getString(
                                R.string.ids_receiving_detail_triple_params_plural,
                                item.count.toString(),
                                transferredSizeStr,
                                totalSizeStr
                            ) else context.getString(
                                R.string.ids_receiving_detail_triple_params,
                                item.count.toString(),
                                transferredSizeStr,
                                totalSizeStr
                            )
                        }
                        else -> {
                            if (item.count > 1) context.getString(
                                R.string.ids_receiving_detail_double_params_plural,
                                item.count.toString(),
                                totalSizeStr
                            ) else context.getString(
                                R.string.ids_receiving_detail_double_params,
                                item.count.toString(),
                                totalSizeStr
                            )
                        }
                    }
                }
                else -> {
                    // Categories without a size show only the item count.
                    if (item.count > 1) context.getString(
                        R.string.ids_receiving_detail_single_param_plural,
                        item.count.toString(),
                    ) else context.getString(
                        R.string.ids_receiving_detail_single_param,
                        item.count.toString()
                    )
                }
            }

            findViewById<AppCompatTextView>(R.id.backupItemDesc).text = desc

            // A pending item shows only the status text, and its whole tail area (skip button,
            // icon, animation) is hidden.
            val isPendingStatus = item.status == ItemStatus.PENDING
            findViewById<ConstraintLayout>(R.id.tailWrapper).setVisibleOrGone(!isPendingStatus)
            findViewById<AppCompatTextView>(R.id.backupItemStatus).setVisibleOrGone(isPendingStatus)

            // While an item is in progress the animation replaces the result icon, and they are
            // never shown together.
            val isInprogress = item.status == ItemStatus.INPROGRESS
            findViewById<LottieAnimationView>(R.id.statusAnim).setVisibleOrGone(isInprogress)
            findViewById<AppCompatImageView>(R.id.backupItemSelectIcon).setVisibleOrGone(!isInprogress)

            // This sets the result icon and the skip button for the status. The skip button is
            // visible only while the item is in progress.
            when (item.status) {
                ItemStatus.SUCCEED -> {
                    findViewById<ImageView>(R.id.btnSkip).visibility = View.GONE
                    findViewById<AppCompatImageView>(R.id.backupItemSelectIcon).setImageResource(R.drawable.ic_check_on)
                }
                ItemStatus.INPROGRESS -> {
                    findViewById<ImageView>(R.id.btnSkip).visibility = View.VISIBLE

                    // Start the looping download animation only if it is not already running
                    if (findViewById<LottieAnimationView>(R.id.statusAnim).progress == 0f) {
                        findViewById<LottieAnimationView>(R.id.statusAnim).setAnimation(R.raw.anim_download)
                        findViewById<LottieAnimationView>(R.id.statusAnim).repeatMode = Animation.RESTART
                        findViewById<LottieAnimationView>(R.id.statusAnim).repeatCount =
                            Animation.INFINITE
                        findViewById<LottieAnimationView>(R.id.statusAnim).playAnimation()
                    }
                }
                ItemStatus.FAILED -> {
                    findViewById<ImageView>(R.id.btnSkip).visibility = View.GONE
                    findViewById<AppCompatImageView>(R.id.backupItemSelectIcon).setImageResource(R.drawable.ic_failed)
                }
                // A skipped item gets the same icon as a failed one.
                ItemStatus.SKIPPED -> {
                    findViewById<ImageView>(R.id.btnSkip).visibility = View.GONE
                    findViewById<AppCompatImageView>(R.id.backupItemSelectIcon).setImageResource(R.drawable.ic_failed)
                }
                ItemStatus.PARTIALSUCCESS -> {
                    findViewById<ImageView>(R.id.btnSkip).visibility = View.GONE
                    findViewById<AppCompatImageView>(R.id.backupItemSelectIcon).setImageResource(R.drawable.ic_warning)
                }
                else -> {
                    // Any other status, pending included, only hides the skip button and keeps
                    // whatever icon the recycled view already had.
                    Timber.w("Unwanted status")
                    findViewById<ImageView>(R.id.btnSkip).visibility = View.GONE
                }
            }
            // The listener is set again on each bind, so it sends the item currently bound rather
            // than one from an earlier use of the view. Here `it` is the skip button itself, so
            // the tap hides it at once, before the callback runs.
            findViewById<ImageView>(R.id.btnSkip).setOnClickListener {
                it.findViewById<ImageView>(R.id.btnSkip).visibility = View.GONE
                onSkipClick.invoke(item)
            }
        }
    }

}
