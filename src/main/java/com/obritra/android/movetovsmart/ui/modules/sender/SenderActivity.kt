/*
 * Runs the sender side of a transfer. It loads the sender navigation graph starting at the
 * prepare-data screen and keeps the CPU awake and the Wi-Fi radio in high-performance mode. It
 * also reacts to connection states coming from SenderViewModel. The view model subscribes to core
 * events once in onCreate, but the activity observes them only between onResume and onPause.
 * Permission and settings results go to the first child fragment of the nav host.
 */
package com.obritra.android.movetovsmart.ui.modules.sender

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
import com.obritra.android.movetovsmart.base.MANUAL_PERMISSION_IN_SETTING
import com.obritra.android.movetovsmart.base.OVERALL_PERMISSION_REQUEST_CODE
import com.obritra.android.movetovsmart.base.extensions.observeNotNull
import com.obritra.android.movetovsmart.base.extensions.transferdSucceddOrPartial
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.ui.dialogs.OneButtonDialog
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderPrepareDataFragment
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderRequestMorePermissionFragment
import com.obritra.android.movetovsmart.utils.ApplicationState
import timber.log.Timber

class SenderActivity : BaseActivity() {
  companion object {
    fun startActivity(context: Context?) {
      context?.startActivity(Intent(context, SenderActivity::class.java))
    }

    /**
     * Starts with FINISH_REQUEST_CODE, so the caller receives this activity's result in its own
     * onActivityResult.
     */
    fun startActivityForResult(activity: FragmentActivity?) {
      activity?.startActivityForResult(
        Intent(activity, SenderActivity::class.java),
        FINISH_REQUEST_CODE
      )
    }
  }

  private val viewModel by lazy {
    createModel(SenderViewModel::class.java)
  }

  private var wifiLock: WifiManager.WifiLock? = null
  private var wakeLock: PowerManager.WakeLock? = null

  override fun layoutRes(): Int = R.layout.activity_navigation_common

  /**
   * Makes the nav host the primary navigation fragment, then inflates the sender graph and changes
   * its start destination to senderPrepareData before assigning it. The change must come first
   * because assigning a graph navigates to its start destination.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    val navController =
      (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment?)

    supportFragmentManager.beginTransaction()
      .setPrimaryNavigationFragment(navController)
      .commit()

    val navControl = findNavController(R.id.navHostFragment)

    val navInflater = navControl.navInflater

    val navGraph = navInflater.inflate(R.navigation.navigation_sender)

    navGraph.startDestination = R.id.senderPrepareData

    navControl.graph = navGraph
  }

  override fun wifiStateChanged(isEnabled: Boolean) {
    Timber.i("Wifi stated: $isEnabled")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A new session starts without the previous transfer's result.
    if (savedInstanceState == null) prefs.transferdSucceddOrPartial = false
    // Runs once per activity instance, while the observer that handles the resulting events is
    // attached on every resume.
    viewModel.subscribeCoreEvent()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Both locks outlive pause and are released only here, and only while held, because releasing
    // an unheld lock throws.
    if (wifiLock?.isHeld == true) {
      wifiLock?.release()
    }

    if (wakeLock?.isHeld == true) {
      wakeLock?.release()
    }
  }

  override fun onResume() {
    super.onResume()
    Timber.i("onResume")
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    // Registers a new observer on each resume, and onPause removes it again so that registrations
    // do not pile up.
    observeChanges()

    // Keeps the Wi-Fi radio in high-performance mode, out of power saving, while the screen is on
    // or off. The lock is taken on resume unless it is already held.
    if (wifiLock?.isHeld != true) {
      wifiLock =
        (getSystemService(Context.WIFI_SERVICE) as WifiManager).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "wifilock:transfer")
      wifiLock?.acquire()
    }

    // A partial wake lock keeps the CPU running with the screen off. It is acquired without a
    // timeout, so it stays held until onDestroy.
    if (wakeLock?.isHeld != true) {
      wakeLock = (getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
        PowerManager.PARTIAL_WAKE_LOCK,
        "walelock:transfer"
      )
      wakeLock?.acquire()
    }
  }

  override fun onPause() {
    super.onPause()
    Timber.i("onPause")
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    // Removes every observer owned by this activity, which undoes the registration made in
    // observeChanges.
    viewModel.coreHandlerEventObserver.removeObservers(this)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    when (requestCode) {
      OVERALL_PERMISSION_REQUEST_CODE -> {
        Timber.i("Manual permission result")
        // Only the first child of the nav host is checked. Only a SenderPrepareDataFragment
        // reacts, by retrying its permission request.
        val fragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.get(0)

        if (fragment is SenderPrepareDataFragment) {
          fragment.requestRequiresPermission()
        }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    Timber.i("HHH onActivityResult $requestCode")
    when (requestCode) {
      MANUAL_PERMISSION_IN_SETTING -> {
        Timber.i("Manual permission result")
        val fragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.get(0)

        // After a return from settings, the prepare screen retries its permission check and the
        // extra-permission screen moves on to the prepare screen. Other fragments are left alone.
        when (fragment) {
          is SenderPrepareDataFragment -> {
            fragment.requestRequiresPermission()
          }
          is SenderRequestMorePermissionFragment -> {
            fragment.gotoPrepareDataFragment()
          }
        }
      }

      else -> {
        Timber.w("unwanted result code: $requestCode")
      }
    }
  }

  private fun observeChanges() {
    viewModel.coreHandlerEventObserver.observeNotNull(this) {
      Timber.i("Nearby connection state: $it")
      when (it) {
        // A disconnect always cancels the backup job. The dialog appears only while the stored
        // transferdSucceddOrPartial preference is false, and onCreate sets it to false for a new
        // session.
        ApplicationState.DISCONNECTED -> {
          viewModel.cancelBackupJob()
          if (!prefs.getBoolean("transferdSucceddOrPartial", false)) {
            OneButtonDialog.showDialog(
              supportFragmentManager,
              getString(R.string.ids_connection_disconnected),
              getString(R.string.ids_connection_disconnected_desc),
              {
                Timber.w("Due to connection trouble --> return to home activity")
                // Confirming the dialog opens CloudLoginActivity with the stored launchInSetting
                // flag and closes this activity.
                CloudLoginActivity.startActivity(this@SenderActivity, prefs.getBoolean("launchInSetting", false))
                finish()
              }
            )
          }
        }
        else -> {
          // All other states are only logged.
          Timber.w("Nearby connection state: unwanted application state: ${it?.value}")
        }
      }
    }
  }
}
