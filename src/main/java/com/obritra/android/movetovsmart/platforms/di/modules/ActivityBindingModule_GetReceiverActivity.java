/*
 * Binds ReceiverActivity into dagger.android's class-keyed injector map. A subcomponent that
 * installs FragmentBindingModule performs the injection, so fragments hosted by ReceiverActivity
 * can be injected through the same subcomponent.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerActivity;
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_GetReceiverActivity.ReceiverActivitySubcomponent.class)
public abstract class ActivityBindingModule_GetReceiverActivity {

    private ActivityBindingModule_GetReceiverActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ReceiverActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ReceiverActivitySubcomponent.Factory factory);

    @PerActivity
    @Subcomponent(modules = {FragmentBindingModule.class})
    public interface ReceiverActivitySubcomponent extends AndroidInjector<ReceiverActivity> {
        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReceiverActivity> {
        }
    }
}
