/*
 * Lets AboutUsFragment be injected through dagger.android. The fragment's class key maps to the
 * factory of a fragment-scoped subcomponent, which is reachable from any activity subcomponent
 * that installs FragmentBindingModule.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerFragment;
import com.obritra.android.movetovsmart.ui.modules.aboutus.fragments.AboutUsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindingModule_ProvideAboutUsFragment.AboutUsFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ProvideAboutUsFragment {

    private FragmentBindingModule_ProvideAboutUsFragment() {
    }

    /**
     * This map entry is what the fragment's injector lookup resolves by class.
     */
    @Binds
    @IntoMap
    @ClassKey(AboutUsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AboutUsFragmentSubcomponent.Factory factory);

    /**
     * The subcomponent installs no modules, so it injects only what the parent activity graph
     * provides.
     */
    @PerFragment
    @Subcomponent
    public interface AboutUsFragmentSubcomponent extends AndroidInjector<AboutUsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutUsFragment> {

        }
    }
}
