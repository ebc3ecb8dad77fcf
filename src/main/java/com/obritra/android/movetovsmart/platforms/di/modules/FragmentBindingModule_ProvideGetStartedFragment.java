/*
 * Registers HomeFragment with dagger.android. Its class key is bound to the factory of a
 * @PerFragment subcomponent, which is created under an activity subcomponent that installs
 * FragmentBindingModule and uses that activity's bindings.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindingModule_ProvideGetStartedFragment.HomeFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ProvideGetStartedFragment {

    private FragmentBindingModule_ProvideGetStartedFragment() {
    }

    /**
     * The key is HomeFragment.class, so injection is dispatched from the fragment's runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HomeFragmentSubcomponent.Factory factory);

    /**
     * With no modules listed, HomeFragment's dependencies must come from the parent graph.
     */
    @PerFragment
    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeFragment> {

        }
    }
}
