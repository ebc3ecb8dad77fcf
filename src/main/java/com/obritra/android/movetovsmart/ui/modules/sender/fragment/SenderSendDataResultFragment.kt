/*
 * Shows the outcome of a sender data transfer, choosing labels, animation and buttons from an item
 * status passed in the arguments under "extra". The status is read once, lazily, and both the view
 * setup and the click handlers branch on it. The view model is shared with the hosting activity,
 * so finishing the flow closes the same connection earlier sender screens used. Back presses are
 * swallowed while this screen is shown, so the user can leave only through its buttons.
 */
package com.obritra.android.movetovsmart.ui.modules.sender.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.base.extensions.setVisibleOrGone
import com.obritra.android.movetovsmart.data.models.ItemStatus
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.ui.modules.sender.SenderViewModel
import com.obritra.android.movetovsmart.utils.convertDpToPixel
import timber.log.Timber

class SenderSendDataResultFragment : BaseFragment() {

    /**
     * With no arguments bundle the value falls back to 3; a bundle lacking the key yields 0 from
     * getInt. Either number goes through fromInt, whose result may be null, in which case
     * setupViews logs a warning and leaves the layout defaults.
     */
    private val bnrStatus: ItemStatus? by lazy {
        ItemStatus.fromInt(arguments?.getInt("extra") ?: 3)
    }

    /**
     * Created enabled, so every back press is consumed and ignored.
     */
    private val callback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Does nothing, just blocking back button
        }
    }

    /**
     * Scoped to the activity rather than this fragment, so it holds the state left by the
     * preceding sender screens.
     */
    private val viewModel by lazy {
        createSharedModel(requireActivity(), SenderViewModel::class.java)
    }

    override fun viewModel(): BaseViewModel = viewModel

    override fun layoutRes(): Int = R.layout.fragment_sender_send_data_result

    /**
     * setupAnimation runs before setupViews so a success animation is always started, and
     * setupViews may replace it with the failure one.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("SenderSendDataResult +++ ")
        Timber.d("BRN Status: $bnrStatus")

        setupAnimation()
        setupActions()
        setupViews()

        // Registered with the view lifecycle owner, so the blocker is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun setupActions() {
        requireView().findViewById<AppCompatButton>(R.id.btnPositive).setOnSingleClickListener {
            // On FAILED this button is labelled as resending everything, so it returns to the
            // sending screen with extra set to true. In SUCCEED it reads "done" and ends the flow;
            // in PARTIALSUCCESS it is hidden.
            if (bnrStatus == ItemStatus.FAILED) {
                findNavController().navigate(R.id.action_senderSendDataResult_to_senderSendingDataFragment, bundleOf("extra" to true))
            } else {
                viewModel.closeConnection()
                // The stored "launchInSetting" flag, false if absent, is passed to the login
                // activity before this activity finishes.
                CloudLoginActivity.startActivity(requireActivity(), prefs.getBoolean("launchInSetting", false))
                requireActivity().finish()
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.btnNegative).setOnSingleClickListener {
            viewModel.closeConnection()
            CloudLoginActivity.startActivity(requireActivity(), prefs.getBoolean("launchInSetting", false))
            requireActivity().finish()
        }

        requireView().findViewById<AppCompatImageView>(R.id.infoBtn).setOnSingleClickListener {
            val toast = Toast.makeText(requireContext(), viewModel.buildItemFailedString(requireContext()), Toast.LENGTH_LONG)
            val location = IntArray(2)
            requireView().findViewById<AppCompatTextView>(R.id.resendTitle).getLocationOnScreen(location)
            // Places the toast 120 dp above the resend title's on-screen top. If the title's top
            // is at 900 px and the conversion gives 360 px, the y offset is 540 px from the top.
            toast.setGravity(Gravity.TOP, 0, location[1] - convertDpToPixel(120f))
            toast.show()
        }

        requireView().findViewById<AppCompatTextView>(R.id.resendTitle).setOnSingleClickListener {
            // Only the two statuses with failed items navigate back to resend; any other status
            // ignores the tap.
            when (bnrStatus) {
                ItemStatus.FAILED, ItemStatus.PARTIALSUCCESS -> {
                    val bnd = bundleOf("extra" to true)
                    findNavController().navigate(R.id.action_senderSendDataResult_to_senderSendingDataFragment, bnd)
                }
                else -> { }
            }
        }
    }

    private fun setupViews() {
        // Sets the default layout first: PARTIALSUCCESS shows only the resend row, and every other
        // status shows both buttons. The status branches below then adjust this.
        val isPartialSuccess = bnrStatus == ItemStatus.PARTIALSUCCESS
        requireView().findViewById<AppCompatButton>(R.id.btnNegative).setVisibleOrGone(!isPartialSuccess)
        requireView().findViewById<AppCompatButton>(R.id.btnPositive).setVisibleOrGone(!isPartialSuccess)
        requireView().findViewById<ConstraintLayout>(R.id.resendBtn).setVisibleOrGone(isPartialSuccess)
        when (bnrStatus) {
            ItemStatus.SUCCEED -> {
                // Leaves a single positive "done" button that ends the flow.
                requireView().findViewById<AppCompatButton>(R.id.btnNegative).setVisibleOrGone(false)
                requireView().findViewById<AppCompatButton>(R.id.btnPositive).text = getString(R.string.ids_done)

                requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).setAnimation(R.raw.anim_succeed)
                requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).playAnimation()

                requireView().findViewById<AppCompatTextView>(R.id.resultLabel).text = getString(R.string.ids_result_succeed_title)
                requireView().findViewById<AppCompatTextView>(R.id.resultDescLabel).text = getString(R.string.ids_result_succeed_description)
            }
            ItemStatus.PARTIALSUCCESS -> {
                // Undoes the earlier hide so "done" is available next to the resend row, while the
                // positive button stays hidden.
                requireView().findViewById<AppCompatButton>(R.id.btnNegative).setVisibleOrGone(true)
                requireView().findViewById<AppCompatTextView>(R.id.resendTitle).text = getString(R.string.ids_resend_failed_data)
                requireView().findViewById<AppCompatButton>(R.id.btnNegative).text = getString(R.string.ids_done)

                requireView().findViewById<AppCompatTextView>(R.id.resultLabel).text = getString(R.string.ids_result_succeed_title)
                requireView().findViewById<AppCompatTextView>(R.id.resultDescLabel).text = getString(R.string.ids_result_partial_succeed_description)

                requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).setAnimation(R.raw.anim_succeed)
                requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).playAnimation()
            }

            ItemStatus.FAILED -> {
                requireView().findViewById<AppCompatButton>(R.id.btnPositive).text = getString(R.string.ids_resend_all_failed_data)
                requireView().findViewById<AppCompatButton>(R.id.btnNegative).text = getString(R.string.ids_done)

                requireView().findViewById<AppCompatTextView>(R.id.resultLabel).text = getString(R.string.ids_result_fail_title)
                requireView().findViewById<AppCompatTextView>(R.id.resultDescLabel).text = getString(R.string.ids_result_fail_description)

                requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).setAnimation(R.raw.anim_fail)
                requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).playAnimation()
            }
            else -> { Timber.w("Unwanted bnrStatus : $bnrStatus")}
        }
    }

    private fun setupAnimation() {
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).setAnimation(R.raw.anim_succeed)
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).playAnimation()
    }
}
