/*
 * Makes HelpActivity injectable through dagger.android. Its class key is bound to a subcomponent
 * factory, and that subcomponent carries FragmentBindingModule so the help screen's fragments can
 * resolve their own injectors.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.dagger.scopes.PerActivity;
import com.obritra.android.movetovsmart.ui.modules.help.HelpActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_GetHelpActivity.HelpActivitySubcomponent.class)
public abstract class ActivityBindingModule_GetHelpActivity {

    private ActivityBindingModule_GetHelpActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(HelpActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HelpActivitySubcomponent.Factory factory);

    @PerActivity
    @Subcomponent(modules = {FragmentBindingModule.class})
    public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {
        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HelpActivity> {
        }
    }
}
