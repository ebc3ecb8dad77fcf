/*
 * Hosts the receiver's navigation flow, and starts ImportUserDataService when the view model
 * signals it. The start screen is chosen from the START_THRU_NOTIFICATION extra: a notification
 * launch resumes on the restoration screen with the passed restoration info, and a fresh launch
 * waits for data and listens for the service-start signal. While resumed, the activity keeps the
 * screen on, holds Wi-Fi and partial wake locks, and watches connection state so a disconnect can
 * send the user back to cloud login. The locks survive onPause and are released only in onDestroy.
 */
package com.obritra.android.movetovsmart.ui.modules.receiver

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.PowerManager
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseActivity
import com.obritra.android.movetovsmart.base.FINISH_REQUEST_CODE
import com.obritra.android.movetovsmart.base.extensions.observeNotNull
import com.obritra.android.movetovsmart.data.models.RestorationInformationModel
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.ui.dialogs.OneButtonDialog
import com.obritra.android.movetovsmart.utils.ApplicationState

import timber.log.Timber

/**
 * Receiver activity is the main flow of the receiver that restores the transferred data
 */
class ReceiverActivity : BaseActivity() {
    /**
     * Created on the first onResume and reused afterwards; never released in onPause, so they stay
     * held while the activity is in the background.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null

    /**
     * view model
     */
    private val viewModel by lazy { createModel(ReceiverViewModel::class.java) }

    /**
     * Start import user data
     *
     */
    private fun startImportUserData() {
        // launch_by_wizard is copied from the launchInSetting preference, which defaults to false.
        val i = Intent(this, ImportUserDataService::class.java)
        i.putExtra("launch_by_wizard", prefs.getBoolean("launchInSetting", false))
        Timber.i("start import user service")
        startService(i)
    }


    /**
     * Initial navigation controller
     *
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // Set nav controller into nav host fragment
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment?
        supportFragmentManager.beginTransaction()
            .setPrimaryNavigationFragment(navHostFragment).commit()


        // Get nav controller
        val navController = findNavController(R.id.navHostFragment)
        // The graph is inflated by hand so its start destination can be changed before it is
        // assigned to the controller.
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.navigation_receiver)

        // Check started from the notification or not
        val createdFromNoti =
            intent?.extras?.getBoolean("START_THRU_NOTIFICATION") == true
        Timber.d("createdFromNoti $createdFromNoti")
        // A notification launch skips observer(), so the import service is not started a second
        // time.
        if (createdFromNoti) {
            val restoringInfo =
                intent.extras?.getParcelable<RestorationInformationModel>("RESTORATION_INFO")
            // Restoration info is handed to the view model only when the extra is present.
            restoringInfo?.also {
                viewModel.setRestorationInfo(it)
            }
            graph.setStartDestination(R.id.receiverRestorationDataFragment)
        } else {
            graph.setStartDestination(R.id.receiverWaitingDataFragment)
            // Only a fresh launch registers the service-start observer.
            observer()
        }
        navController.graph = graph
    }

    /**
     * Observer start import user data
     *
     */
    private fun observer() {
        // The reset runs before the observer is attached; each non-null emission after that starts
        // the import service.
        viewModel.resetRestoreServiceObserve()
        viewModel.startRestoreServiceObserver.observeNotNull(this) {
            Timber.d("startRestoreServiceObserver $it")
            startImportUserData()
        }
    }

    /**
     * Wifi state changed
     *
     * @param isEnabled
     */
    override fun wifiStateChanged(isEnabled: Boolean) {
        Timber.d("wifiStateChanged to $isEnabled")
    }

    /**
     * Layout res activity
     *
     * @return: layout res activity
     */
    override fun layoutRes(): Int = R.layout.activity_navigation_common


    /**
     * On create
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Core event subscription happens once per activity instance, before the navigation setup.
        viewModel.subscribeCoreEvent()
    }

    /**
     * On destroy
     *
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy")
        // Each lock is released only if held; onResume acquires only when not held, so one release
        // balances it.
        if (wifiLock != null && wifiLock!!.isHeld) {
            wifiLock?.release()
        }
        if (wakeLock != null && wakeLock!!.isHeld) {
            wakeLock?.release()
        }
    }

    /**
     * On resume of activity
     *
     */
    override fun onResume() {
        super.onResume()
        Timber.i("onResume")
        observeChanges()
        // The keep-screen-on flag is set on every resume and cleared in onPause.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
        // WIFI_MODE_FULL_HIGH_PERF keeps the Wi-Fi radio at full performance during the transfer.
        if (wifiLock == null) wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "wifilock:transfer")
        if (wifiLock?.isHeld == false) wifiLock?.acquire()

        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // A partial wake lock keeps the CPU running even after the screen turns off.
        if (wakeLock == null) wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "walelock:transfer")
        if (wakeLock?.isHeld == false) wakeLock?.acquire()

    }

    /**
     * On pause activity
     *
     */

    override fun onPause() {
        super.onPause()
        Timber.i("onPause")
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Pairs with observeChanges() in onResume, so each resume leaves exactly one state
        // observer attached.
        viewModel.applicationStateEventObserver.removeObservers(this)
    }

    /**
     * Observer state change
     *
     */
    private fun observeChanges() {
        viewModel.applicationStateEventObserver.observeNotNull(this) {
            Timber.i("Nearby connection state: $it")
            when (it) {
                ApplicationState.DISCONNECTED -> {
                    // After a successful or partial transfer, a disconnect is expected and
                    // ignored.
                    if (prefs.getBoolean("transferdSucceddOrPartial", false)) {
                        return@observeNotNull
                    }
                    OneButtonDialog.showDialog(
                        supportFragmentManager,
                        getString(R.string.ids_connection_disconnected),
                        getString(R.string.ids_connection_disconnected_desc)
                    ) {
                        // Dismissing the dialog reopens cloud login with the same launchInSetting
                        // flag and closes this activity.
                        Timber.w("Due to connection trouble --> return to home activity")
                        CloudLoginActivity.startActivity(this, prefs.getBoolean("launchInSetting", false))
                        finish()
                    }
                }
                else -> {
                    // Any state other than DISCONNECTED is only logged.
                    Timber.w("Nearby connection state: unwanted application state: ${it.value}")
                }
            }
        }
    }


    companion object {
        /**
         * Start activity for result
         *
         * @param activity
         */
        fun startActivityForResult(activity: FragmentActivity?) {
            // A null activity launches nothing; the result arrives under FINISH_REQUEST_CODE.
            activity?.let {
                it.startActivityForResult(
                    Intent(it, ReceiverActivity::class.java), FINISH_REQUEST_CODE
                )
            }
        }

        /**
         * Start activity
         *
         * @param context
         * @param restoring
         */
        fun startActivity(context: Context?, restoring: Boolean = false) {
            context?.let {
                val intent = Intent(context, ReceiverActivity::class.java)
                // NEW_TASK allows launching from a non-activity context, and CLEAR_TASK drops any
                // existing task so the receiver becomes its root.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // restoring=true makes onActivityCreated open the restoration screen instead of
                // the waiting screen.
                intent.putExtra("START_THRU_NOTIFICATION", restoring)
                context.startActivity(intent)
            }
        }
    }
}
