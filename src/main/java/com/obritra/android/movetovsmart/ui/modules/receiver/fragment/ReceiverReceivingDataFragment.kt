/*
 * Shows the receiving side of a transfer: an overall percent, a per-item list and a summary with a
 * status text, icon and one of two buttons. Progress events from the shared ReceiverViewModel's
 * incomingDataObservable drive the display. Depending on the event's index, percent and status, an
 * event updates the percent text, refreshes one row, or rebuilds the whole list and the summary.
 * The summary is recomputed in setupViews from BNRReceiverStorage's item list, while the rows come
 * from viewModel.restoreItemList. isCompletedReceiving is shared between that summary, the
 * in-progress events and a delayed re-check started at 100%.
 */
package com.obritra.android.movetovsmart.ui.modules.receiver.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.base.extensions.setVisibleOrGone
import com.obritra.android.movetovsmart.base.widget.recycleview.BaseRecyclerView
import com.obritra.android.movetovsmart.base.widget.recycleview.addDivider
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.core.api.storages.BNRReceiverStorage
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.ui.adapter.ListRestoreItemAdapter
import com.obritra.android.movetovsmart.ui.dialogs.CancelDialogFragment
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverViewModel
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

/**
 * The system back press is intercepted for as long as the view exists, so the user leaves this
 * screen only through the two buttons or the cancel dialog.
 */
class ReceiverReceivingDataFragment : BaseFragment() {
    override fun layoutRes(): Int = R.layout.fragment_receiver_receiving_data

    /**
     * setupViews sets this to true once no item is pending or in progress. An in-progress event
     * sets it back to false, and checkToCompleteReceivingData does nothing while it is true.
     */
    private var isCompletedReceiving = false

    /**
     * Created on first use, and the same instance is both attached to the recycler and notified by
     * the observer. A skip click passes the clicked item's type value to the view model.
     */
    private val mAdapter by lazy {
        ListRestoreItemAdapter {
            Timber.i("QA7 Clicked on skip item: ${it.type}")
            viewModel.sendSkipRequest(it.type.value)
        }
    }

    /**
     * Constructed enabled. Because it is registered against viewLifecycleOwner, it stops
     * intercepting once the view is destroyed.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Timber.i("User pressed back")
            // back press is swallowed on this screen
        }
    }

    /**
     * Holds the last overall percent received. onSaveInstanceState saves it under PERCENT, and
     * onFragmentCreated restores it so the text survives recreation.
     */
    private var percent = 0

    private val viewModel: ReceiverViewModel by lazy {
        createSharedModel(requireActivity(), ReceiverViewModel::class.java)
    }

    override fun viewModel() = viewModel

    /**
     * Holds the time of the last throttled row refresh. Zero means the next in-progress event
     * refreshes its row at once, because any current time minus 0 is at least 1000.
     */
    private var currentTime: Long? = 0L

