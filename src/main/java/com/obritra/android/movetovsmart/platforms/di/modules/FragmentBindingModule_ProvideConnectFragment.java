/*
 * Registers ConnectFragment in the class-keyed injector map. The fragment is injected by its own
 * @PerFragment subcomponent, whose factory is reached through FragmentBindingModule in the
 * enclosing activity's subcomponent.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ConnectFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindingModule_ProvideConnectFragment.ConnectFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ProvideConnectFragment {

    private FragmentBindingModule_ProvideConnectFragment() {
    }

    /**
     * Keying by ConnectFragment.class means the dispatcher selects this factory from the
     * fragment's runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(ConnectFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ConnectFragmentSubcomponent.Factory factory);

    /**
     * No modules are listed, so all bindings come from the parent activity subcomponent.
     */
    @PerFragment
    @Subcomponent
    public interface ConnectFragmentSubcomponent extends AndroidInjector<ConnectFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConnectFragment> {

        }
    }
}
