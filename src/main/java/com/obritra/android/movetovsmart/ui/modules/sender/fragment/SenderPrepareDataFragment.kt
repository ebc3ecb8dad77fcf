/*
 * Shows a looping scanning animation while the sender's backup data is prepared, then moves on to
 * the backup-item selection screen. On first creation it either starts preparation at once, when
 * the "permissionUpdated" argument is true, or asks the view model for the remote profile. Once
 * the profile is reported available, the storage permission is checked, and preparation starts if
 * it is granted. The backupDataAvailable observer then either navigates forward or, on false,
 * shows a not-enough-storage dialog. A flag in the view model, set just before navigating, lets
 * onResume repeat that navigation, and back presses are swallowed for the whole view lifetime.
 */
package com.obritra.android.movetovsmart.ui.modules.sender.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.MANUAL_PERMISSION_IN_SETTING
import com.obritra.android.movetovsmart.base.extensions.isStorageManager
import com.obritra.android.movetovsmart.base.extensions.observeNotNull
import com.obritra.android.movetovsmart.base.extensions.requestPermission
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.ui.dialogs.OneButtonDialog
import com.obritra.android.movetovsmart.ui.dialogs.PermissionDescriptionDialogFragment
import com.obritra.android.movetovsmart.ui.modules.sender.SenderViewModel

import timber.log.Timber

class SenderPrepareDataFragment : BaseFragment() {


    /**
     * Built from requireActivity(), which throws when the fragment is not attached; lazy defers
     * that until first use.
     */
    private val senderViewModel by lazy {
        createSharedModel(requireActivity(), SenderViewModel::class.java)
    }

    // Blocks back navigation while the data is being prepared
    private val callback = PrepareDataBackCallback(true)

    override fun viewModel(): BaseViewModel {
        return senderViewModel
    }

    /**
     * Observers are attached before any request is sent, and a non-null savedInstanceState skips
     * the requests, so recreation does not restart preparation.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("SenderPrepareDataFragment +++ ")
        setupAnimation()
        // Null when there are no arguments; only an explicit true skips the profile request.
        val permissionUpdated = arguments?.getBoolean("permissionUpdated")
        observeChanges()
        if (savedInstanceState == null) {
            if (permissionUpdated == true) {
                prepareBackupData()
            }
            else {
                senderViewModel.sendGetProfile()
            }
        }
        // Registered against viewLifecycleOwner, so the callback is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        setupToolbar()
    }

    /**
     * Loops the animation endlessly, restarting from the first frame on each cycle.
     */
    private fun setupAnimation() {
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim)
                .setAnimation(R.raw.anim_scaning)

        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim)
                .repeatMode = LottieDrawable.RESTART
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim)
                .repeatCount = LottieDrawable.INFINITE

        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim)
                .playAnimation()
    }

    /**
     * Does nothing while detached; the permission list is refreshed before preparation begins.
     */
    private fun prepareBackupData() {
        context?.let {
            senderViewModel.getListPermissionNeedUpdate(it)
            senderViewModel.prepareBackupData(it)
        }
    }

    private fun observeChanges() {
        // Runs before the observers attach, so whatever it clears is cleared before any value can
        // reach them.
        senderViewModel.resetPreparingDataEvents()

        senderViewModel.remoteProfileAvailable.observeNotNull(viewLifecycleOwner) {
            if (it) {
                Timber.d("remoteProfileAvailble")
                requestRequiresPermission()
            } else {
                Timber.e("remoteProfile Not Availble")
            }
        }

        senderViewModel.backupDataAvailable.observeNotNull(viewLifecycleOwner) {
            if (it) {
                // Skipped when detached, but navigation still happens.
                context?.also { context ->
                    senderViewModel.getListPermissionNeedUpdate(context)
                }
                goToNextScreen()
            } else {
                // The dialog action closes the connection, starts CloudLoginActivity with the
                // stored "launchInSetting" value (false if absent) and finishes this activity.
                activity?.apply {
                    OneButtonDialog.showDialog(supportFragmentManager,
                            getString(R.string.ids_not_enough_freespace),
                            getString(R.string.ids_not_enough_storage_desc, senderViewModel.memoryNeedForTransferInMB(false))) {
                        senderViewModel.closeConnection()
                        CloudLoginActivity.startActivity(this, prefs.getBoolean("launchInSetting", false))
                        finish()
                    }
                }
            }
        }
    }

    fun openSettingsAllFilesAccess() {
        val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
        // Started through the activity, so the result is delivered to the activity with the
        // MANUAL_PERMISSION_IN_SETTING request code.
        requireActivity().startActivityForResult(intent, MANUAL_PERMISSION_IN_SETTING)
    }

    /**
     * In both API branches, access present means preparation starts; otherwise a dialog's first
     * action requests WRITE_EXTERNAL_STORAGE and its second returns RESULT_OK and finishes the
     * activity.
     */
    fun requestRequiresPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // api 30
            // On API 30 and above, the isStorageManager check replaces the runtime permission
            // check.
            if (!requireContext().isStorageManager()) {
                PermissionDescriptionDialogFragment.showDialog(requireActivity().supportFragmentManager,
                        R.drawable.ic_per_storage,
                        getString(R.string.ids_storage_permission_need),
                        {
                            requireActivity().requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        },
                        {
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                        }
                )
            }
            else {
                prepareBackupData()
            }
        }
        else {
            // A null context makes the comparison false, so the dialog branch is taken.
            if (context?.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                prepareBackupData()
            }
            else {
                PermissionDescriptionDialogFragment.showDialog(requireActivity().supportFragmentManager,
                        R.drawable.ic_per_storage,
                        getString(R.string.ids_storage_permission_need),
                        {
                            requireActivity().requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        },
                        {
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                        }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When the flag is already true, for example on resuming after goToNextScreen set it, the
        // user is sent straight on to the selection screen.
        if (senderViewModel.getPrepareDoneAndDisplaySelectFragment()) {
            findNavController().navigate(R.id.action_senderPrepareData_to_senderSelectBackupItemsFragment)
        }
    }

    private fun goToNextScreen() {
        // Set before navigating so that onResume can repeat the navigation later.
        senderViewModel.setPrepareDoneAndDisplaySelectFragment(true)
        findNavController().navigate(R.id.action_senderPrepareData_to_senderSelectBackupItemsFragment)
    }

    private fun setupToolbar() {
        setupToolbar(R.string.app_name, hideNavigation = true)
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_sender_prepare_data
    }
}
