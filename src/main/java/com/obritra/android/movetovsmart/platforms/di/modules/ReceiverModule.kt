/*
 * Gives SuwBroadcastReceiver an unscoped injector in AppComponent. The receiver must request
 * injection itself, typically in onReceive.
 */
package com.obritra.android.movetovsmart.platforms.di.modules

import com.obritra.android.movetovsmart.utils.SuwBroadcastReceiver

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ReceiverModule {
    @ContributesAndroidInjector
    abstract fun provideClientAdminReceiver(): SuwBroadcastReceiver
}
