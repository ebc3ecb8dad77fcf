/*
 * Shows the progress and outcome of a data restoration and offers a Done button once it ends.
 * Progress reaches the screen three ways: the shared ReceiverViewModel's restorationObserver, a
 * local broadcast received while resumed, and the last status stored in prefs, read on each
 * resume. All three routes draw the same views. The most recent broadcast model is kept in a field
 * and saved in instance state so it can be redrawn after recreation. Back presses and the Done
 * button decide, through the launchInSetting and launchedByPC prefs, whether the activity returns
 * RESULT_OK or opens the cloud login first.
 */
package com.obritra.android.movetovsmart.ui.modules.receiver.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.lottie.LottieDrawable
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.getItemName
import com.obritra.android.movetovsmart.base.extensions.observeNotNull
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.RestorationInformationModel
import com.obritra.android.movetovsmart.data.models.RestorationStatus
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.ui.dialogs.OneButtonDialog
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverViewModel
import com.obritra.android.movetovsmart.utils.cancelNotification
import kotlinx.android.synthetic.main.fragment_receiver_restoration_data.*

class ReceiverRestorationDataFragment : BaseFragment() {

    // Lazy so that requireActivity runs on first use, after the fragment is attached; calling it
    // earlier would throw. The model is built from the hosting activity rather than this fragment.
    private val viewModel: ReceiverViewModel by lazy {
        createSharedModel(
            requireActivity(),
            ReceiverViewModel::class.java
        )
    }
    // Set only by the broadcast receiver and by restored instance state; view-model updates redraw
    // the screen but are not stored here, so onSaveInstanceState only keeps broadcast values.
    private var restorationInformationModel: RestorationInformationModel? = null

    override fun layoutRes(): Int = R.layout.fragment_receiver_restoration_data

    override fun viewModel(): BaseViewModel = viewModel

