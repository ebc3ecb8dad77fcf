/*
 * Shows this device's home screen: it keeps two random identifiers in preferences, renders them as
 * a QR code and advertises them through the activity-shared HomeViewModel until a connection
 * begins. The view model's connection status drives the flow: CONNECTING navigates to the connect
 * screen, CONNECTED opens the receiver activity, and every other state starts advertising again.
 * onFragmentCreated creates the identifiers before anything reads them. Advertising stops on pause
 * and before the send screen opens. The footer texts carry clickable spans that open dialogs.
 */
package com.obritra.android.movetovsmart.ui.modules.home.fragment

import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.content.res.Resources
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController

import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.enableWifi
import com.obritra.android.movetovsmart.base.extensions.forceEnableLocation
import com.obritra.android.movetovsmart.base.extensions.isWifiEnabled
import com.obritra.android.movetovsmart.base.extensions.observeNotNull
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.icloud.ui.setMaxBrightness
import com.obritra.android.movetovsmart.ui.dialogs.ConnectionHintDialogFragment
import com.obritra.android.movetovsmart.ui.dialogs.QRDownloadFragmentDialog
import com.obritra.android.movetovsmart.ui.modules.aboutus.AboutUsActivity
import com.obritra.android.movetovsmart.ui.modules.help.HelpActivity
import com.obritra.android.movetovsmart.ui.modules.home.HomeViewModel
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverActivity
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.QrCodeGenerator
import com.obritra.android.movetovsmart.utils.StringUtils
import com.obritra.android.movetovsmart.utils.convertDpToPixel

import java.util.UUID

import timber.log.Timber

class HomeFragment : BaseFragment() {

    /**
     * Created through the hosting activity on first access, so it is only touched once the
     * fragment is attached. The activity and its other fragments can then reach the same status.
     */
    private val homeViewModel: HomeViewModel by lazy {
        requireActivity().createSharedModel(HomeViewModel::class.java)
    }

    override fun viewModel(): BaseViewModel {
        return homeViewModel
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_getstarted
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Must come before observerValues. The QR content and startAdvertising both read these
        // preference keys, and on a first launch they would otherwise fall back to empty strings.
        generateNearbyInfo()
        setupToolbar()
        setupActions()
        observerValues()
        requireActivity().forceEnableLocation(true)
    }

    override fun onPause() {
        Timber.i("onPause")
        // Advertising is started again only by the default branch of the status observer in
        // observerValues.
        homeViewModel.stopAdvertising()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.refeshApplicationState()
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("onDestroy")
    }

    private fun setupActions() {
        requireView().findViewById<AppCompatImageView>(R.id.sendToOtherBtn).setOnSingleClickListener {
            // Stopped before leaving so this device does not keep advertising while the sender
            // screen is shown.
            homeViewModel.stopAdvertising()
            requireView().findViewById<AppCompatImageView>(R.id.sendToOtherBtn).findNavController().navigate(R.id.action_getStartedFragment_to_senderFragment)
        }
        setUpFooter()
    }

    private fun observerValues() {
        // Null preference values become empty strings. The code is drawn at the pixel width from
        // calculateSizeForQR, so the image matches the screen width.
        val qrCode = QrCodeGenerator.encodeQrCode(
            StringUtils.buildContentForQRCode(prefs.getString("nearbyUserName", "") ?: ""
                , prefs.getString("nearbyEndPoint" ,"") ?: ""),
            calculateSizeForQR())
        val bitmapDrawable = BitmapDrawable(resources,qrCode)
        requireView().findViewById<AppCompatImageView>(R.id.qrCodeIv).setImageDrawable(bitmapDrawable)

        // Runs before the observer is attached, so the reset happens before the first status value
        // reaches the observer below.
        homeViewModel.resetObserveValue()
        // Bound to the view lifecycle, so the observer goes away with the view and is added again
        // when the view is recreated.
        homeViewModel.nearbyConnectionStatusLE.observeNotNull(viewLifecycleOwner) {
            when (it) {
                ApplicationState.CONNECTING -> {
                    // Passed to the connect screen under the key "extra".
                    val args = bundleOf(Pair("extra",true))
                    Timber.i("Connection is initializing --> go to connect fragment")

                    val navController: NavController? =
                        activity?.findNavController(R.id.navHostFragment)
                    // Pops the back stack up to and including the wizard when the app was launched
                    // from settings, and otherwise up to and including this screen. Either way,
                    // Back from the connect screen does not return here. Single-top stops a second
                    // copy of the destination from being stacked.
                    val navOptions =
                        NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .setPopUpTo(
                                if (prefs.getBoolean("launchInSetting", false)) {
                                    R.id.wizardFragment
                                } else {
                                    R.id.homeFragment
                                }, true
                            )
                            .setEnterAnim(R.anim.slide_in_right)
                            .setExitAnim(R.anim.slide_out_left)
                            .setPopEnterAnim(R.anim.slide_in_left)
                            .setPopExitAnim(R.anim.slide_out_right)
                            .build()

                    // Navigates only while this screen is the current destination, so a repeated
                    // CONNECTING value after navigation does nothing. Wi-Fi is switched on first
                    // if it is off.
                    navController?.let { cnt ->
                        cnt.currentDestination?.let { it ->
                            if (it.id == R.id.homeFragment) {
                                if (!requireContext().isWifiEnabled()) requireContext().enableWifi()
                                cnt.navigate(
                                    R.id.action_getStartedFragment_to_connectFragment, args,
                                    navOptions
                                )
                            }
                        }
                    }
                }
                ApplicationState.CONNECTED -> {
                    Timber.d("Switch to Receiver")
                    // Runs on every CONNECTED value, so each such emission launches the receiver
                    // activity again.
                    ReceiverActivity.startActivityForResult(requireActivity())
                }
                else -> {
                    // Covers every state other than CONNECTING and CONNECTED, and re-announces the
                    // same stored identifiers that the QR code encodes.
                    homeViewModel.startAdvertising(
                        prefs.getString("nearbyUserName", "") ?: "",
                        prefs.getString("nearbyEndPoint", "") ?: ""
                    )
                }
            }
        }
    }

