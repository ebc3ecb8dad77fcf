/*
 * Adds CloudLoginActivity to dagger.android's injector map through a dedicated subcomponent.
 * Injecting the activity goes through that subcomponent's factory, and because the subcomponent
 * installs FragmentBindingModule, fragments hosted by this activity can be injected too.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerActivity;
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_GetCloudLoginActivity.CloudLoginActivitySubcomponent.class)
public abstract class ActivityBindingModule_GetCloudLoginActivity {

    private ActivityBindingModule_GetCloudLoginActivity() {
    }

    /**
     * The map key is CloudLoginActivity.class, so the dispatcher finds this factory by the runtime
     * class of the activity.
     */
    @Binds
    @IntoMap
    @ClassKey(CloudLoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CloudLoginActivitySubcomponent.Factory factory);

    @PerActivity
    @Subcomponent(modules = {FragmentBindingModule.class})
    public interface CloudLoginActivitySubcomponent extends AndroidInjector<CloudLoginActivity> {
        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CloudLoginActivity> {
        }
    }
}
