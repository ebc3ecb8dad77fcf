/*
 * Makes HelpFragment injectable by mapping its class key to a fragment-scoped subcomponent
 * factory. It is reachable from activity subcomponents that install FragmentBindingModule, and its
 * dependencies come from their bindings.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.HelpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindingModule_ProvideHelpFragment.HelpFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ProvideHelpFragment {

    private FragmentBindingModule_ProvideHelpFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(HelpFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HelpFragmentSubcomponent.Factory factory);

    /**
     * A new subcomponent is created for each injected HelpFragment, and it declares no modules.
     */
    @PerFragment
    @Subcomponent
    public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HelpFragment> {

        }
    }
}