    private fun setUpFooter() {

        // The link and the hint are formatted into one sentence, and only the hint part is made
        // clickable.
        val link = getString(R.string.ids_play_store)

        val decor = getString(R.string.ids_scan_qr_code_hint)
        val mainText = getString(R.string.ids_you_can_download, link, decor)

        // Finds where the hint begins in the formatted sentence. For example, if the hint starts
        // at index 14 and is 8 characters long, the span covers 14 to 22.
        val start = mainText.indexOf(decor)
        val end = start + decor.length

        val spannable = SpannableStringBuilder(mainText)
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.invalidate()
                QRDownloadFragmentDialog.showDialog(
                    requireActivity().supportFragmentManager,
                    requireContext().getString(R.string.ids_download_easy_transfer_title),
                    requireContext().getString(R.string.ids_download_easy_transfer_desc),
                    closure = {
                        Timber.i("OK clicked")
                        requireActivity().setMaxBrightness(false, prefs)
                    },
                    dismissClosure = {
                        Timber.i("Dismiss clicked")
                    }
                )
                // Brightness is raised when the dialog opens, presumably so the QR code in it is
                // easier to scan. The OK closure lowers it again through the same preferences.
                requireActivity().setMaxBrightness(true, prefs)
            }
        }
        val type = ResourcesCompat.getFont(requireContext(), R.font.roboto_semi_bold)
        val typeFaceSpan = CustomTypefaceSpan(Typeface.create(type, Typeface.NORMAL))

        // Exclusive-inclusive means text added right after the hint would join the span, while
        // text added before it would not.
        spannable.setSpan(clickableSpan1, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(typeFaceSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        requireView().findViewById<TextView>(R.id.downloadTv).text = spannable
        // A ClickableSpan only receives taps when the TextView uses a link movement method.
        requireView().findViewById<TextView>(R.id.downloadTv).movementMethod = LinkMovementMethod.getInstance()
        setupConnectionHint()
    }

    private fun setupConnectionHint() {
        val mainText = getString(R.string.ids_can_not_connect)
        // The whole string, from 0 to its length, becomes one clickable, semibold span.
        val start = 0
        val end = mainText.length

        val spannable = SpannableStringBuilder(mainText)
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.invalidate()
                ConnectionHintDialogFragment.showDialog(
                    requireActivity().supportFragmentManager,
                    requireContext().getString(R.string.ids_can_not_connect_title_popup),
                    requireContext().getString(R.string.ids_check_it_out_desc),
                    closure = {
                        Timber.i("Dismiss clicked")
                    }
                )
            }
        }
        val type = ResourcesCompat.getFont(requireContext(), R.font.roboto_semi_bold)
        val typeFaceSpan = CustomTypefaceSpan(Typeface.create(type, Typeface.NORMAL))

        spannable.setSpan(clickableSpan1, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(typeFaceSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        requireView().findViewById<TextView>(R.id.connectionHint).text = spannable
        requireView().findViewById<TextView>(R.id.connectionHint).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupToolbar() {
        // Menu items other than about and help are ignored.
        setupToolbar(R.string.app_name, R.menu.menu_fragment_getstarted, true) {
            when(it.itemId) {
                R.id.aboutUs -> {
                    AboutUsActivity.startActivity(requireContext())
                }
                R.id.help -> {
                    HelpActivity.startActivity(requireContext())
                }
            }
        }
    }

    private fun calculateSizeForQR(): Int {
        // Uses the full display width from system resources, not the window, minus 160 dp
        // converted to pixels. For example, if 160 dp converts to 420 px on a 1080 px-wide screen,
        // the QR code is 660 px.
        val qrSize = Resources.getSystem().displayMetrics.widthPixels - 160f.convertDpToPixel()
        Timber.i("Size for QR: " + qrSize)
        return qrSize
    }

    private fun generateNearbyInfo() {
        // Each key gets a fresh random UUID only when it is missing or empty. The values then
        // persist across launches, and the two keys are filled independently.
        if (prefs.getString("nearbyUserName", "").isNullOrEmpty()) prefs.set("nearbyUserName", UUID.randomUUID().toString())
        if (prefs.getString("nearbyEndPoint", "").isNullOrEmpty()) prefs.set("nearbyEndPoint", UUID.randomUUID().toString())
    }
}
