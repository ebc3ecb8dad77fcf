/*
 * Controls entry to the sender screen based on permissions. The first time the fragment is
 * created, tracked by the "isFirstLaunch" preference, it lists the nonObritraPermissions with a
 * description and Allow and Cancel buttons. On later creations it hides those views and runs the
 * camera check straight away. Allow requests the whole set, and the result callback passes control
 * to requestRequiresPermission, which either shows a camera dialog or navigates to the sender
 * fragment. Cancel, or declining in that dialog, finishes the hosting activity.
 */
package com.obritra.android.movetovsmart.ui.modules.home.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.OVERALL_PERMISSION_REQUEST_CODE
import com.obritra.android.movetovsmart.base.extensions.checkPermissions
import com.obritra.android.movetovsmart.base.extensions.checkRequiredPermissions
import com.obritra.android.movetovsmart.base.extensions.requestPermission
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.base.extensions.setVisibleOrGone
import com.obritra.android.movetovsmart.base.widget.recycleview.BaseRecyclerView
import com.obritra.android.movetovsmart.base.widget.recycleview.addDivider
import com.obritra.android.movetovsmart.ui.adapter.ListPermissionsAdapter
import com.obritra.android.movetovsmart.ui.dialogs.PermissionDescriptionDialogFragment
import com.obritra.android.movetovsmart.utils.convertDpToPixel
import com.obritra.android.movetovsmart.utils.nonObritraPermissions
import timber.log.Timber

class PermissionFragment : BaseFragment() {
	/**
	 * Checked only by requestRequiresPermission; it matches the camera permission that the dialog
	 * requests.
	 */
	private val requiredPermissions = listOf(
		"android.permission.CAMERA"
	)
	
	/**
	 * Built on first use in setupRecycleViews, so creations that skip the list never construct it.
	 */
	private val mAdapter by lazy { ListPermissionsAdapter() }
	
	override fun layoutRes(): Int = R.layout.fragment_permission
	
	override fun viewModel(): BaseViewModel? = null
	
	override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
		// Whatever its name says, this preference is true once any earlier creation has run, so
		// this branch is the repeat visit and skips the toolbar and list setup.
		if (prefs.getBoolean("isFirstLaunch", false)) {
			Timber.i("HHHAAA call request require permission second time");
            requestRequiresPermission()
            requireView().findViewById<TextView>(R.id.permissionDescriptionTv).setVisibleOrGone(false)
			requireView().findViewById<AppCompatButton>(R.id.allowBtn).setVisibleOrGone(false)
			requireView().findViewById<AppCompatButton>(R.id.cancelBtn).setVisibleOrGone(false)
		}
		else {
			setupToolbar()
            setupRecycleViews()
            requireView().findViewById<TextView>(R.id.permissionDescriptionTv).setVisibleOrGone(true)
			requireView().findViewById<AppCompatButton>(R.id.allowBtn).setVisibleOrGone(true)
			requireView().findViewById<AppCompatButton>(R.id.cancelBtn).setVisibleOrGone(true)
			
		}
        // Written after the branch so the very first creation still takes the else path; every
        // later creation takes the first branch.
        if (!prefs.getBoolean("isFirstLaunch", false))
        prefs.set("isFirstLaunch", true)
		// Listeners are attached in both branches, even though the buttons are hidden in the first
		// one.
		setupActions()
	}
	
	private fun setupRecycleViews() {
		requireView().findViewById<BaseRecyclerView>(R.id.permissionRecyclerView).apply {
			addDivider(
				insetLeft = R.dimen._68sdp,
				insetRight = R.dimen._16sdp,
			)
		}
		requireView().findViewById<BaseRecyclerView>(R.id.permissionRecyclerView).adapter = mAdapter
		// Caps the list height under match-constraint sizing; layoutParams is reassigned so the
		// new cap takes effect.
		requireView().findViewById<BaseRecyclerView>(R.id.permissionRecyclerView).apply {
			val params = layoutParams as ConstraintLayout.LayoutParams
			params.matchConstraintMaxHeight = calculateHeightForRecyclerView()
			layoutParams = params
		}
		
		// If the fragment has no context, the list submitted is null.
		mAdapter.submitList(context?.checkRequiredPermissions(nonObritraPermissions))
	}
	
	private fun setupToolbar() {
		setupToolbar(
			resId = R.string.app_name
		)
	}
	
	private fun setupActions() {
		// Requests every permission in nonObritraPermissions in one call; the answer arrives in
		// onRequestPermissionsResult under OVERALL_PERMISSION_REQUEST_CODE.
		requireView().findViewById<AppCompatButton>(R.id.allowBtn).setOnSingleClickListener {
			requestPermissions(nonObritraPermissions.map { it.permissionUri }
				.toTypedArray(), OVERALL_PERMISSION_REQUEST_CODE) }
		requireView().findViewById<AppCompatButton>(R.id.cancelBtn).setOnSingleClickListener {
			requireActivity().finish()
		}
		
	}
	
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.i("Request Code ${requestCode}")
        // Grant results are not inspected; whatever the user chose, the camera check decides the
        // next step.
        if (requestCode == OVERALL_PERMISSION_REQUEST_CODE) {
            Timber.i("HHHAAA call request require permission");
            requestRequiresPermission()
        }
    }
    fun requestRequiresPermission(){
				// any() gives true only for a non-null, non-empty result from checkPermissions; a
				// null context or an empty result falls through to navigation.
				if (context?.checkPermissions(requiredPermissions)
					?.any() == true
				) {
                    try {
                        // Confirming asks the activity for the camera permission, and declining
                        // closes the activity. An exception while showing the dialog is only
                        // logged, and the method still returns without navigating.
                        PermissionDescriptionDialogFragment.showDialog(requireActivity().supportFragmentManager,
                        R.drawable.ic_per_camera, getString(R.string.ids_camera_permission_need), {
                            requireActivity().requestPermission("android.permission.CAMERA")
                        }, {requireActivity().finish()})
                    }
                    catch (exp : Exception)
                    {
                        exp.printStackTrace()
                        Timber.e("cannot show permission dialog")
                    }

                    return
				}
        Timber.i(" Permission not allow: ${context?.checkRequiredPermissions(nonObritraPermissions)}")
                // Reached only when the camera check returned nothing. Navigation is skipped if
                // the fragment has no activity.
                activity?.findNavController(R.id.navHostFragment)?.navigate(R.id.action_permissionFragment_to_senderFragment)
    }
	private fun calculateHeightForRecyclerView(): Int {
		// Takes the full display height from system resources and subtracts 306dp in pixels. For
		// example, if 306dp converts to 918px on a 2400px display, the maximum height is 1482px.
		return ((Resources.getSystem().displayMetrics.heightPixels) - 306f.convertDpToPixel())
	}
	
}
