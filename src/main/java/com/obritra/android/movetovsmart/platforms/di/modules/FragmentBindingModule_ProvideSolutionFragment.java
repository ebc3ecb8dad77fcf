/*
 * Lets dagger.android inject SolutionFragment: it declares a subcomponent for that fragment and
 * binds its factory into the class-keyed injector map.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.SolutionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of any component that includes this module, so
 * its factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentBindingModule_ProvideSolutionFragment.SolutionFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ProvideSolutionFragment {

    private FragmentBindingModule_ProvideSolutionFragment() {
    }

    /**
     * Keyed by SolutionFragment.class in the multibound injector map consulted when injecting that
     * fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(SolutionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SolutionFragmentSubcomponent.Factory factory);

    @PerFragment
    @Subcomponent
    public interface SolutionFragmentSubcomponent extends AndroidInjector<SolutionFragment> {
        /**
         * Stays empty because AndroidInjector.Factory already declares create for the fragment,
         * and Dagger generates the implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SolutionFragment> {

        }
    }
}
