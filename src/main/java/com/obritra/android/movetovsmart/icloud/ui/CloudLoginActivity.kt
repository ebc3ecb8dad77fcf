/*
 * Hosts the home navigation graph and picks its first screen from how the app was started: the
 * wizard extra first, then system-app status, else the permission intro. From onCreate to
 * onDestroy it listens to HomeViewModel core events and to EventBus. A CONNECTING or CONNECTED
 * event from the USB link marks prefs as launched by PC and opens the PC screen. Permission and
 * activity results go, by type, to the fragment the nav host holds. The brightness extension turns
 * the window to full and later restores the saved level.
 */
package com.obritra.android.movetovsmart.icloud.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseActivity
import com.obritra.android.movetovsmart.base.FINISH_REQUEST_CODE
import com.obritra.android.movetovsmart.base.LAUNCH_BY_WIZARD
import com.obritra.android.movetovsmart.base.LOCATION_ENABLE_REQUEST_CODE
import com.obritra.android.movetovsmart.base.MANUAL_PERMISSION_IN_SETTING
import com.obritra.android.movetovsmart.base.MANUAL_WIFI_IN_SETTING
import com.obritra.android.movetovsmart.base.OVERALL_PERMISSION_REQUEST_CODE
import com.obritra.android.movetovsmart.base.extensions.alreadyLaunched
import com.obritra.android.movetovsmart.base.extensions.brightnessLevel
import com.obritra.android.movetovsmart.base.extensions.isSystemApp
import com.obritra.android.movetovsmart.base.extensions.launchByWizard
import com.obritra.android.movetovsmart.base.extensions.launchedByPC
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference
import com.obritra.android.movetovsmart.ui.modules.home.HomeViewModel
import com.obritra.android.movetovsmart.ui.modules.home.fragment.PermissionFragment
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ScanQRCodeFragment
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.DeviceProfileUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * The app's home: hosts the home navigation graph (receiving QR, setup-wizard screen, permission
 * intro, sending QR scanner, connecting screen and the PC screen).
 */
class CloudLoginActivity : BaseActivity() {
    companion object {
        /**
         * Starts the home afresh in a new task; the caller finishes itself afterwards.
         */
        fun startActivity(context: Context, launchByWizard: Boolean) {
            val intent = Intent(context, CloudLoginActivity::class.java)
            // NEW_TASK lets a non-activity context start it, and CLEAR_TASK removes every activity
            // already in the task, so the home is left alone in its task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(LAUNCH_BY_WIZARD, launchByWizard)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the model is first built when onCreate subscribes it to core events, and that same
     * instance is unsubscribed in onDestroy.
     */
    private val homeViewModel by lazy { createModel(HomeViewModel::class.java) }

    override fun layoutRes(): Int = R.layout.activity_navigation_common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeViewModel.subscribeCoreEvent()
        // EventBus registration needs at least one @Subscribe method, which onMessageEvent
        // provides.
        EventBus.getDefault().register(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The setup wizard starts the home with the extra; every other start clears the wizard mode.
        prefs.launchByWizard = intent.getBooleanExtra(LAUNCH_BY_WIZARD, false)
        prefs.alreadyLaunched = true
        DeviceProfileUtils.setPrefs(prefs)

        // The primary navigation fragment receives system back presses; the cast gives null if no
        // fragment has that id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment?
        supportFragmentManager.beginTransaction()
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()

        val navController = findNavController(R.id.navHostFragment)
        // The start destination is replaced before the graph is set, so the graph's own start is
        // never used. The when takes its first true branch: a wizard launch on a system app still
        // opens wizardFragment.
        val navGraph = navController.navInflater.inflate(R.navigation.navigation_home)
        navGraph.startDestination = when {
            prefs.launchByWizard -> R.id.wizardFragment
            isSystemApp() -> R.id.homeFragment
            else -> R.id.permissionFragment
        }
        navController.graph = navGraph
    }

    override fun onDestroy() {
        // Undoes onCreate's subscriptions in reverse order, before super, so no further event
        // reaches this activity.
        EventBus.getDefault().unregister(this)
        homeViewModel.unSubscribeCoreEvent()
        super.onDestroy()
    }

    override fun wifiStateChanged(isEnabled: Boolean) {
        // Wi-Fi changes are only logged on the home.
        Timber.i("Wifi stated: $isEnabled")
    }

    /**
     * The USB link's events: the PC's BONJOUR (CONNECTING) or profile request (CONNECTED) moves the
     * home to the PC screen, which then takes the PC's commands itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
        Timber.d("onMessageEvent $event")
        // With EventBus's default event inheritance, an Any subscriber gets every posted event;
        // only the three ApplicationState values are acted on and the rest are just logged.
        when (event) {
            ApplicationState.CONNECTING, ApplicationState.CONNECTED -> {
                prefs.launchedByPC = true
                val navController = findNavController(R.id.navHostFragment)
                // Keeps repeated CONNECTING and CONNECTED events from stacking more copies of the
                // PC screen on the back stack.
                if (navController.currentDestination?.id != R.id.connectedPCFragment) {
                    navController.navigate(R.id.connectedPCFragment)
                }
            }
            // Only clears the flag; the screen shown stays as it is.
            ApplicationState.DISCONNECTED -> prefs.launchedByPC = false
        }
    }

    /**
     * First fragment in the nav host's child manager, or null when the host is missing or holds
     * none.
     */
    private fun currentFragment() =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.firstOrNull()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the overall permission request is forwarded, and only to the two fragment types
        // that check permissions; any other fragment ignores it.
        if (requestCode == OVERALL_PERMISSION_REQUEST_CODE) {
            when (val fragment = currentFragment()) {
                is ScanQRCodeFragment -> fragment.requestRequiresPermission()
                is PermissionFragment -> fragment.requestRequiresPermission()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.i("onActivityResult $requestCode $resultCode")
        val fragment = currentFragment()
        when (requestCode) {
            // The sending or receiving activity ended the flow for the setup wizard.
            FINISH_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK is passed on to the starter before the home finishes; any other result
                // code leaves the home open.
                setResult(Activity.RESULT_OK)
                finish()
            }
            // Back from location or Wi-Fi settings, only the QR scanner restarts discovery; for
            // any other fragment the safe cast gives null and nothing runs.
            LOCATION_ENABLE_REQUEST_CODE, MANUAL_WIFI_IN_SETTING -> (fragment as? ScanQRCodeFragment)?.startDiscovery()
            // Re-runs the same permission check as after onRequestPermissionsResult.
            MANUAL_PERMISSION_IN_SETTING -> when (fragment) {
                is ScanQRCodeFragment -> fragment.requestRequiresPermission()
                is PermissionFragment -> fragment.requestRequiresPermission()
            }
        }
    }
}

/**
 * Full brightness while a QR is shown to be scanned; false brings back the level saved before.
 */
fun Activity.setMaxBrightness(max: Boolean, prefs: ETSharedPreference) {
    // The attributes are changed on a local reference and assigned back at the end, because the
    // window applies them only on that assignment.
    val attributes = window.attributes
    if (max) {
        // The system brightness is saved first so the false branch can restore it. If the setting
        // cannot be read, the level saved before is kept.
        prefs.brightnessLevel =
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, prefs.brightnessLevel)
        attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
    } else {
        // The saved level is on SCREEN_BRIGHTNESS's 0 to 255 scale: for example, 128 gives 128 /
        // 255f, about 0.50, for the window.
        attributes.screenBrightness = prefs.brightnessLevel / 255f
    }
    window.attributes = attributes
}
