/*
 * Shows a QR code built from a stored nearby user name and endpoint, advertises under those same
 * values through the activity-shared HomeViewModel, and reacts to that view model's connection
 * status. Each resume re-runs one sequence: force location on, create any missing identifiers,
 * draw the QR code, re-register the status observer, then start advertising. The identifiers are
 * written before the QR code and the advertising call read them. A CONNECTING status leads to the
 * connect screen, and a CONNECTION_ERROR status shows a dialog that hands over to
 * CloudLoginActivity. Two tappable texts open help dialogs, and the toolbar's skip item stops all
 * nearby connections and finishes the activity with RESULT_OK.
 */
package com.obritra.android.movetovsmart.ui.modules.home.fragment

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.findNavController

import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.enableWifi
import com.obritra.android.movetovsmart.base.extensions.forceEnableLocation
import com.obritra.android.movetovsmart.base.extensions.isWifiEnabled
import com.obritra.android.movetovsmart.base.extensions.observeNotNull
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.icloud.ui.setMaxBrightness
import com.obritra.android.movetovsmart.ui.dialogs.ConnectionHintDialogFragment
import com.obritra.android.movetovsmart.ui.dialogs.OneButtonDialog
import com.obritra.android.movetovsmart.ui.dialogs.QRDownloadFragmentDialog
import com.obritra.android.movetovsmart.ui.modules.home.HomeViewModel
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.QrCodeGenerator
import com.obritra.android.movetovsmart.utils.StringUtils

import java.util.UUID

import timber.log.Timber

class WizardFragment : BaseFragment() {

    /**
     * Resolved lazily on first access and scoped to the host activity rather than this fragment;
     * requireActivity() throws if the fragment is not attached at that moment.
     */
    private val viewModel by lazy { createSharedModel(requireActivity(), HomeViewModel::class.java) }

    override fun viewModel(): BaseViewModel = viewModel

