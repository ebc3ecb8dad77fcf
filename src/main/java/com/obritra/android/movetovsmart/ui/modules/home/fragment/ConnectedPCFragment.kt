/*
 * Shows the connected-PC screen and reacts to connection states observed from
 * ConnectedPCViewModel. Connecting and backup or restore start states change nothing, and
 * connecting dismisses any open dialog. A disconnect resets the USB connection and shows a
 * one-button dialog. A finished backup shows a success dialog. Pressing the button in either
 * dialog finishes the host activity. One dialog reference is shared across states, so each new
 * dialog replaces the last.
 */
package com.obritra.android.movetovsmart.ui.modules.home.fragment

import android.os.Bundle
import android.view.View
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.observeNotNull
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.ui.dialogs.OneButtonDialog
import com.obritra.android.movetovsmart.ui.modules.home.ConnectedPCViewModel
import com.obritra.android.movetovsmart.utils.ApplicationState
import timber.log.Timber

class ConnectedPCFragment : BaseFragment() {

    /**
     * Holds the dialog currently on screen so a later state can dismiss it; stays null until the
     * first dialog is shown.
     */
    private var dialog: OneButtonDialog?= null

    /**
     * Lazy, so the model is created on first access, which is the observer setup in
     * onFragmentCreated.
     */
    private val viewModel by lazy { createModel(ConnectedPCViewModel::class.java) }

    override fun viewModel(): BaseViewModel = viewModel

    override fun layoutRes() = R.layout.fragment_connected_pc

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onFragmentCreated")
        viewModel.connectionStatusLE.observeNotNull(this) {
            when(it) {
                ApplicationState.CONNECTING, ApplicationState.BACKUP_START, ApplicationState.RESTORE_START -> Unit
                ApplicationState.CONNECTED -> dialog?.dismiss()
                ApplicationState.DISCONNECTED -> {
                    // The connection reset runs even when no activity is attached, so it is not
                    // skipped if the dialog cannot be shown.
                    CoreHandler.usbConnectionManager.resetConnection()
                    activity?.run {
                        dialog?.dismiss()
                        // The old dialog is dismissed first, so the field never loses track of a
                        // dialog that is still visible.
                        dialog =  OneButtonDialog.showDialog(supportFragmentManager,
                            this@ConnectedPCFragment.getString(R.string.ids_connection_disconnected),
                            this@ConnectedPCFragment.getString(R.string.ids_connection_disconnected_desc)){
                            finish()
                        }

                    }
                }
                ApplicationState.BACKUP_FINISH -> {
                    activity?.run {
                        dialog?.dismiss()
                       dialog =  OneButtonDialog.showDialog(supportFragmentManager,
                           "SUCCESS", "Backup process is completed successfully. You can disconnect your device."){
                           finish()
                       }
                    }
                }
                else -> Timber.d("UnExpected State")
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is told after the base class has torn down the view.
        viewModel.onDestroyView()
    }
}
