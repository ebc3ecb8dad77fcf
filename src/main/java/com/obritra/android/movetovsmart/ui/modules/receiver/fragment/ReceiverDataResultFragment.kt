/*
 * Shows the success screen once receiving has ended: it plays a success Lottie animation, wires
 * the done button and blocks back navigation while the view exists. The view model is the same
 * activity-wide ReceiverViewModel the other receiver screens use.
 */
package com.obritra.android.movetovsmart.ui.modules.receiver.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import com.airbnb.lottie.LottieAnimationView
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverViewModel
import timber.log.Timber

class ReceiverDataResultFragment : BaseFragment() {

    /**
     * Scoped to the activity through createSharedModel, so it is shared across receiver fragments;
     * lazy so requireActivity runs only once the fragment is attached.
     */
    private val viewModel: ReceiverViewModel by lazy {
        createSharedModel(
            requireActivity(),
            ReceiverViewModel::class.java
        )
    }

    /**
     * Enabled from the start, so every back press is consumed here and only logged, keeping the
     * user on this screen.
     */
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Timber.d("Donot allow back here")
        }
    }

    override fun layoutRes(): Int = R.layout.fragment_receiver_data_result

    override fun viewModel(): BaseViewModel = viewModel

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("ReceiverDataResultFragment +++ ")

        setupAnimation()
        setupActions()
        // Registered with viewLifecycleOwner, so the callback is removed again when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    private fun setupAnimation() {
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim)
            .setAnimation(R.raw.anim_succeed)
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).playAnimation()
    }

    private fun setupActions() {
        val doneButton = requireView().findViewById<AppCompatButton>(R.id.btnDone)
        // the done button currently has no action
        doneButton.setOnSingleClickListener {
        }
    }
}
