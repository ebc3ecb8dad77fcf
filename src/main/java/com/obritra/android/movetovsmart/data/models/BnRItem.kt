/*
 * Models one selectable list entry with size and progress fields, plus a DiffUtil callback that
 * lets a RecyclerView adapter match entries by id and compare their contents.
 */
package com.obritra.android.movetovsmart.data.models

import androidx.recyclerview.widget.DiffUtil
import java.util.UUID
import org.json.JSONArray

data class BnRItem(
    var icon: Int = 0,
    override val name: String,
    var count: Int = 0,
    var isSelected: Boolean = false,
    override val category: BNRCategory,
    override val type: BNRType = BNRType.TYPE_CONTACT,
    var totalSize: Long = 0L,
    var status: ItemStatus = ItemStatus.NONE,
    var info: JSONArray? = null,
    var transferredSize: Long? = 0L,
    var id: String = UUID.randomUUID().toString()
) : BNRBase(name, category, type) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BnRItem>() {
            override fun areItemsTheSame(oldItem: BnRItem, newItem: BnRItem) =
                oldItem.id == newItem.id

            // Data-class equality covers all constructor fields, id included, so any field change
            // marks the row changed.
            override fun areContentsTheSame(oldItem: BnRItem, newItem: BnRItem) =
                oldItem == newItem
        }
    }
}
