/*
 * Shows the connection-type choice and enables the wireless option only while the HomeViewModel
 * reports nearby connection as available. The view model comes from createSharedModel with the
 * hosting activity, and the availability check starts only after its observer is registered.
 */
package com.obritra.android.movetovsmart.ui.modules.home.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.observeNotNull
import com.obritra.android.movetovsmart.ui.modules.home.HomeViewModel
import timber.log.Timber

class SelectConnectionTypeFragment : BaseFragment() {
	
	private val sharedViewModel by lazy { createSharedModel(requireActivity(), HomeViewModel::class.java) }
	
	override fun layoutRes(): Int = R.layout.fragment_select_connection_type
	
	override fun viewModel(): BaseViewModel? = sharedViewModel
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}
	
	override fun onFragmentCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		setupViews()
		setupToolbar()
		setupActions()
		observeChanges()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		Timber.i("onDestroy")
	}
	
	private fun setupViews() {
		Timber.i("nearby connection available ${sharedViewModel.nearbyConnectionAvailabled.value}")
		// Starts disabled until the view model reports availability.
		requireView().findViewById<ConstraintLayout>(R.id.wirelessType).isEnabled = false
	}
	
	private fun setupToolbar() {
	}
	
	private fun setupActions() {
	
	}
	
	private fun observeChanges() {
		// Registered before the check starts so its result is seen; any value other than true
		// disables the option again.
		sharedViewModel.nearbyConnectionAvailabled.observeNotNull(this) {
			requireView().findViewById<ConstraintLayout>(R.id.wirelessType).isEnabled = it == true
		}
		sharedViewModel.checkNearbySharingCondition()
	}
	
}