    /**
     * setupViews must run after the view exists, because every step here uses requireView.
     * currentTime is stamped last, so an in-progress event that arrives 400 ms after creation is
     * skipped (400 < 1000).
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        savedInstanceState?.run {
            val progression = this.getInt(PERCENT, 0)
            this@ReceiverReceivingDataFragment.percent = progression
            requireView().findViewById<AppCompatTextView>(R.id.percentTv).apply {
                text = "${progression}%"
            }
        } ?: kotlin.run {
            requireView().findViewById<AppCompatTextView>(R.id.percentTv).apply {
                text = "0%"
            }
        }

        setupRecycleViews(viewModel.restoreItemList)
        observeReceivingDataChanged()
        setupActions()
        currentTime = System.currentTimeMillis()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(PERCENT, this@ReceiverReceivingDataFragment.percent)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy")
    }

    private fun observeReceivingDataChanged() {
        viewModel.incomingDataObservable.observe(viewLifecycleOwner) {
            // An event with all three fields at -1, or with COMPLETED status, means every item may
            // have changed. Statuses are re-verified, the whole list is redrawn and the summary is
            // rebuilt.
            if ((it.index == -1 && it.percent == -1 && it.status == -1) || (it.status == ItemStatus.COMPLETED.value)) {
                Timber.d(" -1 -1 -1 or COMPLETED mean should update for all dataset")
                viewModel.verifyAllBnRItemStatus()
                mAdapter.notifyDataSetChanged()
                setupViews()
            } else if (it.index == -1 && it.percent > 0 && it.status == -1) {
                requireView().findViewById<AppCompatTextView>(R.id.percentTv).apply {
                    text = "${it.percent}%"
                }
                this.percent = it.percent
                // Each such event at 100 starts a new Timer. Its task runs on the Timer's own
                // thread, not the main thread.
                if (it.percent == 100) {
                    // re-check the whole list 5s after reaching 100%
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            Timber.i("check to complete receiving data")
                            checkToCompleteReceivingData()
                        }
                    }, 5000L)
                }
            } else if (it.percent == 100) {
                viewModel.verifyAllBnRItemStatus()
                mAdapter.notifyDataSetChanged()
                setupViews()
            } else if (it.status == ItemStatus.INPROGRESS.value) {
                // More progress is arriving, so a later delayed check must re-verify instead of
                // ignoring the event.
                isCompletedReceiving = false

                // Refresh the item at most once per second
                currentTime?.let { time ->
                    if ((System.currentTimeMillis() - time) >= 1000) {
                        currentTime = System.currentTimeMillis()
                        // With currentTime at T, events at T+300 and T+900 are dropped, and the
                        // event at T+1200 refreshes its row and moves currentTime to T+1200. The
                        // row can therefore lag by up to a second.
                        mAdapter.notifyItemChanged(
                            it.index,
                        )
                    }
                } ?: kotlin.run {
                    currentTime = System.currentTimeMillis()
                    mAdapter.notifyItemChanged(
                        it.index,
                    )
                }
            } else {
                // Any other status, such as a finished or failed item, clears the throttle so the
                // next in-progress row redraws immediately. The summary counts are also rebuilt.
                currentTime = 0L
                setupViews()
                mAdapter.notifyItemChanged(
                    it.index,
                )
            }
        }
    }

    /**
     * Runs on the Timer thread 5 s after 100%. Status verification happens there, and adapter and
     * view work is posted to the UI thread. If the activity is gone, nothing is posted. If the
     * view was destroyed during the delay, the posted block returns early.
     */
    private fun checkToCompleteReceivingData() {
        Timber.d("checkToCompleteReceivingData")
        if (!isCompletedReceiving) {
            viewModel.verifyAllBnRItemStatus()
            activity?.runOnUiThread {
                if (view == null) return@runOnUiThread
                mAdapter.notifyDataSetChanged()
                setupViews()
            }
        } else {
            Timber.d("already completed, ignore")
        }
    }

