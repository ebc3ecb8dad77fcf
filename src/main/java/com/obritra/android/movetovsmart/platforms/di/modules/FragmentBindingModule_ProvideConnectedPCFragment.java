/*
 * Makes ConnectedPCFragment injectable by binding its class key to a subcomponent factory. The
 * fragment-scoped subcomponent hangs below whichever activity subcomponent includes
 * FragmentBindingModule and draws its dependencies from there.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ConnectedPCFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindingModule_ProvideConnectedPCFragment.ConnectedPCFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ProvideConnectedPCFragment {

    private FragmentBindingModule_ProvideConnectedPCFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ConnectedPCFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ConnectedPCFragmentSubcomponent.Factory factory);

    @PerFragment
    @Subcomponent
    public interface ConnectedPCFragmentSubcomponent extends AndroidInjector<ConnectedPCFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConnectedPCFragment> {

        }
    }
}
