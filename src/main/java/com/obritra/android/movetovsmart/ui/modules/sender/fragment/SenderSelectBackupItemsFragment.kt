/*
 * Lets the sender choose which backup categories to transfer, shows their count and total size,
 * and starts the transfer after battery and storage checks on both phones. Item data and selection
 * state live in the activity-shared SenderViewModel. This fragment reads that state, asks the view
 * model to change it, and redraws when `backupDataChangedAtIndex` fires. If every item is already
 * selected and the user has not touched anything, a one-second countdown presses the send button
 * by itself. Any tap on a row, checkbox, select-all or send sets `userConsent` and stops that
 * countdown for the rest of the fragment's life. Back presses are routed to a disconnect dialog.
 */
package com.obritra.android.movetovsmart.ui.modules.sender.fragment

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.BatteryManager
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.observeNotNull
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.base.extensions.setVisibleOrGone
import com.obritra.android.movetovsmart.base.widget.recycleview.BaseRecyclerView
import com.obritra.android.movetovsmart.base.widget.recycleview.addDivider
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.data.models.BNRCategory
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.DeviceStatus
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.ui.adapter.ListBackupItemAdapter
import com.obritra.android.movetovsmart.ui.dialogs.CancelDialogFragment
import com.obritra.android.movetovsmart.ui.dialogs.OneButtonDialog
import com.obritra.android.movetovsmart.ui.dialogs.WarningDialogFragment
import com.obritra.android.movetovsmart.ui.modules.sender.SenderViewModel
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.DeviceProfileUtils
import com.obritra.android.movetovsmart.utils.StringUtils
import com.obritra.android.movetovsmart.utils.convertDpToPixel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SenderSelectBackupItemsFragment : BaseFragment() {
    /**
     * Enabled from the start and registered against the view lifecycle, so back never pops this
     * screen directly and always asks whether to drop the connection.
     */
    private val callback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showCancelDialog()
            }
        }

    private val viewModel: SenderViewModel by lazy {
        createSharedModel(requireActivity(), SenderViewModel::class.java)
    }

    private val mAdapter: ListBackupItemAdapter by lazy {
        // The first lambda handles a tap on a row and the second a tap on its checkbox. An
        // application-type row opens the app picker instead of toggling. Other rows are located by
        // `indexOf` in the shared list, so the adapter's item must be an equal entry of
        // `bnrItemList`.
        ListBackupItemAdapter({ it ->
            Timber.i("Item did clicked " + it.name)
            if (it.type == BNRType.TYPE_APPLICATION)
                navigateToInstallAppFragment(it.category)
            else {
                val index = viewModel.bnrItemList.indexOf(it)
                viewModel.selectBackupItemAtIndex(index)
            }
            // The first user interaction counts as consent and permanently stops the automatic
            // send.
            if (userConsent == false) {
                userConsent = true
                removeHandler()
            }
        }, {
            Timber.i("checkbox item did clicked " + it.name)
            val index = viewModel.bnrItemList.indexOf(it)
            viewModel.selectBackupItemAtIndex(index)
            if (userConsent == false) {
                userConsent = true
                removeHandler()
            }
        })
    }

    override fun viewModel(): BaseViewModel = viewModel
    override fun layoutRes(): Int = R.layout.fragment_sender_select_backup_items

    @Suppress("DEPRECATION")
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("SenderPrepareDataFragment +++ ")
        // The order matters: the prepare flag is cleared, the permission notice and summary are
        // drawn, and the list height is computed from the same permission state. Click listeners
        // are attached only after the view exists.
        viewModel.setPrepareDoneAndDisplaySelectFragment(false)
        updateUIRelatedPermission()
        reloadComponentsView()
        setupToolbar()
        setupRecycleViews()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        setupActions()
        setAutomaticTextColor()
    }

    @Suppress("DEPRECATION")
    override fun onPause() {
        super.onPause()
        // Stopping here leaves `countDown` untouched, so if onResume restarts the countdown it
        // continues from the remaining seconds rather than from 60.
        removeHandler()
        Timber.i("onPause")
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        Timber.i("OnResume")
        // every item selected and no user interaction yet -> start the countdown
        val items = viewModel.bnrItemList.filter { !it.isSelected }
        // The countdown runs only when no item is left unselected, which includes an empty list,
        // and only before any user interaction.
        if (items.isEmpty() && userConsent == false) {
            // A fresh Handler is created on each resume. `post` runs the first tick at once, so
            // the label shows 59 immediately.
            countDownHandler = Handler(Looper.getMainLooper())
            countDownHandler?.post(countDownTask)
        }
        val txtCountDown = view?.findViewById<AppCompatTextView>(R.id.countDownHintTv)
        txtCountDown?.setVisibleOrGone(userConsent == false)
    }

    @Suppress("DEPRECATION")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("onDestroy")
    }

    private fun setupToolbar() {
        setupToolbar(R.string.app_name, null, true, null)
    }

    private fun setupActions() {
        // The checks run in a fixed order: local battery, then local storage, then the receiver's
        // status. Only the last path can lead to the sending screen.
        view?.findViewById<AppCompatButton>(R.id.btnSendData)?.setOnSingleClickListener {
            val context = context ?: return@setOnSingleClickListener
            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val batLevel =
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            val isConnectedPower = DeviceProfileUtils.isDeviceConnectedToPower(context)
            // The local threshold is inclusive: 30 % while unplugged already warns. The receiver
            // check below warns only under 30 %.
            if (batLevel <= 30 && !isConnectedPower) {
                showWarningBatteryPopup(false)
            } else if (viewModel.shouldShowNotEnoughStorageForBackupPopup(
                    context,
                    true
                )
            ) {
                // Phone doesn't have enough storage -> alert to user
                showNotEnoughStoragePopup()
                return@setOnSingleClickListener
            } else {
                // The request runs on the io scheduler and its result is handled on the main
                // thread, because the handler shows dialogs and navigates.
                viewModel.sendGetDeviceStatus()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ deviceStatus ->
                        deviceStatus?.let { checkReceiveDeviceStatusToSendData(it) }
                    }, {
                        Timber.e("sendGetDeviceStatus couldn't be success")
                    }, {
                        Timber.d("sendGetDeviceStatus success")
                    })
            }
            // This also runs when the countdown triggers the click, so an automatic press ends the
            // countdown state as well.
            if (userConsent == false) {
                userConsent = true
                removeHandler()
            }
        }
        view?.findViewById<ImageView>(R.id.selectAllBtn)?.setOnSingleClickListener {
            // select all item
            if (viewModel.isSelectAllItem()) {
                viewModel.selectAllItem(false)
            } else {
                viewModel.selectAllItem(true)
            }
            // reload component view
            reloadComponentsView()
            // reload list
            mAdapter.notifyDataSetChanged()
            if (userConsent == false) {
                userConsent = true
                removeHandler()
            }
        }
    }

    private fun updateUIRelatedPermission() {
        // The notice bar appears only when the view model still lists permissions to request.
        if (viewModel.listPermissionNeedUpdate.size > 0) {
            val clNoticeToRequest =
                view?.findViewById<ConstraintLayout>(R.id.noticeToRequestPermisisonView)
            clNoticeToRequest?.visibility = View.VISIBLE
            showRequestPermissionTv()
        } else {
            val clNoticeToRequest =
                view?.findViewById<ConstraintLayout>(R.id.noticeToRequestPermisisonView)
            clNoticeToRequest?.visibility = View.GONE
        }
    }

    private fun showRequestPermissionTv() {
        val tail = getString(R.string.ids_some_permission_disallow_tail)
        // The tail string is formatted into the message. All three spans cover the first
        // occurrence of the tail, so the formatted message must contain it, or indexOf returns -1
        // and setSpan rejects the range.
        val message = getString(R.string.ids_some_permission_disallow, tail)
        val spannableString: Spannable = SpannableString(message)
        spannableString.setSpan(
            UnderlineSpan(), message.indexOf(tail),
            message.indexOf(tail) + tail.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.BLUE), message.indexOf(tail),
            message.indexOf(tail) + tail.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            clickableSpan, message.indexOf(tail),
            message.indexOf(tail) + tail.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view?.findViewById<AppCompatTextView>(R.id.noticePermisionTv)?.text = spannableString
        // Without LinkMovementMethod, taps on the ClickableSpan are never delivered.
        view?.findViewById<AppCompatTextView>(R.id.noticePermisionTv)?.movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * This is initialized with the fragment instance, so it already exists when
     * showRequestPermissionTv uses it from onFragmentCreated.
     */
    private val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            Timber.d("onClick spanable \n %s", viewModel.listPermissionNeedUpdate.toString())
            findNavController().navigate(R.id.action_senderSelectBackupItemsFragment_to_senderRequestMorePermision)
        }
    }

    private fun goToNextScreen() {
        val currentDestination = findNavController().currentDestination
        // The destination check keeps a late or repeated status result from calling an action that
        // does not exist on whatever screen is current.
        if (currentDestination != null && currentDestination.id == R.id.senderSelectBackupItemsFragment) {
            findNavController().navigate(R.id.action_senderSelectBackupItemsFragment_to_senderSendingDataFragment)
        }
    }

    @Suppress("DEPRECATION")
    private fun setupRecycleViews() {
        view?.findViewById<BaseRecyclerView>(R.id.backupListItemRecylerView)
            ?.addDivider(insetLeft = R.dimen._68sdp, insetRight = R.dimen._16sdp)

        val dialogParent =
            (view?.findViewById<BaseRecyclerView>(R.id.backupListItemRecylerView)?.layoutParams as ConstraintLayout.LayoutParams)
        dialogParent.matchConstraintMaxHeight = calculateHeightForRecyclerView()
        view?.findViewById<BaseRecyclerView>(R.id.backupListItemRecylerView)?.layoutParams =
            dialogParent

        view?.findViewById<BaseRecyclerView>(R.id.backupListItemRecylerView)?.adapter =
            mAdapter
        Timber.d(viewModel.bnrItemList.size.toString())
        // The adapter shows the view model's list itself. Later changes arrive as index
        // notifications through observeDataChanges.
        mAdapter.submitList(viewModel.bnrItemList)
        observeDataChanges()
    }

    private fun reloadComponentsView() {
        // This recomputes everything derived from the selection: the select-all icon, the selected
        // count, the total size, and whether the send button is enabled.
        if (viewModel.isSelectAllItem()) {
            view?.findViewById<ImageView>(R.id.selectAllBtn)
                ?.setImageResource(R.drawable.ic_check_on)
        } else {
            view?.findViewById<ImageView>(R.id.selectAllBtn)
                ?.setImageResource(R.drawable.ic_check_off)
        }

        // selected item count
        view?.findViewById<AppCompatTextView>(R.id.itemSelectedCountTxt)?.text =
            getString(
                R.string.ids_counter_selected,
                viewModel.countSelectedItems()
            ) + " "

        val totalSize = viewModel.calculateTotalSize()
        view?.findViewById<AppCompatTextView>(R.id.totalSizeTv)?.text =
            getString(
                R.string.ids_total_storage,
                StringUtils.humanReadableFileSize(totalSize)
            )
        val isEnable = viewModel.hasAnySelectedItems()
        view?.findViewById<AppCompatButton>(R.id.btnSendData)?.isEnabled = isEnable
        view?.findViewById<AppCompatButton>(R.id.btnSendData)?.alpha =
            if (isEnable) 1.0f else 0.36.toFloat()
    }

    private fun observeDataChanges() {
        viewModel.backupDataChangedAtIndex
            .observe(viewLifecycleOwner, { it ->
                Timber.d("data changed at index = $it")
                // Only the changed row is rebound, but the summary always needs a full recompute.
                mAdapter.notifyItemChanged(it)
                reloadComponentsView()
            })

        viewModel.coreHandlerEventObserver.observeNotNull(viewLifecycleOwner, {
            when (it) {
                // After a disconnect the countdown is stopped so nothing is sent automatically.
                ApplicationState.DISCONNECTED -> {
                    removeHandler()
                }
                else -> {
                    Timber.w("Unwanted event")
                }
            }
        })
    }

    internal fun checkReceiveDeviceStatusToSendData(deviceStatus: DeviceStatus) {
        // Here the battery rule is strict: a receiver at exactly 30 % and unplugged passes.
        if (deviceStatus.batteryLevel < 30 && !deviceStatus.powerConnected) {
            showWarningBatteryPopup(true)
        } else {
            // check free space
            // get selected items
            val totalSize = viewModel.bnrItemList.filter {
                // Only selected items count. For example, with items of 3 GB and 1 GB where only
                // the first is selected, 3 GB is compared against the receiver's free space.
                it.isSelected
            }.sumOf { it.totalSize }
            val mb = 1024L * 1024L
            Timber.d("total size (MB) need to transfer : ${totalSize / mb}")
            // Equal sizes are still rejected: with 2147483648 bytes needed and 2147483648 free,
            // the warning is shown and navigation does not happen.
            if (totalSize >= deviceStatus.freeSpace) {
                // not enough storage
                Timber.e("Couldn't transfer because receiver doesn't have enough free space (${deviceStatus.freeSpace / mb})")
                WarningDialogFragment.showDialog(
                    requireActivity().supportFragmentManager,
                    getString(R.string.ids_not_enough_freespace),
                    getString(R.string.ids_not_enough_freespace_desc),
                    totalSize, deviceStatus.freeSpace,
                    getString(R.string.ids_not_enough_freespace_extraDesc)
                ) {
                    Timber.i("Positive button clicked")
                }
            } else goToNextScreen()
        }
    }

    internal fun showWarningBatteryPopup(isReceiver: Boolean) {
        // The flag only picks the sender or receiver wording. The dialog's button action does
        // nothing.
        if (isReceiver) {
            Timber.d("show dialog for receiver")
            OneButtonDialog.showDialog(
                requireActivity().supportFragmentManager,
                getString(R.string.ids_warning_battery_receiver),
                getString(R.string.ids_warning_battery_receiver_desc)
            ) {}
        } else {
            Timber.d("show dialog for sender")
            OneButtonDialog.showDialog(
                requireActivity().supportFragmentManager,
                getString(R.string.ids_warning_battery_sender),
                getString(R.string.ids_warning_battery_sender_desc)
            ) {}
        }
    }

    internal fun showNotEnoughStoragePopup() {
        activity?.let { fragmentActivity ->
            val supportFragmentManager = fragmentActivity.supportFragmentManager
            val title = getString(R.string.ids_not_enough_freespace)
            val description = getString(
                R.string.ids_not_enough_storage_app_desc,
                viewModel.memoryNeedForTransferInMB(true)
            )
            // The single button ends the session: it closes the connection, restarts
            // CloudLoginActivity with the stored `launchInSetting` flag, defaulting to false, and
            // finishes this activity.
            OneButtonDialog.showDialog(supportFragmentManager, title, description) {
                viewModel.closeConnection()
                CloudLoginActivity.startActivity(fragmentActivity, prefs.getBoolean("launchInSetting", false))
                fragmentActivity.finish()
            }
        }
    }

    private fun calculateHeightForRecyclerView(): Int {
        // 337 dp are reserved for the other views, plus 80 dp when the permission notice is shown,
        // 417 dp in total. The rest of the full display height is the list's maximum.
        val notificationViewHeight = if (viewModel.listPermissionNeedUpdate.size > 0) 80.0f else 0.0f
        return (Resources.getSystem().displayMetrics.heightPixels - (337.0f + notificationViewHeight).convertDpToPixel()).toInt()
    }

    /**
     * The field is never reset in the code shown. A full run from 60 makes the automatic press on
     * the 60th tick, about 59 seconds after the first one.
     */
    private var countDown = 60
    private var countDownHandler: Handler? = null
    private val countDownTask: Runnable = object : Runnable {
        override fun run() {
            changeButtonText()
            // Each tick reschedules itself. On the final tick removeHandler has already set
            // `countDownHandler` to null, so this call does nothing and the loop ends.
            countDownHandler?.postDelayed(this, 1000)
        }
    }

    private fun changeButtonText() {
        // Values are clamped at zero, so ticks after the end never show a negative count.
        countDown--

        if (countDown <= 0) {
            /* Send automatically */
            countDown = 0
            removeHandler()
            val button = view?.findViewById<AppCompatButton>(R.id.btnSendData)
            // The automatic send goes through the same click listener as a real tap, so all the
            // battery and storage checks still apply.
            button?.performClick()
            return
        }

        val button = view?.findViewById<AppCompatButton>(R.id.btnSendData)
        // This produces the normal label followed by the seconds left, for example " (42s)"
        // appended to the send text.
        button?.text = String.format(getString(R.string.ids_send_backup_data) + " (%ds)", countDown)
    }

    /**
     * Never set back to false in this class; once true, onResume will not start the countdown
     * again.
     */
    private var userConsent: Boolean = false
    /**
     * This cancels any pending tick, restores the plain button label, hides the hint and drops the
     * handler. It runs from pause, disconnect and every interaction, so calling it with no
     * countdown active must be harmless. Exceptions are only printed.
     */
    internal fun removeHandler() {
        try {
            countDownHandler?.removeCallbacks(countDownTask)
            val button = view?.findViewById<AppCompatButton>(R.id.btnSendData)
            button?.text = getString(R.string.ids_send_backup_data)

            val txtCountDown = view?.findViewById<AppCompatTextView>(R.id.countDownHintTv)
            txtCountDown?.setVisibleOrGone(false)
            countDownHandler = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setAutomaticTextColor() {
        val autoSendData = getString(R.string.ids_send_data_automatically_in_a_minute)
        val message = getString(R.string.ids_pause_when_user_changed, autoSendData)
        // Only the embedded auto-send phrase is colored; its span starts at the phrase's first
        // occurrence in the message.
        val start = message.indexOf(autoSendData)
        val end = autoSendData.length + start
        val spannable = SpannableStringBuilder(message)
        val color = resources.getColor(R.color.light_countdown_text, null)
        spannable.setSpan(
            ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        view?.findViewById<AppCompatTextView>(R.id.countDownHintTv)?.text = spannable
    }

    private fun showCancelDialog() {
        val activity = this@SenderSelectBackupItemsFragment.activity
        // If the fragment is no longer attached, the back press is ignored rather than crashing on
        // requireActivity.
        if (activity == null || activity.supportFragmentManager == null) {
            return
        }
        CancelDialogFragment.showDialog(requireActivity().supportFragmentManager,
            getString(R.string.ids_disconnect_connection),
            getString(R.string.ids_disconnect_connection_desc),
            {
                Timber.i("OK clicked")
                // Confirming stops every nearby connection, returns to CloudLoginActivity with the
                // stored `launchInSetting` flag, and closes this activity.
                CoreHandler.nearbyConnectionManager.stopAll()
                CloudLoginActivity.startActivity(requireContext(), prefs.getBoolean("launchInSetting", false))
                requireActivity().finish()
            },
            {
                Timber.i("Dismiss clicked")
            })
    }

    internal fun navigateToInstallAppFragment(category: BNRCategory) {
        // The category value travels under the "extra" key. Navigation happens only while this
        // fragment is still the current destination, so a repeated tap cannot navigate twice.
        val bundle = bundleOf("extra" to category.value)
        Timber.i("Connection is initializing --> go to choose app to transfer")
        activity?.findNavController(R.id.navHostFragment)?.run {
            val currentDestination = this.currentDestination
            if (currentDestination?.id == R.id.senderSelectBackupItemsFragment) {
                this.navigate(
                    R.id.action_senderSelectBackupItemsFragment_to_senderSelectAppTo,
                    bundle
                )
            }
        }
    }
}
