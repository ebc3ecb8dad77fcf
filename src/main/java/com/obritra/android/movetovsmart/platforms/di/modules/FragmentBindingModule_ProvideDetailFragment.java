/*
 * Adds DetailFragment to dagger.android's injector map. Its class key resolves to a factory for a
 * fragment-scoped subcomponent, which inherits bindings from the activity subcomponent that
 * installs FragmentBindingModule.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerFragment;
import com.obritra.android.movetovsmart.ui.modules.help.fragments.DetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindingModule_ProvideDetailFragment.DetailFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ProvideDetailFragment {

    private FragmentBindingModule_ProvideDetailFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DetailFragmentSubcomponent.Factory factory);

    /**
     * The subcomponent declares no modules of its own.
     */
    @PerFragment
    @Subcomponent
    public interface DetailFragmentSubcomponent extends AndroidInjector<DetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetailFragment> {

        }
    }
}
