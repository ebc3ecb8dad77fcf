/*
 * Binds ETViewModelFactory as the ViewModelProvider.Factory and adds four ViewModels to a
 * multibound map keyed by the class named in ViewModelKey. Code that asks for that map can create
 * each ViewModel through its provider. Because ApplicationModule includes this module, these
 * bindings live in AppComponent.
 */
package com.obritra.android.movetovsmart.platforms.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obritra.android.movetovsmart.dagger.annotations.ViewModelKey
import com.obritra.android.movetovsmart.platforms.viewmodel.ETViewModelFactory
import com.obritra.android.movetovsmart.ui.modules.home.ConnectedPCViewModel
import com.obritra.android.movetovsmart.ui.modules.home.HomeViewModel
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverViewModel
import com.obritra.android.movetovsmart.ui.modules.sender.SenderViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {
    /**
     * Binds only creates an alias, so ETViewModelFactory must itself be injectable, for instance
     * through an Inject constructor, or the build fails.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ETViewModelFactory): ViewModelProvider.Factory

    /**
     * Unscoped, so each provider call builds a new SenderViewModel. Two map entries with the same
     * key fail the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SenderViewModel::class)
    abstract fun bindSenderViewModel(viewmodel: SenderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReceiverViewModel::class)
    abstract fun bindReceiverViewModel(viewmodel: ReceiverViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindGetHomeViewModel(viewmodel: HomeViewModel): ViewModel


    /**
     * A new ViewModel needs its own entry here with a distinct key, and a constructor Dagger can
     * inject.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ConnectedPCViewModel::class)
    abstract fun bindConnectedPCViewModel(viewmodel: ConnectedPCViewModel): ViewModel

}
