/*
 * Shows the sender's permissions that are still missing and lets the user grant them or go back.
 * On creation it sets the toolbar, fills the list from the shared SenderViewModel's
 * listPermissionNeedUpdate, caps the list's height to the screen, and wires the two buttons. The
 * allow button opens this app's system settings page when every pending permission is blocked by
 * "don't ask again". Otherwise it requests them all at once, and that request's result moves to
 * the prepare-data screen with a permissionUpdated flag.
 */
package com.obritra.android.movetovsmart.ui.modules.sender.fragment

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.MANUAL_PERMISSION_IN_SETTING
import com.obritra.android.movetovsmart.base.OVERALL_PERMISSION_REQUEST_CODE
import com.obritra.android.movetovsmart.base.extensions.checkDontAskAgainPermission
import com.obritra.android.movetovsmart.base.extensions.checkRequiredPermissions
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.base.widget.recycleview.addDivider
import com.obritra.android.movetovsmart.ui.adapter.ListPermissionsAdapter
import com.obritra.android.movetovsmart.ui.modules.sender.SenderViewModel
import com.obritra.android.movetovsmart.utils.convertDpToPixel
import kotlinx.android.synthetic.main.fragment_permission.view.*
import timber.log.Timber

class SenderRequestMorePermissionFragment : BaseFragment() {

    /**
     * Owned by the activity, so this fragment reads the same pending-permission list as the
     * activity's other sender screens.
     */
    private val senderViewModel: SenderViewModel by lazy {
        createSharedModel(requireActivity(), SenderViewModel::class.java)
    }

    private val adapter: ListPermissionsAdapter by lazy {
        ListPermissionsAdapter()
    }

    override fun viewModel(): BaseViewModel = senderViewModel

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecycleViews()
        setupActions()
    }

    private fun setupRecycleViews() {
        requireView().permissionRecyclerView.addDivider(
            insetLeft = R.dimen._68sdp,
            insetRight = R.dimen._16sdp
        )
        requireView().permissionRecyclerView.adapter = adapter
        (requireView().permissionRecyclerView.layoutParams as ConstraintLayout.LayoutParams).also {
            // Lets the list grow only to the screen height minus 306dp, and it scrolls past that.
            it.matchConstraintMaxHeight = calculateHeightForRecyclerView()
            requireView().permissionRecyclerView.layoutParams = it
        }
        adapter.submitList(
            context?.checkRequiredPermissions(senderViewModel.listPermissionNeedUpdate)
        )
    }

    private fun setupToolbar() {
        setupToolbar(R.string.app_name)
    }

    /**
     * Performs the same navigation, with the same flag, as the result of the permission request.
     */
    fun gotoPrepareDataFragment() {
        val bundle = bundleOf("permissionUpdated" to true)
        findNavController().navigate(R.id.action_senderRequestMorePermision_to_senderPrepareData, bundle)
    }

    private fun setupActions() {
        requireView().allowBtn.setOnSingleClickListener {
            // Compares counts only: with 3 pending and 3 blocked it opens settings, but with 2 of
            // 3 blocked it requests all 3 again.
            requireActivity().checkDontAskAgainPermission(senderViewModel.listPermissionNeedUpdate.map { it.permissionUri }).also {
                // Every permission is blocked by "don't ask again": send the user to the app settings screen
                if (it.size == senderViewModel.listPermissionNeedUpdate.size) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri: Uri = Uri.fromParts("package", requireContext().packageName, null)
                    intent.data = uri
                    // Started through the activity, so the settings result reaches the activity
                    // and this fragment does not navigate onward.
                    requireActivity().startActivityForResult(intent, MANUAL_PERMISSION_IN_SETTING)
                } else requestPermissions(senderViewModel.listPermissionNeedUpdate.map { it.permissionUri }.toTypedArray(), OVERALL_PERMISSION_REQUEST_CODE)

            }
        }
        requireView().cancelBtn.setOnSingleClickListener {
            onBackPressed()
        }
    }

    /**
     * Moves on whatever the user chose, because grantResults is never read.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            OVERALL_PERMISSION_REQUEST_CODE -> {
                val bundle = bundleOf("permissionUpdated" to true)
                findNavController().navigate(R.id.action_senderRequestMorePermision_to_senderPrepareData, bundle)
            }
        }
    }

    private fun calculateHeightForRecyclerView(): Int {
        // Uses the full display height from the system metrics, so on a 2000px screen where 306dp
        // is 918px the cap is 1082px.
        val yCord: Int = Resources.getSystem().displayMetrics.heightPixels - convertDpToPixel(306f)
        Timber.i("height for recycler view is: ${Resources.getSystem().displayMetrics.heightPixels} - ${convertDpToPixel(306f)} =  $yCord")
        return yCord
    }

    override fun layoutRes(): Int = R.layout.fragment_permission
}
