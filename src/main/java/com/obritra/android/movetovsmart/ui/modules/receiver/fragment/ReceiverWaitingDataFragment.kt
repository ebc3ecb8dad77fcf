/*
 * Shows the waiting screen while the receiver waits for data, and moves on to the receiving screen
 * when the shared view model reports BNR_TRANSFER. onFragmentCreated runs setup in a fixed order:
 * toolbar, animation, texts and cancel button, the state observer, then the back handler. Back
 * presses and the cancel button both lead to one cancel dialog, guarded by a flag. Confirming it
 * stops all nearby connections, may open the cloud login screen, and finishes the activity. When
 * the app was launched from settings, a toolbar skip item instead finishes with RESULT_OK.
 */
package com.obritra.android.movetovsmart.ui.modules.receiver.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.observeNotNull
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.ui.dialogs.CancelDialogFragment
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverViewModel
import com.obritra.android.movetovsmart.utils.ApplicationState
import timber.log.Timber

class ReceiverWaitingDataFragment : BaseFragment() {


    /**
     * True while the cancel dialog is open, so repeated back presses or cancel taps don't stack
     * more dialogs; both dialog buttons clear it.
     */
    private var isCancelShowed = false

    /**
     * Activity-scoped, so the list request started here lives on after navigating away from this
     * fragment.
     */
    private val viewModel: ReceiverViewModel by lazy {
        createSharedModel(
            requireActivity(),
            ReceiverViewModel::class.java
        )
    }

    /**
     * Routes back presses to the cancel dialog instead of leaving the screen.
     */
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showCancelDialog()
        }
    }

    override fun layoutRes(): Int = R.layout.fragment_connect

    override fun viewModel(): BaseViewModel = viewModel

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupAnimation()
        setupUI()
        observer()
        setupActions()
    }

    private fun observer() {
        viewModel.applicationStateEventObserver.observeNotNull(this) { state ->
            Timber.d("coreHandlerEventObserver event = $state")
            // Only BNR_TRANSFER is acted on; every other state is just logged.
            when (state) {
                ApplicationState.BNR_TRANSFER -> {
                    // Takes the nav host's first child fragment, so the transfer starts only while
                    // this screen is the one shown; events arriving on any other destination are
                    // ignored.
                    val activity =
                        requireActivity().supportFragmentManager.findFragmentById(R.id.navHostFragment)
                    val currentVisibleFragment = activity?.childFragmentManager?.fragments?.get(0)
                    if (currentVisibleFragment is ReceiverWaitingDataFragment) {
                        // at this state, app is waiting for BNR TRANSFER
                        // start to get bnr list
                        viewModel.getBnRItemList()
                        // The list request is made before navigating away.
                        goToNextScreen()
                    }
                }
                else -> {
                    Timber.d("Not handle yet $state")
                }
            }
        }
    }

    private fun goToNextScreen() {
        // go to receiving screen
        val navController = findNavController()
        // The action belongs to this destination in the nav graph; calling it from another
        // destination throws, which the check above prevents.
        navController.navigate(R.id.action_receiverWaitingDataFragment_to_receiverReceivingFragment)
    }

    private fun setupToolbar() {
        // The stored launchInSetting flag decides whether the skip menu is offered.
        val launchedWithSetting =
            prefs.getBoolean("launchInSetting", false)
        if (launchedWithSetting) {
            setupToolbar(R.string.app_name, R.menu.menu_fragment_wizard, true) { item ->
                if (item.itemId == R.id.skip) {
                    Timber.i("HHH finish Receiver Actitivy")
                    // Nearby connections are stopped before the activity finishes, and the caller
                    // gets result "OK".
                    val returnIntent = Intent()
                    returnIntent.putExtra("result", "OK")
                    CoreHandler.nearbyConnectionManager.stopAll()
                    requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                    requireActivity().finish()
                }
            }
        } else {
            // Without settings launch, the toolbar has no menu and no item handler.
            setupToolbar(R.string.app_name, null, true, null)
        }
    }

    private fun setupUI() {
        requireView().findViewById<AppCompatTextView>(R.id.connectionStatusTv).text =
            context?.getText(R.string.ids_waiting_for_data)
        requireView().findViewById<AppCompatTextView>(R.id.connectionDescriptionTv).text =
            context?.getText(R.string.ids_waiting_for_data_description)

        val cancelButton = requireView().findViewById<AppCompatButton>(R.id.cancelButton)
        cancelButton.setOnSingleClickListener {
            showCancelDialog()
        }
    }

    private fun setupActions() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    private fun setupAnimation() {
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim)
            .setAnimation(R.raw.anim_connected_wireless)
        // A repeat count of 0 plays the animation once.
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).repeatCount = 0
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).playAnimation()
    }

    private fun showCancelDialog() {
        if (isCancelShowed) return
        Timber.i("User pressed back")
        CancelDialogFragment.showDialog(
            requireActivity().supportFragmentManager,
            getString(R.string.ids_disconnect_connection),
            getString(R.string.ids_disconnect_connection_desc),
            {
                isCancelShowed = false
                Timber.i("Positive button clicked")
                CoreHandler.nearbyConnectionManager.stopAll()

                // The cloud login screen opens only when launchedByPC is false, and it gets the
                // same launchInSetting flag; in both cases the activity then finishes.
                if (!prefs.getBoolean("launchedByPC", false)) {
                    CloudLoginActivity.startActivity(
                        requireContext(),
                        prefs.getBoolean("launchInSetting", false)
                    )
                }
                requireActivity().finish()
            }, {
                // negative
                isCancelShowed = false
            })
        // Set after showDialog returns; the dialog callbacks reset it to false.
        isCancelShowed = true
    }
}