    // Enabled from creation, so it consumes every back press while registered. When
    // launchInSetting is false the body does nothing, and back is ignored.
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (prefs.getBoolean("launchInSetting", false)) {
                // The lambda runs when the dialog's button is pressed. Only then is killUIInWizard
                // stored as true and the activity finished with RESULT_OK.
                OneButtonDialog.showDialog(
                    requireActivity().supportFragmentManager,
                    "",
                    getString(R.string.ids_notice_when_back_in_restoration)
                ) {
                    prefs["killUIInWizard"] = true
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {

        // Tied to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed and cannot act on a dead view.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, callback)

        // The observer and the saved-state redraw both write into views, so they must run after
        // the layout exists, which onFragmentCreated provides.
        observer()
        setupActions()
        setupAnimation()

        (savedInstanceState?.get("INFO") as RestorationInformationModel?)?.let {
            restorationInformationModel = it
            updateUIWithRestorationInfo(it)
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Registered in onResume and removed in onPause, so broadcasts sent while the fragment
            // is paused are lost; updateViewIfRestoreDone covers that gap from prefs.
            LocalBroadcastManager.getInstance(it).registerReceiver(
                receiver, IntentFilter("com.obritra.android.movetovsmart.restoration")
            )
        }
        // Runs on every resume, after the receiver is registered, so a ping reply sent in response
        // can be caught.
        updateViewIfRestoreDone()
    }

    override fun onPause() {
        super.onPause()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when no broadcast has arrived yet, so after recreation the INFO
        // lookup yields null and no redraw happens.
        restorationInformationModel?.let {
            outState.putParcelable("INFO", it)
        }
    }

    private fun observer() {
        viewModel.restorationObserver.observeNotNull(this) {
            updateUIWithRestorationInfo(it)
        }
    }

    private fun setupActions() {
        // Cancels notification 1001 and stops all nearby connections before leaving, whichever
        // exit branch follows.
        btnDone.setOnSingleClickListener {
            context?.cancelNotification(1001)

            CoreHandler.nearbyConnectionManager.stopAll()

            val launchInSetting = prefs.getBoolean("launchInSetting", false)
            if (launchInSetting) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } else {
                // Reached only when launchInSetting is false, so the flag passed on is always
                // false. Cloud login is skipped when launchedByPC is set, and the activity
                // finishes either way.
                if (!prefs.getBoolean("launchedByPC", false)) {
                    CloudLoginActivity.startActivity(
                        requireActivity(),
                        prefs.getBoolean("launchInSetting", false)
                    )
                }
                requireActivity().finish()
            }
        }
    }

    private fun setupAnimation() {
        lottieAnim.setAnimation(R.raw.anim_install)
        lottieAnim.repeatMode = LottieDrawable.RESTART
        lottieAnim.repeatCount = LottieDrawable.INFINITE
        lottieAnim.playAnimation()
    }

    // Replaces the infinite loop set in setupAnimation with a finite repeat count and restarts
    // playback, so the animation ends on its own.
    private fun stopAnimation() {
        lottieAnim.repeatCount = 1
        lottieAnim.playAnimation()
    }

    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context1: Context?, intent: Intent?) {
            var restorationInfo: RestorationInformationModel? = null
            // Action matching ignores case. A null intent, a different action or a missing
            // restorationInfo extra leaves restorationInfo null, and the broadcast is ignored.
            if (intent?.action.equals("com.obritra.android.movetovsmart.restoration", true)) {
                restorationInfo =
                    intent?.extras?.getParcelable("restorationInfo")
            }
            restorationInfo?.let {
                this@ReceiverRestorationDataFragment.restorationInformationModel = it
                updateUIWithRestorationInfo(it)
            }
        }
    }

    fun updateUIWithRestorationInfo(info: RestorationInformationModel) {

        // IN_PROGRESS keeps Done hidden and fills the counters. For example, currentIndex 3,
        // totalSize 10 and progress 45 give the two count arguments "3" and "10" and the label
        // "45%". The three DONE states show Done and stop the animation. Any other status is
        // treated as failure and also hides the percent label.
        when (info.status) {
            RestorationStatus.IN_PROGRESS -> {
                btnDone.visibility = View.GONE
                restoringItemTv.visibility = View.VISIBLE
                titleRestorationTv.text = getString(R.string.ids_data_in_restoring)
                itemDoneCountingTv.text = getString(
                    R.string.ids_restored_item_count,
                    info.currentIndex.toString(),
                    info.totalSize.toString()
                )
                restorationPercentTv.text = "${info.progress}%"

                // Only application items add info.extraDescription to the item text; every other
                // type shows just the item name from getItemName.
                if (info.type == BNRType.TYPE_APPLICATION.value) {
                    restoringItemTv.text =
                        getString(
                            R.string.ids_restoring_item_desc_with_extra,
                            requireContext().getItemName(BNRType.from(info.type)),
                            info.extraDescription
                        )
                } else {
                    restoringItemTv.text =
                        getString(
                            R.string.ids_restoring_item,
                            requireContext().getItemName(BNRType.from(info.type))
                        )
                }
            }

            RestorationStatus.DONE_ALL -> {
                btnDone.visibility = View.VISIBLE
                titleRestorationTv.text = getString(R.string.ids_success_restoration)
                itemDoneCountingTv.text = getString(R.string.ids_welcome_to_use)
                restorationPercentTv.text = "${info.progress}%"
                restoringItemTv.visibility = View.GONE
                stopAnimation()
            }

            RestorationStatus.DONE_PARTIAL -> {
                btnDone.visibility = View.VISIBLE
                titleRestorationTv.text = getString(R.string.ids_success_restoration)
                itemDoneCountingTv.text = getString(R.string.ids_partial_success_restoration)
                restorationPercentTv.text = "${info.progress}%"
                restoringItemTv.visibility = View.GONE
                stopAnimation()
            }

            RestorationStatus.DONE_FAILED -> {
                btnDone.visibility = View.VISIBLE
                titleRestorationTv.text = getString(R.string.ids_failed_restoration)
                itemDoneCountingTv.text = getString(R.string.ids_failed_restoration_desc)
                restorationPercentTv.text = "${info.progress}%"
                restoringItemTv.visibility = View.GONE
                stopAnimation()
            }

            else -> {
                btnDone.visibility = View.VISIBLE
                titleRestorationTv.text = getString(R.string.ids_failed_restoration)
                itemDoneCountingTv.text = getString(R.string.ids_failed_restoration_desc)
                restoringItemTv.visibility = View.GONE
                restorationPercentTv.visibility = View.GONE
                stopAnimation()
            }

        }
    }

    private fun updateViewIfRestoreDone() {
        // The stored int is mapped through RestorationStatus.from, with 0 used when the key is
        // absent. Unlike updateUIWithRestorationInfo, the finished states here always show "100%"
        // because the saved result holds no progress value. Statuses not listed leave the screen
        // unchanged.
        when (RestorationStatus.from(prefs.getInt("restoreResult", 0))) {
            RestorationStatus.IN_PROGRESS -> {
                // Ask the service to broadcast the current restoration status again
                val intent = Intent("com.obritra.movetovsmart.ping")
                intent.putExtra("getRestoreStatus", true)
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
            }

            RestorationStatus.DONE_ALL -> {
                btnDone.visibility = View.VISIBLE
                titleRestorationTv.text = getString(R.string.ids_success_restoration)
                itemDoneCountingTv.text = getString(R.string.ids_welcome_to_use)

                restorationPercentTv.text = "100%"
                restoringItemTv.visibility = View.GONE
                stopAnimation()
            }

            RestorationStatus.DONE_PARTIAL -> {
                btnDone.visibility = View.VISIBLE
                titleRestorationTv.text = getString(R.string.ids_success_restoration)
                itemDoneCountingTv.text = getString(R.string.ids_partial_success_restoration)

                restorationPercentTv.text = "100%"
                restoringItemTv.visibility = View.GONE
                stopAnimation()
            }

            RestorationStatus.DONE_FAILED -> {
                btnDone.visibility = View.VISIBLE
                titleRestorationTv.text = getString(R.string.ids_failed_restoration)
                itemDoneCountingTv.text = getString(R.string.ids_failed_restoration_desc)
                restorationPercentTv.text = "100%"
                restoringItemTv.visibility = View.GONE
                stopAnimation()
            }

            else -> {
            }
        }
    }
}
