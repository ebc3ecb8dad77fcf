/*
 * Lets dagger-android inject ReceiverDataResultFragment: each injection creates a subcomponent
 * through the factory bound below, with the fragment inside, and fills the fragment's injected
 * members.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerFragment;
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverDataResultFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listed here, the subcomponent becomes a child of any component that installs this module, which
 * also makes its Factory available.
 */
@dagger.Module(subcomponents = FragmentBindingModule_ProvideReceiverDataResultFragment.ReceiverDataResultFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ProvideReceiverDataResultFragment {

    /**
     * The module holds only abstract bindings, so Dagger never creates an instance of it.
     */
    private FragmentBindingModule_ProvideReceiverDataResultFragment() {
    }

    /**
     * Keyed by ReceiverDataResultFragment.class in the multibound injector map consulted when
     * injecting that fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(ReceiverDataResultFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ReceiverDataResultFragmentSubcomponent.Factory factory);

    @PerFragment
    @Subcomponent
    public interface ReceiverDataResultFragmentSubcomponent extends AndroidInjector<ReceiverDataResultFragment> {
        /**
         * The inherited create binds the fragment instance into the new subcomponent, so nothing
         * more is declared here.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReceiverDataResultFragment> {

        }
    }
}
