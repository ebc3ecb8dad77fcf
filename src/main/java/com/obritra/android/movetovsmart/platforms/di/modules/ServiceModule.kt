/*
 * Gives ImportUserDataService an unscoped injector in AppComponent, applied only when the service
 * requests injection, usually in onCreate.
 */
package com.obritra.android.movetovsmart.platforms.di.modules

import com.obritra.android.movetovsmart.ui.modules.receiver.ImportUserDataService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceModule {
    @ContributesAndroidInjector
    abstract fun provideImportUserDataService(): ImportUserDataService
}