    /**
     * The tappable texts and toolbar are set up once per created view, while the QR code and
     * status observer are refreshed on every resume.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setupActions()
        setupToolbar()
    }

    private fun setupActions() {
        setUpFooter()
        setupConnectionHint()
    }

    private fun setupToolbar() {
        setupToolbar(R.string.app_name, R.menu.menu_fragment_wizard) { item ->
            when (item.itemId) {
                // Nearby connections are stopped before the activity returns RESULT_OK and
                // finishes.
                R.id.skip -> {
                    CoreHandler.nearbyConnectionManager.stopAll()
                    requireActivity().run {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().forceEnableLocation(true)
        observerValues()
        // Both preference values were filled by generateNearbyInfo inside observerValues just
        // above, so they match the ones encoded in the QR code.
        viewModel.startAdvertising(
            prefs.getString("nearbyUserName", "") ?: "",
            prefs.getString("nearbyEndPoint", "") ?: ""
        )
    }

    private fun observerValues() {
        generateNearbyInfo()
        viewModel.resetObserveValue()
        // The QR code carries the same user name and endpoint that are passed to startAdvertising,
        // at a size taken from the view model.
        val qrCode = QrCodeGenerator.encodeQrCode(
            StringUtils.buildContentForQRCode(
                prefs.getString("nearbyUserName", "") ?: "",
                prefs.getString("nearbyEndPoint", "") ?: "",
            ),
            viewModel.calculateSizeForQR()
        )
        requireView().findViewById<AppCompatImageView>(R.id.qrCodeIv).setImageDrawable(BitmapDrawable(resources, qrCode))

        // onResume runs on every return to the screen; clearing earlier observers first keeps one
        // handler, so a single CONNECTING update does not navigate several times.
        viewModel.nearbyConnectionStatusLE.removeObservers(this)
        viewModel.nearbyConnectionStatusLE.observeNotNull(this) { state ->
            when (state) {
                ApplicationState.INITIALIZED -> Timber.i("Start advertising succeed")
                ApplicationState.CONNECTING -> {
                    // Wi-Fi is switched on if it is off before moving to the connect screen.
                    if (!requireContext().isWifiEnabled())
                        requireContext().enableWifi()
                    val bundle = bundleOf("extra" to true)
                    Timber.i("Connection is initializing --> go to connect fragment")
                    // If launchInSetting is true, the back stack is popped up to and including
                    // wizardFragment, otherwise up to and including homeFragment. Single-top
                    // launch avoids stacking a second copy of the connect screen.
                    activity?.findNavController(R.id.navHostFragment)
                        ?.navigate(
                            R.id.action_wizardFragment_to_connectFragment,
                            bundle,
                            NavOptions.Builder()
                                .setLaunchSingleTop(true)
                                .setPopUpTo(
                                    if (prefs.getBoolean("launchInSetting", false))
                                        R.id.wizardFragment
                                    else
                                        R.id.homeFragment,
                                    true
                                )
                                .setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right)
                                .build()
                        )
                }
                ApplicationState.CONNECTION_ERROR -> {
                    Timber.i("Start advertising failed")
                    // Confirming the dialog opens CloudLoginActivity with the launchInSetting flag
                    // and then finishes this activity.
                    OneButtonDialog.showDialog(
                        requireActivity().supportFragmentManager,
                        "Cannot advertising",
                        "Advertising issues",
                    ) {
                        CloudLoginActivity.startActivity(
                            requireContext(),
                            prefs.getBoolean("launchInSetting", false)
                        )
                        requireActivity().finish()
                    }
                }
                else -> Timber.w("Unknown status $state")
            }
        }
    }

    // Creates a random nearby user name and endpoint the first time they are needed
    private fun generateNearbyInfo() {
        // Each value is checked on its own, so if only the endpoint is missing it gets a fresh
        // UUID while the stored user name is kept; a null from getString counts as empty.
        val usernameNearby = prefs.getString("nearbyUserName", "") ?: ""
        if (usernameNearby.isEmpty())
            prefs.set("nearbyUserName", UUID.randomUUID().toString())
        val endPointNearby = prefs.getString("nearbyEndPoint", "") ?: ""
        if (endPointNearby.isEmpty())
            prefs.set("nearbyEndPoint", UUID.randomUUID().toString())
    }

    private fun setUpFooter() {
        val playStore = getString(R.string.ids_play_store)
        val scanQrCode = getString(R.string.ids_scan_qr_code_hint)
        val downloadText = getString(R.string.ids_you_can_download,playStore, scanQrCode)
        // The formatted text must contain the hint; indexOf returns -1 otherwise, and setSpan
        // rejects a negative start. For example, a hint of length 7 found at index 20 gives a span
        // from 20 to 27 (end exclusive).
        val start = downloadText.indexOf(scanQrCode)
        val end = start + scanQrCode.length
        val spannableString = SpannableStringBuilder(downloadText)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Redraws the text view after the tap.
                widget.invalidate()
                QRDownloadFragmentDialog.showDialog(requireActivity().supportFragmentManager, requireContext().getString(R.string.ids_download_easy_transfer_title), requireContext().getString(R.string.ids_download_easy_transfer_desc),
                closure = {
                    Timber.i("OK clicked")
                    requireActivity().setMaxBrightness(false, prefs)
                }, dismissClosure = {
                    Timber.i("Dismiss clicked")
                })
                // Brightness is raised while the QR dialog is shown, and the OK closure lowers it
                // again with false.
                requireActivity().setMaxBrightness(true, prefs)
            }
        }
        val robotoSemiBold = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.roboto_semi_bold), Typeface.NORMAL)
        // The link and the semi-bold font cover the same start to end range.
        spannableString.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(
            CustomTypefaceSpan(robotoSemiBold), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.downloadTv).run {
            text = spannableString
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setupConnectionHint() {
        val cantConnectText = getString(R.string.ids_can_not_connect)
        // The whole string is the link, so the spans run from 0 to its full length.
        val end = cantConnectText.length
        val spannableString = SpannableStringBuilder(cantConnectText)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.invalidate()
                ConnectionHintDialogFragment.showDialog(requireActivity().supportFragmentManager, requireContext().getString(R.string.ids_can_not_connect_title_popup), requireContext().getString(R.string.ids_check_it_out_desc),
                    closure = {
                        Timber.i("Dismiss clicked")
                    })
            }
        }
        val robotoSemiBold = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.roboto_semi_bold), Typeface.NORMAL)
        spannableString.setSpan(clickable, 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(
            CustomTypefaceSpan(robotoSemiBold), 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.connectionHint).run {
            text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * setUpFooter and setupConnectionHint find downloadTv and connectionHint in this layout
     * through requireView().
     */
    override fun layoutRes(): Int {
        return R.layout.fragment_wizard
    }

}
