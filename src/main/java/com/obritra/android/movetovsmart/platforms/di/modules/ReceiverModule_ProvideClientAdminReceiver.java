/*
 * Puts SuwBroadcastReceiver's injector factory into the class-keyed map that dagger.android looks
 * up. An AndroidInjector from the nested subcomponent then fills the receiver's injected members.
 * The abstract class has a private constructor, so it only declares bindings.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.utils.SuwBroadcastReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReceiverModule_ProvideClientAdminReceiver.SuwBroadcastReceiverSubcomponent.class)
public abstract class ReceiverModule_ProvideClientAdminReceiver {
    private ReceiverModule_ProvideClientAdminReceiver() {
    }

    /**
     * The subcomponent's factory becomes the map value under the receiver's class key. Dagger
     * rejects the graph if two bindings use the same key.
     */
    @Binds
    @IntoMap
    @ClassKey(SuwBroadcastReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SuwBroadcastReceiverSubcomponent.Factory builder);

    @Subcomponent
    public interface SuwBroadcastReceiverSubcomponent extends AndroidInjector<SuwBroadcastReceiver> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SuwBroadcastReceiver> {
        }
    }
}
