/*
 * Wraps a SolutionType as a list row and supplies the DiffUtil callback that lets a RecyclerView
 * adapter tell kept rows from changed ones.
 */
package com.obritra.android.movetovsmart.data.models

import androidx.recyclerview.widget.DiffUtil

data class SolutionInfo(val solutionType: SolutionType) {
    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<SolutionInfo> = object : DiffUtil.ItemCallback<SolutionInfo>() {
            override fun areItemsTheSame(oldItem: SolutionInfo, newItem: SolutionInfo): Boolean {
                return oldItem.solutionType == newItem.solutionType
            }

            override fun areContentsTheSame(oldItem: SolutionInfo, newItem: SolutionInfo): Boolean {
                // Data class equality compares only solutionType, so this gives the same answer as
                // areItemsTheSame.
                return oldItem == newItem
            }
        }
    }
}
