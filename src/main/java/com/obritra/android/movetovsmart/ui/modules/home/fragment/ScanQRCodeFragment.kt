/*
 * Shows a camera QR scanner that starts only after the shared view model reports that nearby
 * connections are available. It acts on a decoded code only if the code starts with a fixed
 * prefix. After a match, scanning pauses and the text is kept in textScanned. The fragment then
 * checks the location permission, the location setting and Wi-Fi in turn, and finally parses the
 * text and navigates to the connect screen with the three parsed values. Any check that needs the
 * user returns early; permission results come back through onRequestPermissionsResult, and dialog
 * callbacks call the next step again.
 */
package com.obritra.android.movetovsmart.ui.modules.home.fragment

import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.findNavController

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.LOCATION_ENABLE_REQUEST_CODE
import com.obritra.android.movetovsmart.base.MANUAL_WIFI_IN_SETTING
import com.obritra.android.movetovsmart.base.OVERALL_PERMISSION_REQUEST_CODE
import com.obritra.android.movetovsmart.base.extensions.checkPermissions
import com.obritra.android.movetovsmart.base.extensions.checkRequiredPermission
import com.obritra.android.movetovsmart.base.extensions.enableWifi
import com.obritra.android.movetovsmart.base.extensions.forceEnableLocation
import com.obritra.android.movetovsmart.base.extensions.getColorAttr
import com.obritra.android.movetovsmart.base.extensions.isLocationEnabled
import com.obritra.android.movetovsmart.base.extensions.isSystemApp
import com.obritra.android.movetovsmart.base.extensions.isWifiEnabled
import com.obritra.android.movetovsmart.base.extensions.observeNotNull
import com.obritra.android.movetovsmart.base.extensions.requestPermission
import com.obritra.android.movetovsmart.ui.dialogs.ConnectionHintDialogFragment
import com.obritra.android.movetovsmart.ui.dialogs.OneButtonDialog
import com.obritra.android.movetovsmart.ui.dialogs.PermissionDescriptionDialogFragment
import com.obritra.android.movetovsmart.ui.dialogs.TwoButtonsDialogFragment
import com.obritra.android.movetovsmart.ui.modules.home.HomeViewModel
import com.obritra.android.movetovsmart.utils.StringUtils
import com.obritra.android.movetovsmart.utils.convertDpToPixel

import timber.log.Timber

class ScanQRCodeFragment : BaseFragment() {

    /**
     * Kept so that enableLocationManual can disconnect the old client on its next call and
     * onDestroy can disconnect the last one.
     */
    private var googleApiClient: GoogleApiClient? = null
    /**
     * The only list passed to checkPermissions in requestRequiresPermission.
     */
    private val requiredPermissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Created lazily on first use through createSharedModel with the activity passed in, so it
     * must first be read only after the fragment is attached.
     */
    private val viewModel: HomeViewModel by lazy {
        createSharedModel(requireActivity(), HomeViewModel::class.java)
    }

    override fun viewModel(): BaseViewModel = viewModel

    /**
     * Set only in barcodeResult after a prefix match, and read by startDiscovery when it parses
     * the QR content.
     */
    private var textScanned: String = ""

    override fun layoutRes(): Int {
        return R.layout.fragment_scan_qrcode
    }

