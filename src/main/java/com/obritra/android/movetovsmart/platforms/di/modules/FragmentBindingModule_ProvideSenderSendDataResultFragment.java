/*
 * Lets dagger-android inject SenderSendDataResultFragment: each injection creates a subcomponent
 * through the factory bound below, with the fragment inside, and fills the fragment's injected
 * members.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerFragment;
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderSendDataResultFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listed here, the subcomponent becomes a child of any component that installs this module, which
 * also makes its Factory available.
 */
@dagger.Module(subcomponents = FragmentBindingModule_ProvideSenderSendDataResultFragment.SenderSendDataResultFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ProvideSenderSendDataResultFragment {

    /**
     * The module holds only abstract bindings, so Dagger never creates an instance of it.
     */
    private FragmentBindingModule_ProvideSenderSendDataResultFragment() {
    }

    /**
     * Keyed by SenderSendDataResultFragment.class in the multibound injector map consulted when
     * injecting that fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(SenderSendDataResultFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SenderSendDataResultFragmentSubcomponent.Factory factory);

    @PerFragment
    @Subcomponent
    public interface SenderSendDataResultFragmentSubcomponent extends AndroidInjector<SenderSendDataResultFragment> {
        /**
         * The inherited create binds the fragment instance into the new subcomponent, so nothing
         * more is declared here.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SenderSendDataResultFragment> {

        }
    }
}