    private fun setupActions() {
        // The button is only visible once nothing is pending or in progress (see setupViews).
        // Restore starts only while a context is attached, but navigation happens either way.
        requireView().findViewById<AppCompatButton>(R.id.btnPositive).setOnSingleClickListener {
            context?.run {
                viewModel.startRestore(this)
            }
            findNavController().navigate(R.id.action_receiverReceivingDataFragment_to_receiverRestorationDataFragment)
        }

        requireView().findViewById<AppCompatButton>(R.id.btnNegative).setOnSingleClickListener {
            // Only items with status SUCCEED count here. PARTIALSUCCESS is not included in this
            // check.
            val isTransferedProgress = viewModel.restoreItemList.filter {
                it.status == ItemStatus.SUCCEED
            }.any()

            if (!isTransferedProgress) {
                // When nothing has succeeded, the user confirms. Confirming stops nearby
                // connections, opens CloudLoginActivity with the stored launchInSetting flag and
                // finishes this activity.
                CancelDialogFragment.showDialog(
                    requireActivity().supportFragmentManager,
                    getString(R.string.ids_disconnect_connection),
                    getString(R.string.ids_disconnect_connection_desc),
                    closure = {
                        Timber.i("Positive button clicked")
                        CoreHandler.nearbyConnectionManager.stopAll()
                        CloudLoginActivity.startActivity(
                            requireContext(),
                            prefs.getBoolean("launchInSetting", false)
                        )
                        requireActivity().finish()
                    },
                    dismissClosure =
                    {
                        Timber.i("Negative button clicked")
                    }
                )
            } else {
                // Otherwise the screen stays open. Connections stop, the flag is stored,
                // unfinished rows in restoreItemList become FAILED, and the list and summary are
                // redrawn.
                prefs.set("transferdSucceddOrPartial", isTransferedProgress)
                CoreHandler.nearbyConnectionManager.stopAll()
                // mark unfinished items as failed
                viewModel.restoreItemList.forEach {
                    if (it.status == ItemStatus.PENDING || it.status == ItemStatus.INPROGRESS)
                        it.status = ItemStatus.FAILED
                }

                mAdapter.notifyDataSetChanged()

                setupViews()
            }
        }

        // Intercept press back on system screen
        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner, callback)
    }

    /**
     * A transfer counts as in progress if any storage item is PENDING or INPROGRESS. In that state
     * the percent text and cancel button show; otherwise the status icon and the next button show.
     */
    private fun setupViews() {
        Timber.d("+++++++ setupViews +++++++")
        // TotalRestore Item
        val itemList: List<BnRItem> = BNRReceiverStorage.getTransferItemList()

        //Task in progress
        val isTransferInProgress = itemList.filter {
            it.status == ItemStatus.PENDING || it.status == ItemStatus.INPROGRESS
        }.any()

        // This is rewritten on every call: true if at least one storage item is SUCCEED or
        // PARTIALSUCCESS, false otherwise.
        prefs.set("transferdSucceddOrPartial", itemList.filter {
            it.status == ItemStatus.PARTIALSUCCESS || it.status == ItemStatus.SUCCEED
        }.any())

        requireView().findViewById<AppCompatTextView>(R.id.percentTv).apply {
            setVisibleOrGone(isTransferInProgress)
        }
        requireView().findViewById<AppCompatImageView>(R.id.statusIv).apply {
            setVisibleOrGone(!isTransferInProgress)
        }

        // total all item
        val total = itemList.size.toString()

        requireView().findViewById<AppCompatButton>(R.id.btnPositive).apply {
            setVisibleOrGone(!isTransferInProgress)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnNegative).apply {
            setVisibleOrGone(isTransferInProgress)
        }

        if (isTransferInProgress) {
            Timber.d("setupViews inProgress")
            requireView().findViewById<AppCompatTextView>(R.id.statusTv).apply {
                text = getText(R.string.ids_receiving_your_data)
            }
            // With 10 items of which 2 are SUCCEED and 1 is PARTIALSUCCESS, the detail text is
            // given "3" and "10".
            val inProgress = itemList.filter {
                it.status == ItemStatus.SUCCEED || it.status == ItemStatus.PARTIALSUCCESS
            }.size.toString()

            requireView().findViewById<AppCompatTextView>(R.id.detailStatusTv).apply {
                text =
                    getString(R.string.ids_received_item_per_items, inProgress, total)
            }

            requireView().findViewById<AppCompatButton>(R.id.btnNegative).apply {
                text = getText(R.string.ids_cancel)
            }
        } else {
            Timber.d("setupViews SUCCEED or FAILED ")
            isCompletedReceiving = true
            // The finished count includes partial successes, as the in-progress count does.
            val totalSucceed = itemList.filter {
                it.status == ItemStatus.SUCCEED || it.status == ItemStatus.PARTIALSUCCESS
            }.size

            // An empty list also counts as total failure, because 0 == 0. With no items, the
            // failed text and icon are shown.
            val isTotalFailed = itemList.filter {
                it.status == ItemStatus.FAILED
            }.size == itemList.size

            requireView().findViewById<AppCompatButton>(R.id.btnPositive).apply {
                text = getText(R.string.ids_next)
            }
            // These two cases never overlap, because total failure means no item succeeded. When
            // only partial successes and failures remain, the success case applies.
            if (totalSucceed > 0) {
                requireView().findViewById<AppCompatTextView>(R.id.statusTv).apply {
                    text = getText(R.string.ids_success)
                }

                requireView().findViewById<AppCompatImageView>(R.id.statusIv).apply {
                    setImageResource(R.drawable.ic_total_succeed)
                }

                requireView().findViewById<AppCompatTextView>(R.id.detailStatusTv).apply {
                    text =
                        getString(R.string.ids_received_item_per_items, totalSucceed.toString(), total)
                }
            }

            if (isTotalFailed) {
                requireView().findViewById<AppCompatTextView>(R.id.statusTv).apply {
                    text = getText(R.string.ids_failed)
                }

                requireView().findViewById<AppCompatImageView>(R.id.statusIv).apply {
                    setImageResource(R.drawable.ic_total_failed)
                }

                requireView().findViewById<AppCompatTextView>(R.id.detailStatusTv).apply {
                    text = getText(R.string.ids_unwanted_issue_occurs)
                }
            }
        }
    }

    /**
     * The recycler receives the view model's list, not the storage list that setupViews reads. Row
     * refreshes and the summary counts therefore depend on two separate lists.
     */
    private fun setupRecycleViews(itemList: List<BnRItem>) {
        requireView().findViewById<BaseRecyclerView>(R.id.receiveRecycler)
            .addDivider(insetLeft = R.dimen._68sdp, insetRight = R.dimen._16sdp)
        requireView().findViewById<BaseRecyclerView>(R.id.receiveRecycler).adapter = mAdapter
        mAdapter.submitList(itemList)
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores percent and onFragmentCreated reads it
         * back.
         */
        const val PERCENT = "percent"
    }
}
