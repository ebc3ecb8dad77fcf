/*
 * Lists the transfer methods the user can pick, and reports which one was tapped. For each
 * SolutionInfo, the holder gets its title and description strings from getDataFromSolutionType
 * using its solutionType. The holder then sets both texts and makes the whole row clickable.
 */
package com.obritra.android.movetovsmart.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.adapter.BaseViewHolder
import com.obritra.android.movetovsmart.base.extensions.inflater
import com.obritra.android.movetovsmart.data.models.SolutionInfo
import com.obritra.android.movetovsmart.data.models.SolutionType

/**
 * onItemClick receives the SolutionInfo of the tapped row. SolutionInfo.DIFF_CALLBACK decides
 * which rows are rebound on a new list.
 */
class ListSolutionAdapter(
    val onItemClick: (SolutionInfo) -> Unit
) : ListAdapter<SolutionInfo, ListSolutionAdapter.SolutionViewHolder>(SolutionInfo.DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: SolutionViewHolder, position: Int) {
        val solutionItem = getItem(position)
        holder.bind(solutionItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolutionViewHolder {
        return SolutionViewHolder(parent)
    }

    /**
     * An inner class, so bind can call onItemClick and the adapter's private
     * getDataFromSolutionType.
     */
    inner class SolutionViewHolder(parent: ViewGroup)
        : BaseViewHolder<SolutionInfo>(parent.inflater(R.layout.list_solution_item)) {
        override fun bind(item: SolutionInfo) = with(itemView) {

            // The pair is destructured in order: first the title, then the description.
            val (name, desc) = getDataFromSolutionType(context, item.solutionType)
            findViewById<AppCompatTextView>(R.id.solutionName).text = name
            findViewById<AppCompatTextView>(R.id.solutionDesc).text = desc

            // The whole row acts as the click target. The listener is set again on each bind, so
            // it always reports the item currently shown.
            itemView.setOnClickListener {
                onItemClick.invoke(item)
            }
        }
    }

    /**
     * This maps each known SolutionType to its title and description strings. Any other type falls
     * back to the wireless texts, so a row never shows empty text.
     */
    private fun getDataFromSolutionType(context: Context, solutionType: SolutionType): Pair<String, String> {
        return when(solutionType) {
            SolutionType.WIRELESS ->
                Pair(context.getString(R.string.ids_solution_wireless), context.getString(R.string.ids_solution_wireless_desc))
            SolutionType.FROM_IOS ->
                Pair(context.getString(R.string.ids_solution_from_ios), context.getString(R.string.ids_solution_from_ios_desc))
            SolutionType.WIRELESS_PROS ->
                Pair(context.getString(R.string.ids_solution_wireless_pros), context.getString(R.string.ids_solution_wireless_pros_desc))
            SolutionType.PC_BACKUP ->
                Pair(context.getString(R.string.ids_solution_pc_backup), context.getString(R.string.ids_solution_pc_backup_desc))
            SolutionType.PC_RESTORE ->
                Pair(context.getString(R.string.ids_solution_pc_restore), context.getString(R.string.ids_solution_pc_restore_desc))
            SolutionType.DATA_TYPES ->
                Pair(context.getString(R.string.ids_solution_data_type), context.getString(R.string.ids_solution_data_type_desc))
            else ->
                Pair(context.getString(R.string.ids_solution_wireless), context.getString(R.string.ids_solution_wireless_desc))
        }
    }
}
