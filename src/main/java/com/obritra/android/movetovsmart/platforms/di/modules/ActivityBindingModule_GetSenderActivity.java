/*
 * Registers SenderActivity for dagger.android injection. The activity's class key points to a
 * factory for a scoped subcomponent, and that subcomponent includes FragmentBindingModule so
 * fragments inside SenderActivity can also be injected.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerActivity;
import com.obritra.android.movetovsmart.ui.modules.sender.SenderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_GetSenderActivity.SenderActivitySubcomponent.class)
public abstract class ActivityBindingModule_GetSenderActivity {

    private ActivityBindingModule_GetSenderActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SenderActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SenderActivitySubcomponent.Factory factory);

    @PerActivity
    @Subcomponent(modules = {FragmentBindingModule.class})
    public interface SenderActivitySubcomponent extends AndroidInjector<SenderActivity> {
        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SenderActivity> {
        }
    }
}
