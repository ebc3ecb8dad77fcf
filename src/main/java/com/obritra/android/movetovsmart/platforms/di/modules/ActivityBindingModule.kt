/*
 * Registers injectors for five activities. Each generated subcomponent is a child of AppComponent,
 * carries the PerActivity annotation and installs FragmentBindingModule, so any of these
 * activities can inject any fragment listed there. An activity receives nothing unless it asks for
 * injection at runtime, conventionally through AndroidInjection.inject before super.onCreate.
 */
package com.obritra.android.movetovsmart.platforms.di.modules

import com.obritra.android.movetovsmart.dagger.scopes.PerActivity
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.ui.modules.aboutus.AboutUsActivity
import com.obritra.android.movetovsmart.ui.modules.help.HelpActivity
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverActivity
import com.obritra.android.movetovsmart.ui.modules.sender.SenderActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBindingModule {
    /**
     * Lookup is keyed by the returned class, so the method name is never used, and a subclass of
     * SenderActivity would find no injector.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [FragmentBindingModule::class])
    abstract fun getSenderActivity(): SenderActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [FragmentBindingModule::class])
    abstract fun getReceiverActivity(): ReceiverActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [FragmentBindingModule::class])
    abstract fun getHelpActivity(): HelpActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [FragmentBindingModule::class])
    abstract fun getCloudLoginActivity(): CloudLoginActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [FragmentBindingModule::class])
    abstract fun getAboutUsActivity(): AboutUsActivity
}
