/*
 * Shows a fixed, ordered list of six solution entries in a height-capped RecyclerView and opens
 * the detail screen for a tapped entry. onFragmentCreated sets up the toolbar and then the list.
 * The first access to the lazy adapter in setupRecycleViews creates it along with its click
 * callback. That callback passes the entry's solutionType value under the key "extra".
 */
package com.obritra.android.movetovsmart.ui.modules.help.fragments

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.widget.recycleview.addDivider
import com.obritra.android.movetovsmart.data.models.SolutionInfo
import com.obritra.android.movetovsmart.data.models.SolutionType
import com.obritra.android.movetovsmart.ui.adapter.ListSolutionAdapter
import com.obritra.android.movetovsmart.utils.convertDpToPixel
import kotlinx.android.synthetic.main.fragment_solution.*

class SolutionFragment : BaseFragment() {

    // Created on first access, which happens in setupRecycleViews, so the click lambda exists
    // before any row can be tapped.
    private val mAdapter : ListSolutionAdapter by lazy {
        ListSolutionAdapter { item ->
            val bundle = bundleOf("extra" to item.solutionType.value)
            activity?.findNavController(R.id.navHostFragment)?.run {
                // A second tap can arrive after navigation has already left this screen.
                // Navigating only while solutionFragment is current stops that tap from calling an
                // action the new destination does not have, which the Navigation library would
                // reject with an exception.
                if (currentDestination?.id == R.id.solutionFragment) navigate(
                    R.id.action_solutionFragment_to_detailFragment, bundle
                )
            }
        }
    }

    override fun layoutRes(): Int = R.layout.fragment_solution

    override fun viewModel(): BaseViewModel? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setupActions()
        setupToolbar()
        setupRecycleViews()
    }

    private fun setupToolbar() {
        setupToolbar(R.string.ids_solution)
    }

    private fun setupRecycleViews() {
        solutionRecyler.run {
            //Set max height for RecyclerView
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // Caps the list so it cannot grow past the screen height minus 80dp. For example,
                // a 1920px screen where convertDpToPixel(80f) gives 240 yields a 1680px maximum.
                matchConstraintMaxHeight = calculateHeightForRecyclerView()
            }
            addDivider(insetLeft = R.dimen._16sdp, insetRight = R.dimen._16sdp)
            adapter = mAdapter
        }
        mAdapter.submitList(buildListSolution())
    }

    // The insertion order here is the order the rows are displayed in.
    private fun buildListSolution() : MutableList<SolutionInfo> {
        return mutableListOf<SolutionInfo>().apply {
            add(SolutionInfo(SolutionType.WIRELESS))
            add(SolutionInfo(SolutionType.FROM_IOS))
            add(SolutionInfo(SolutionType.WIRELESS_PROS))
            add(SolutionInfo(SolutionType.PC_BACKUP))
            add(SolutionInfo(SolutionType.PC_RESTORE))
            add(SolutionInfo(SolutionType.DATA_TYPES))
        }
    }

    private fun setupActions() {

    }

    private fun calculateHeightForRecyclerView(): Int {
        // Resources.getSystem() gives whole-display metrics, not this fragment's window size.
        return (Resources.getSystem().displayMetrics.heightPixels -
                convertDpToPixel(80f))
    }
}
