/*
 * Base for the app's activities. It injects preferences and a ViewModel factory, inflates the
 * subclass layout and hands control to onActivityCreated. For as long as the activity exists, it
 * forwards Wi-Fi state broadcasts to wifiStateChanged; the receiver is registered on the
 * application context at the end of onCreate and unregistered in onDestroy. The current language
 * tag is written to preferences on resume and on every configuration change, and the toolbar
 * helpers wire up the title, the menu and back navigation.
 */
package com.obritra.android.movetovsmart.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.extensions.isWifiEnabled
import com.obritra.android.movetovsmart.base.extensions.languageTag
import com.obritra.android.movetovsmart.base.viewmodel.ViewModelProviders
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference
import dagger.android.AndroidInjection
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class BaseActivity : DaggerAppCompatActivity(),
    FragmentManager.OnBackStackChangedListener {

    @Inject
    lateinit var prefs: ETSharedPreference

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var wifiStateBroadcastReceiver: BroadcastReceiver? = null

    abstract fun layoutRes(): Int
    abstract fun onActivityCreated(savedInstanceState: Bundle?)
    abstract fun wifiStateChanged(isEnabled: Boolean)

    override fun onBackStackChanged() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are ready before super
        // restores any saved fragments.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        try {
            // A layout id of zero or below skips setContentView, which leaves the subclass to set
            // its own content.
            layoutRes().takeIf { layoutRes -> layoutRes > 0 }?.let { layoutRes ->
                setContentView(layoutRes)
            }
            onActivityCreated(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        registerWifiStateReceiver()
    }

    override fun onResume() {
        super.onResume()
        prefs.set("app_language_tag", languageTag())
    }

    override fun onDestroy() {
        // The receiver is registered on the application context, which outlives the activity, so
        // it is removed here. The field is then cleared so the anonymous receiver, which holds
        // this activity, is no longer referenced.
        wifiStateBroadcastReceiver?.let { applicationContext.unregisterReceiver(it) }
        wifiStateBroadcastReceiver = null
        super.onDestroy()
    }

    fun setupToolbar(
        title: String,
        menuId: Int? = null,
        hideNavigation: Boolean = false,
        onMenuItemClick: ((MenuItem) -> Unit)? = null
    ) {
        // Does nothing when the layout has no view with the id toolbar. A custom title view inside
        // the toolbar takes the title in preference to the toolbar's own title.
        findViewById<Toolbar>(R.id.toolbar)?.let {
            if (hideNavigation) {
                it.navigationIcon = null
            }
            if (it.findViewById<TextView>(R.id.toolbarTitle) != null) {
                it.findViewById<TextView>(R.id.toolbarTitle)?.text = title
            } else {
                it.title = title
            }
            it.setNavigationOnClickListener { onBackPressed() }
            menuId?.let { id ->
                it.inflateMenu(id)
                onMenuItemClick?.let { clickHandler ->
                    it.setOnMenuItemClickListener {
                        clickHandler(it)
                        true
                    }
                }
            }
        }
    }

    fun setupToolbar(
        resId: Int,
        menuId: Int? = null,
        hideNavigation: Boolean = false,
        onMenuItemClick: ((MenuItem) -> Unit)? = null
    ) = setupToolbar(title = getString(resId), menuId, hideNavigation, onMenuItemClick)

    /**
     * Register wifi state receiver
     */
    private fun registerWifiStateReceiver() {
        wifiStateBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                context?.let {
                    when (intent?.action) {
                        WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                            // Reports the enabled state read from the context, not from the
                            // intent's extras.
                            wifiStateChanged(context.isWifiEnabled())
                        }
                    }
                }
            }
        }

        applicationContext.registerReceiver(
            wifiStateBroadcastReceiver,
            IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        prefs.set("app_language_tag", languageTag())
    }

    fun <T : BaseViewModel> createModel(clazz: Class<T>) = ViewModelProviders.of(
        this,
        viewModelFactory
    ).get(clazz)
}
