/*
 * Lets dagger-android inject ReceiverWaitingDataFragment: each injection creates a subcomponent
 * through the factory bound below, with the fragment inside, and fills the fragment's injected
 * members.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverWaitingDataFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listed here, the subcomponent becomes a child of any component that installs this module, which
 * also makes its Factory available.
 */
@dagger.Module(subcomponents = FragmentBindingModule_ProvideReceiverWaitingFragment.ReceiverWaitingDataFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ProvideReceiverWaitingFragment {

    /**
     * The module holds only abstract bindings, so Dagger never creates an instance of it.
     */
    private FragmentBindingModule_ProvideReceiverWaitingFragment() {
    }

    /**
     * Keyed by ReceiverWaitingDataFragment.class in the multibound injector map consulted when
     * injecting that fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(ReceiverWaitingDataFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ReceiverWaitingDataFragmentSubcomponent.Factory factory);

    @PerFragment
    @Subcomponent
    public interface ReceiverWaitingDataFragmentSubcomponent extends AndroidInjector<ReceiverWaitingDataFragment> {
        /**
         * The inherited create binds the fragment instance into the new subcomponent, so nothing
         * more is declared here.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReceiverWaitingDataFragment> {

        }
    }
}
