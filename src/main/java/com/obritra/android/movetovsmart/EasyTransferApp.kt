/*
 * Sets up the application process. MultiDex is installed when the base context attaches, and
 * Dagger builds the app component lazily the first time the injector asks for it. onCreate then
 * configures logging and the default event bus before it initializes CoreHandler and Constants
 * with this context.
 */
package com.obritra.android.movetovsmart

import android.content.Context
import androidx.multidex.MultiDex
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.platforms.di.components.AppComponent
import com.obritra.android.movetovsmart.platforms.timber.ETDebugTree
import com.obritra.android.movetovsmart.utils.Constants
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class EasyTransferApp : DaggerApplication() {
    /**
     * Built once, on the first call to applicationInjector, which DaggerApplication makes during
     * super.onCreate.
     */
    private val appComponent: AppComponent by lazy {
        AppComponent.getComponent(this)
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = appComponent

    override fun onCreate() {
        super.onCreate()
        initConfigs()
        CoreHandler.initialize(this)
        Constants.initialize(this)
    }

    private fun initConfigs() {
        Timber.plant(ETDebugTree(ETDebugTree.ETDebugLogLevel.UI))
        EventBus.builder()
            .addIndex(ETEventBusIndex())
            .installDefaultEventBus()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        Timber.d("onTerminate")
    }
}
