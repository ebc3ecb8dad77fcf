/*
 * Shows the sender's APK list with per-row selection, a select-all button, a selected-item count
 * and the summed size of the selected files, all read from a SenderViewModel obtained through the
 * hosting activity. Tapping a row finds that item's index in apkList and passes it to
 * changeValues. Each later dataChangeAtIndex value refreshes one row or the whole adapter, then
 * recomputes the icon, count and size text from the full list. The list's maximum height is capped
 * by the screen height minus 296dp minus the height of the notice block above it.
 * onFragmentCreated builds the views before it starts observing, so the first emission finds the
 * adapter already attached.
 */
package com.obritra.android.movetovsmart.ui.modules.sender.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.observeNotNull
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.base.widget.recycleview.BaseRecyclerView
import com.obritra.android.movetovsmart.base.widget.recycleview.addDivider
import com.obritra.android.movetovsmart.ui.adapter.ListAppsAdapter
import com.obritra.android.movetovsmart.ui.modules.sender.SenderViewModel
import com.obritra.android.movetovsmart.utils.StringUtils
import com.obritra.android.movetovsmart.utils.convertDpToPixel
import timber.log.Timber

class SenderInstallAppsFragment :
    BaseFragment() {
    /**
     * Created lazily on first access; requireActivity() throws if the fragment is not attached at
     * that moment.
     */
    internal val viewModel: SenderViewModel by lazy {
        requireActivity().createSharedModel(SenderViewModel::class.java)
    }

    private val mAdapter: ListAppsAdapter by lazy {
        ListAppsAdapter {
                item ->
            val index = viewModel.apkList.indexOf(item)
            viewModel.changeValues(index)
        }
    }

    override fun viewModel(): BaseViewModel = viewModel

    override fun layoutRes(): Int = R.layout.fragment_install_apps

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupActions()
        setupToolbar()

        val layout =
            requireView().findViewById<ConstraintLayout>(R.id.noticeWrapper)
        // The notice's height can only be subtracted once it has been measured; before layout it
        // would read as 0 and leave the cap too large.
        if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
            val recyclerView = requireView().findViewById<BaseRecyclerView>(R.id.appRecycler)
            val params: ViewGroup.LayoutParams = recyclerView.layoutParams
            (params as ConstraintLayout.LayoutParams).matchConstraintMaxHeight =
                calculateHeightForRecyclerView() - layout.height
            requireView().findViewById<BaseRecyclerView>(R.id.appRecycler).layoutParams =
                params
        } else {
            layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed before the work so the cap is set once, on the first layout, and not
                    // again on later layout passes.
                    v.removeOnLayoutChangeListener(this)
                    val recyclerView =
                        requireView().findViewById<BaseRecyclerView>(R.id.appRecycler)
                    val params: ViewGroup.LayoutParams = recyclerView.layoutParams
                    (params as ConstraintLayout.LayoutParams).matchConstraintMaxHeight =
                        calculateHeightForRecyclerView() - v.height
                    requireView().findViewById<BaseRecyclerView>(R.id.appRecycler).layoutParams =
                        params
                }
            })
        }
        setupRecycleViews()
        observeDataChanges()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun observeDataChanges() {
        // Observed with this fragment as owner, so updates stop with its lifecycle.
        viewModel.dataChangeAtIndex.observeNotNull(this) { index ->
            // -1 means the whole list changed
            if (index != -1) {
                mAdapter.notifyItemChanged(index)
            } else {
                mAdapter.notifyDataSetChanged()
            }

            // The icon shows "on" only when no item is unselected; an empty list also gives "on"
            // because any() returns false.
            if (viewModel.apkList.any { !it.isSelected }) {
                requireView().findViewById<ImageView>(R.id.selectAllBtn)!!
                    .setImageResource(R.drawable.ic_check_off)
            } else {
                requireView().findViewById<ImageView>(R.id.selectAllBtn)!!
                    .setImageResource(R.drawable.ic_check_on)
            }
            // Count and size are recomputed over the whole list on each change; with nothing
            // selected, sumOf yields 0.
            requireView().findViewById<AppCompatTextView>(R.id.itemSelectedCountTxt)!!.text =
                "${getString(R.string.ids_counter_selected, viewModel.apkList.filter {it.isSelected}.size)} "

            requireView().findViewById<AppCompatTextView>(R.id.totalSizeTv)!!.text =
                getString(R.string.ids_total_storage,
                    StringUtils.humanReadableFileSize(
                        viewModel.apkList.filter { it.isSelected}.sumOf { item -> item.fileSize }
                    ))
        }
    }

    private fun setupViews() {
        // Same icon rule as the observer, applied once so the icon is right before the first
        // emission.
        if (viewModel.apkList.any { !it.isSelected }) {
            requireView().findViewById<ImageView>(R.id.selectAllBtn)!!
                .setImageResource(R.drawable.ic_check_off)
        } else {
            requireView().findViewById<ImageView>(R.id.selectAllBtn)!!
                .setImageResource(R.drawable.ic_check_on)
        }
    }

    private fun setupToolbar() {
        this.setupToolbar(R.string.app_name)
    }

    private fun setupActions() {
        requireView().findViewById<AppCompatButton>(R.id.doneBtn).setOnSingleClickListener {
            Timber.i("Done clicked")
            onBackPressed()
        }

        requireView().findViewById<ImageView>(R.id.selectAllBtn).setOnSingleClickListener {
            Timber.i("Select All clicked")
            // Passes true on every tap; the icon and counts change only through the
            // dataChangeAtIndex observer.
            viewModel.selectAllApps(true, inAppsFragment = true)
        }
    }

    private fun setupRecycleViews() {
        requireView().findViewById<AppCompatTextView>(R.id.itemSelectedCountTxt)!!.text =
            "${getString(R.string.ids_counter_selected, viewModel.apkList.filter {it.isSelected}.size)} "

        requireView().findViewById<AppCompatTextView>(R.id.totalSizeTv)!!.text =
            getString(R.string.ids_total_storage,
                StringUtils.humanReadableFileSize(
                    viewModel.apkList.filter { it.isSelected }.sumOf { item -> item.fileSize }
                ))
        requireView().findViewById<BaseRecyclerView>(R.id.appRecycler)
            .addDivider(insetLeft = R.dimen._68sdp, insetRight = R.dimen._16sdp)
        requireView().findViewById<BaseRecyclerView>(R.id.appRecycler).adapter = mAdapter
        // Submits the view model's own list; item changes are later signalled with notify calls
        // rather than new submissions.
        mAdapter.submitList(viewModel.apkList)
    }

    private fun calculateHeightForRecyclerView(): Int {
        // Uses the whole display's height from system resources, not the window's, less a fixed
        // 296dp; the caller also subtracts the notice height.
        return Resources.getSystem().displayMetrics.heightPixels - convertDpToPixel(296f)
    }
}
