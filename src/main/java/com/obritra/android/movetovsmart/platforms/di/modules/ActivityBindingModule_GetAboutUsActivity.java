/*
 * Registers AboutUsActivity with dagger.android's injector map. The activity's class key maps to
 * the factory of a subcomponent that injects one AboutUsActivity and installs
 * FragmentBindingModule, so that activity's fragments can be injected through it.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerActivity;
import com.obritra.android.movetovsmart.ui.modules.aboutus.AboutUsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_GetAboutUsActivity.AboutUsActivitySubcomponent.class)
public abstract class ActivityBindingModule_GetAboutUsActivity {

    private ActivityBindingModule_GetAboutUsActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(AboutUsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AboutUsActivitySubcomponent.Factory factory);

    @PerActivity
    @Subcomponent(modules = {FragmentBindingModule.class})
    public interface AboutUsActivitySubcomponent extends AndroidInjector<AboutUsActivity> {
        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutUsActivity> {
        }
    }
}