    /**
     * Both setup calls use requireView, so they belong here once the view exists; scanning itself
     * starts later from onResume.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupConnectionHint()
    }

    override fun onResume() {
        super.onResume()
        Timber.i("onResume")
        // Runs on every resume with no saved state, so CaptureManager always starts fresh; onPause
        // removes the observer so observers do not pile up across pause and resume cycles.
        observeChanges(null)
    }

    override fun onPause() {
        super.onPause()
        Timber.i("onPause")
        // Must match the observer added in onResume, or each resume would add another observer and
        // call startScanQRCode more than once.
        viewModel.nearbyConnectionAvailabled.removeObservers(this)
        requireView().findViewById<CompoundBarcodeView>(R.id.scanner).pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("onDestroy")
        googleApiClient?.disconnect()
        // Undoes the black bars that setupToolbar set, using the theme's colorPrimaryDark for the
        // status bar.
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = requireActivity().getColorAttr(R.attr.colorPrimaryDark)
            // Masks uiMode down to the night bits; only day mode sets a light status bar, which
            // gives dark icons, while night mode keeps the cleared flags from setupToolbar.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    Timber.i("Message: Night mode")
                }

                Configuration.UI_MODE_NIGHT_NO -> {
                    Timber.i("Message: Isn't night mode")
                    // Assignment replaces every visibility flag with this single flag rather than
                    // adding to the existing ones.
                    requireActivity().window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                }
            }
            navigationBarColor =
                ContextCompat.getColor(requireContext(), R.color.lightWindowBackground)
        }
    }

    private fun setupConnectionHint() {
        // Truyền text và text click
        val canNotConnect = getString(R.string.ids_can_not_connect)
        // Both spans use this length, so the whole hint string is clickable and semi-bold.
        val canNotConnectLenght = canNotConnect.length

        val ss = SpannableStringBuilder(canNotConnect)
        // A tap pauses the camera while the hint dialog is open; the dialog's dismiss callback
        // resumes it.
        val scanQRCodeSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.invalidate()

                requireView().findViewById<CompoundBarcodeView>(R.id.scanner)?.pause()

                ConnectionHintDialogFragment.showDialog(
                    requireActivity().supportFragmentManager,
                    requireContext().getString(R.string.ids_can_not_connect_title_popup),
                    requireContext().getString(R.string.ids_check_it_out_desc)
                ) {
                    // The camera resumes only when the dialog closes, so scanning cannot fire
                    // behind the dialog.
                    requireView().findViewById<CompoundBarcodeView>(R.id.scanner)?.resume()
                    Timber.i("Dismiss clicked")
                }
            }
        }

        // Font cho text link
        val typeface = Typeface.create(
            ResourcesCompat.getFont(requireContext(), R.font.roboto_semi_bold),
            Typeface.NORMAL
        )
        // Set text và font cho text link
        ss.setSpan(scanQRCodeSpan, 0, canNotConnectLenght, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // CustomTypefaceSpan, built with the Roboto semi-bold typeface, covers the same range as
        // the click span.
        ss.setSpan(
            CustomTypefaceSpan(typeface),
            0,
            canNotConnectLenght,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Hiện text link
        requireView().findViewById<AppCompatTextView>(R.id.bottomSenderHintTv).text = ss
        // Without LinkMovementMethod the TextView never sends taps to the ClickableSpan.
        requireView().findViewById<AppCompatTextView>(R.id.bottomSenderHintTv).movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * Only OVERALL_PERMISSION_REQUEST_CODE is handled; results for any other code are ignored
     * here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.i("onRequestPermissionsResult called")
        when (requestCode) {
            OVERALL_PERMISSION_REQUEST_CODE -> {
                // A comparison with "!= true" treats a null context the same as a denied
                // permission, and both lead back to the explanation dialog.
                if (context?.checkRequiredPermission(Manifest.permission.ACCESS_FINE_LOCATION) != true) {
                    requestRequiresPermission()
                    return
                }

                // Permission is granted but the location service is off, so the user is asked to
                // turn it on and discovery waits.
                if (requireContext().isLocationEnabled().not()) {
                    enableLocationManual()
                    return
                }

                startDiscovery()
            }
        }
    }

    /**
     * Mirrors the tail of onRequestPermissionsResult: explain and ask if checkPermissions reports
     * anything, otherwise check the location service and then discover.
     */
    fun requestRequiresPermission() {
        context?.checkPermissions(requiredPermissions)?.apply {
            // A non-empty result from checkPermissions shows the explanation dialog and stops; an
            // empty result falls through to the location check.
            if (any()) {
                PermissionDescriptionDialogFragment.showDialog(
                    requireActivity().supportFragmentManager,
                    R.drawable.ic_per_location,
                    getString(R.string.ids_location_permission_need),
                    {
                        requireActivity().requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    },
                    {
                        // Declining closes the whole activity, not only this screen.
                        requireActivity().finish()
                    }
                )
                return
            }
        }
        if (requireContext().isLocationEnabled().not()) {
            enableLocationManual()
            return
        }
        startDiscovery()
    }

