/*
 * Lets dagger-android inject SenderRequestMorePermissionFragment: each injection creates a
 * subcomponent through the factory bound below, with the fragment inside, and fills the fragment's
 * injected members.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderRequestMorePermissionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listed here, the subcomponent becomes a child of any component that installs this module, which
 * also makes its Factory available.
 */
@dagger.Module(subcomponents = FragmentBindingModule_ProvideSenderRequestMorePermission.SenderRequestMorePermissionFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ProvideSenderRequestMorePermission {

    /**
     * The module holds only abstract bindings, so Dagger never creates an instance of it.
     */
    private FragmentBindingModule_ProvideSenderRequestMorePermission() {
    }

    /**
     * Keyed by SenderRequestMorePermissionFragment.class in the multibound injector map consulted
     * when injecting that fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(SenderRequestMorePermissionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SenderRequestMorePermissionFragmentSubcomponent.Factory factory);

    /**
     * Bindings with this scope are kept once per subcomponent, so once per injected fragment.
     */
    @PerFragment
    @Subcomponent
    public interface SenderRequestMorePermissionFragmentSubcomponent extends AndroidInjector<SenderRequestMorePermissionFragment> {
        /**
         * The inherited create binds the fragment instance into the new subcomponent, so nothing
         * more is declared here.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SenderRequestMorePermissionFragment> {

        }
    }
}
