/*
 * Gives WizardFragment its dagger.android injector through a child subcomponent, whose factory is
 * bound by the fragment's class.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerFragment;
import com.obritra.android.movetovsmart.ui.modules.home.fragment.WizardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindingModule_ProvideWizardFragment.WizardFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ProvideWizardFragment {

    /**
     * The private constructor keeps the module from being instantiated, since Dagger only reads
     * its abstract binding.
     */
    private FragmentBindingModule_ProvideWizardFragment() {
    }

    /**
     * Keyed by WizardFragment.class in the multibound injector map consulted when injecting that
     * fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(WizardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WizardFragmentSubcomponent.Factory factory);

    @PerFragment
    @Subcomponent
    public interface WizardFragmentSubcomponent extends AndroidInjector<WizardFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WizardFragment> {

        }
    }
}