    /**
     * Removes the toolbar's navigation icon and paints both system bars black; systemUiVisibility
     * 0 clears the light-status-bar flag so the icons stay light on black.
     */
    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            navigationIcon = null
        }

        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.BLACK
            navigationBarColor = Color.BLACK
            decorView.systemUiVisibility = 0
        }
    }

    /**
     * The observer is registered before checkNearbySharingCondition so the value the check
     * produces is delivered here. True starts the scanner; false shows a dialog that ends the
     * activity.
     */
    private fun observeChanges(savedInstanceState: Bundle?) {
        viewModel.nearbyConnectionAvailabled.observeNotNull(this) {
            if (it) {
                startScanQRCode(savedInstanceState)
            } else {
                // These title and message strings are hard-coded rather than resources.
                OneButtonDialog.showDialog(
                    requireActivity().supportFragmentManager,
                    "Device is not support",
                    "Device is not support"
                ) {
                    requireActivity().finish()
                }
                Timber.e("Device not support Nearby sharing")
            }
        }
        viewModel.checkNearbySharingCondition()
    }

    /**
     * Builds a new CaptureManager on the scanner view each time it is called. The frame size
     * reaches it as SCAN_WIDTH and SCAN_HEIGHT extras written onto the activity's own intent, so
     * the extras stay on that intent afterwards.
     */
    fun startScanQRCode(savedInstanceState: Bundle?) {
        val capture = CaptureManager(
            requireActivity(),
            requireView().findViewById(R.id.scanner)
        )
        capture.initializeFromIntent(
            requireActivity().intent.putExtra(
                "SCAN_WIDTH",
                calculateSizeForQRFrame()
            ).putExtra(
                "SCAN_HEIGHT",
                calculateSizeForQRFrame()
            ), savedInstanceState
        )
        // decodeContinuous below sets this fragment's callback on the same scanner view, and that
        // callback handles the results.
        capture.decode()

        // Hides the laser line in the viewfinder.
        requireView().findViewById<CompoundBarcodeView>(R.id.scanner).viewFinder.setLaserVisibility(
            false
        )

        requireView().findViewById<CompoundBarcodeView>(R.id.scanner)?.decodeContinuous(object :
            BarcodeCallback {
            // Called for each decoded frame. Codes without the prefix are ignored and scanning
            // continues; a match pauses the scanner so only one code is processed.
            override fun barcodeResult(result: BarcodeResult?) {
                result?.let { result ->
                    // Prefix cua QR
                    if (result.text.startsWith("miOJYu1LmEGjWkj/IAAQ1Q==")) {

                        // Stop scanning when scanned
                        requireView().findViewById<CompoundBarcodeView>(R.id.scanner).pause()

                        // Record result scanned
                        textScanned = result.text
                        // Permissions
                        if (context?.checkRequiredPermission(Manifest.permission.ACCESS_FINE_LOCATION) != true) {
                            requestRequiresPermission()
                            return
                        }

                        // When the location service is off, a normal app opens the
                        // settings-resolution dialog and stops. A system app turns location on
                        // itself and goes straight on to discovery.
                        if (requireContext().isLocationEnabled()
                                .not()
                        ) {
                            // Khi Location OFF thì thử enable forceLocation trước, nếu restricted permission thì sẽ ko hiện popup
                            if (requireContext().isSystemApp().not()) {
                                enableLocationManual()
                            } else {
                                requireContext().forceEnableLocation(true)
                                startDiscovery()
                            }

                            return
                        }

                        // Scan QR Code có thể xin quyền Location trước, xin bật Location sau
                        startDiscovery()
                    }
                }
            }

            // Intermediate result points are not used.
            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}
        })
        // Starts the camera preview and decoding.
        requireView().findViewById<CompoundBarcodeView>(R.id.scanner)?.resume()
    }

    /**
     * Wi-Fi must be on before navigating. A system app turns it on directly. On API 29 and above,
     * a normal app cannot toggle Wi-Fi, so it shows a dialog that opens the Wi-Fi settings panel
     * and returns. Below API 29, enableWifi is called and the flow continues.
     */
    fun startDiscovery() {
        // Wifi phải luôn được bật
        if (requireContext().isWifiEnabled().not()) {
            if (requireContext().isSystemApp()) {
                requireContext().enableWifi()
            } else {
                // Check if version >= 29
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    TwoButtonsDialogFragment.showDialog(
                        requireActivity().supportFragmentManager,
                        getString(R.string.ids_turn_on_wifi_title),
                        getString(R.string.ids_turn_on_wifi_desc),
                        getString(R.string.ids_turn_on),
                        getString(R.string.ids_cancel),
                        {
                            val panelIntent =
                                Intent(Settings.Panel.ACTION_WIFI)
                            // Launched from the activity, so the result arrives in the activity
                            // under MANUAL_WIFI_IN_SETTING and not in this fragment.
                            requireActivity().startActivityForResult(
                                panelIntent,
                                MANUAL_WIFI_IN_SETTING
                            )
                        },
                        {
                            // Cancel runs the check again; while Wi-Fi stays off, the same dialog
                            // reappears.
                            startDiscovery()
                        }
                    )
                    return
                } else
                    requireContext().enableWifi()
            }
        }

        // Chuyển nội dung QR về userName, endpoint, deviceName
        val parseResultScanned = StringUtils.parseContentFromQRCode(textScanned)

        // The parsed triple holds userName, endpoint and deviceName, in that order.
        Timber.i("Scan QR result: $textScanned and userName: ${parseResultScanned.first}, endpoint ${parseResultScanned.second} , deviceName ${parseResultScanned.third}")

        // The destination receives "extra" set to false and the three parsed parts under
        // extra2_id, extra3_id and extra4_id; the receiving screen must read these exact keys.
        val bundle = bundleOf(
            "extra" to false
        )
        bundle.putString("extra2_id", parseResultScanned.first)
        bundle.putString("extra3_id", parseResultScanned.second)
        bundle.putString("extra4_id", parseResultScanned.third)

        val navController = activity?.findNavController(R.id.navHostFragment)
        // popUpTo with inclusive true removes the destination it names and everything above it:
        // homeFragment for a system app, otherwise senderFragment. As a result, Back from the
        // connect screen skips this flow.
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(
                if (requireActivity().isSystemApp()) R.id.homeFragment else R.id.senderFragment,
                true
            )
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build()
        // If the fragment has no activity, navController is null and no navigation happens.
        navController?.navigate(
            R.id.action_senderFragment_to_connectFragment,
            bundle,
            navOptions
        )
    }

    /**
     * Checks the device's location settings against a high-accuracy request. Only
     * RESOLUTION_REQUIRED is acted on, by showing the system dialog to turn location on, and its
     * result goes to the activity under LOCATION_ENABLE_REQUEST_CODE. Other status codes do
     * nothing here. setAlwaysShow(true) asks for that dialog to be shown every time it is needed.
     */
    fun enableLocationManual() {
        // Every call disconnects the previous client, then builds and connects a new one.
        googleApiClient?.disconnect()
        googleApiClient = GoogleApiClient.Builder(requireContext())
            .addApi(LocationServices.API)
            .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                override fun onConnectionSuspended(num: Int) {
                    // Reconnects after the connection is suspended; onConnected has nothing to do.
                    googleApiClient?.connect()
                }

                override fun onConnected(p0: Bundle?) {}
            })
            .addOnConnectionFailedListener { }
            .build()

        Timber.i("Enable location")

        // connect is asynchronous, and the settings check below is queued right after it.
        googleApiClient?.connect()

        var locationRequest = com.google.android.gms.location.LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // 30-second interval and 5-second fastest interval; no updates are requested, so these
            // values only describe the request for the settings check.
            interval = 30000
            fastestInterval = 5000
        }

        var builder = LocationSettingsRequest
            .Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)

        var result: PendingResult<LocationSettingsResult> = LocationServices.SettingsApi
            .checkLocationSettings(googleApiClient, builder.build())

        result.setResultCallback { result ->
            val status: Status = result.status
            when (status.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                    // Location settings are not satisfied,
                    // but this can be fixed by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        status.startResolutionForResult(requireActivity(), LOCATION_ENABLE_REQUEST_CODE)
                    } catch (e: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
            }
        }
    }

    /**
     * Restarts the camera after a match paused it; nothing in this class calls it.
     */
    fun resumeScanQRCode() {
        requireView().findViewById<CompoundBarcodeView>(R.id.scanner)?.resume()
    }

    /**
     * Full screen width in pixels minus 72dp. For example, if 72dp converts to 216 px on a 1080 px
     * wide screen, the square frame is 864 px on each side.
     */
    private fun calculateSizeForQRFrame(): Int {
        return Resources.getSystem().displayMetrics.widthPixels - convertDpToPixel(72f)
    }
}
