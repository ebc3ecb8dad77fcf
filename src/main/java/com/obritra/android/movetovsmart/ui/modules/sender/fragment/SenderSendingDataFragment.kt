/*
 * Runs the sender's sending screen. On a fresh start it asks the activity-shared SenderViewModel
 * to send the item list after a one-second delay. While the fragment is resumed it reacts to
 * view-model events: a BNR_TRANSFER state starts the transfer on a background thread, percent
 * events update the label, and a result other than INPROGRESS opens the result screen. Back
 * presses are swallowed. The stop button asks for confirmation before cancelling, and a
 * CANCEL_FILE_TRANSFER state closes the connection and opens CloudLoginActivity. Observers are
 * attached in onResume and removed in onPause, so events are handled only while resumed.
 */
package com.obritra.android.movetovsmart.ui.modules.sender.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.extensions.observeNotNull
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.ui.dialogs.CancelDialogFragment
import com.obritra.android.movetovsmart.ui.modules.sender.SenderViewModel
import com.obritra.android.movetovsmart.utils.ApplicationState
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SenderSendingDataFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the other sender fragments see the same instance; it is created
     * on the first getViewModel call.
     */
    private val viewModelInstance by lazy {
        createSharedModel(requireActivity(), SenderViewModel::class.java)
    }

    override fun viewModel(): SenderViewModel {
        return getViewModel()
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_sender_sending_data
    }

    /**
     * Read from the "extra" argument, defaulting to false, and passed to both the send step and
     * the transfer step.
     */
    private var isResending = false
    /**
     * The last percent shown, saved under PERCENT so the label can be restored after recreation.
     */
    private var percent: Int = 0
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("SenderSendingDataFragment +++ ")
        isResending = arguments?.getBoolean("extra", false) ?: false
        initView(savedInstanceState)
        setupActions()

        // On recreation the send step is not repeated and only the label is restored, so a saved
        // 42 shows "42%".
        if (savedInstanceState != null) {
            percent = savedInstanceState.getInt(PERCENT, 0)
            val displayPercent = "${percent}%"
            requireView().findViewById<AppCompatTextView>(R.id.sendDataPercentTv).text =
                displayPercent

        } else {
            sendListItemToReceiver()
        }
    }

    /**
     * Enabled from construction, it consumes every back press so the user cannot leave
     * mid-transfer. It is registered against viewLifecycleOwner, so it detaches when the view is
     * destroyed.
     */
    private class DisallowBackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // DO NOT call `setEnabled(false)` and `onBackPressed()`.
            Timber.d("Donot allow back here")
        }
    }

    private val callback = DisallowBackCallback()

    override fun onResume() {
        super.onResume()
        observer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(PERCENT, percent)
    }

    override fun onPause() {
        super.onPause()
        // Paired with observer() in onResume; without these removals each resume would stack
        // another set of observers.
        getViewModel().resultEventObserver.removeObservers(this)
        getViewModel().coreHandlerEventObserver.removeObservers(this)
        getViewModel().sendingDataPercentEvent.removeObservers(this)
    }

    private fun sendListItemToReceiver() {
        // The delayed task still runs after shutdown, because a scheduled executor keeps
        // already-delayed tasks by default. If the fragment is detached by then, context is null
        // and nothing is sent.
        val executor = Executors.newSingleThreadScheduledExecutor()
        executor.schedule({
            context?.let {
                getViewModel().sendListItemToReceiver(it, isResending)
            }
        }, 1, TimeUnit.SECONDS)
        executor.shutdown()
    }

    private fun initView(savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        if (savedInstanceState == null) {
            requireView().findViewById<AppCompatTextView>(R.id.sendDataPercentTv).text = "0%"
        }
        requireView().findViewById<AppCompatButton>(R.id.btnStop).text =
            getString(R.string.ids_stop)
    }

    private fun observer() {
        getViewModel().resetEvents()
        getViewModel().coreHandlerEventObserver.observeNotNull(this) { applicationState ->
            when (applicationState) {
                ApplicationState.BNR_TRANSFER -> {
                    startTransferData()
                }

                ApplicationState.CANCEL_FILE_TRANSFER -> {
                    getViewModel().closeConnection()
                    // Passes the stored "launchInSetting" flag, or false if it is unset, before
                    // finishing the hosting activity.
                    CloudLoginActivity.startActivity(
                        requireContext(),
                        prefs.getBoolean("launchInSetting",false)
                    )
                    requireActivity().finish()
                }

                else -> {
                    Timber.d("Not handle yet $applicationState")
                }
            }
        }

        // The value is stored as an Int so onSaveInstanceState can restore the label.
        getViewModel().sendingDataPercentEvent.observeNotNull(this) { percentNumber ->
            percent = percentNumber.toInt()
            val displayPercent = "${percentNumber.toInt()}%"
            requireView().findViewById<AppCompatTextView>(R.id.sendDataPercentTv).text =
                displayPercent
        }

        getViewModel().resultEventObserver.observeNotNull(this) { itemStatus ->
            if (itemStatus != ItemStatus.INPROGRESS) {
                //navigate to send data result screen
                val bundle = bundleOf("extra" to itemStatus!!.value)
                // True for any final status other than FAILED, meaning success or partial success.
                prefs.set("transferdSucceddOrPartial", itemStatus != ItemStatus.FAILED)
                activity?.apply {
                    val navController = findNavController(R.id.navHostFragment)
                    // Navigates only while this fragment is the current destination. A later
                    // duplicate result event therefore does not fire the action from the result
                    // screen, where it is not defined.
                    navController.currentDestination?.id?.let {
                        if (it == R.id.senderSendingDataFragment) {
                            navController.navigate(
                                R.id.action_senderSendingDataFragment_to_senderSendDataResult,
                                bundle
                            )
                        }
                    }
                }
            }
        }
    }

    private fun startTransferData() {
        // Keeps startTransferring off the main thread; shutdown still lets the submitted task
        // finish.
        val executor = Executors.newSingleThreadExecutor()
        executor.submit {
            getViewModel().startTransferring(isResending)
        }
        executor.shutdown()
    }

    private fun setupActions() {
        val btnStop =
            requireView().findViewById<AppCompatButton>(R.id.btnStop)

        // A positive answer calls cancelFileTransfer; a negative one only logs, and the transfer
        // continues.
        btnStop.setOnSingleClickListener {
            CancelDialogFragment.showDialog(
                requireActivity().supportFragmentManager,
                getString(R.string.ids_disconnect_connection),
                getString(R.string.ids_disconnect_connection_desc),
                {
                    Timber.i("Positive button clicked")
                    getViewModel().cancelFileTransfer()
                }
            ) {
                Timber.i("Negative button clicked")
            }
        }
    }

    internal fun getViewModel() = viewModelInstance

    companion object {
        /**
         * Bundle key for the saved percent.
         */
        const val PERCENT = "PERCENT"
    }
}
