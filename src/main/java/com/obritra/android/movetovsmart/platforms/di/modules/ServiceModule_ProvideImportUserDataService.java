/*
 * Puts ImportUserDataService's injector factory into dagger.android's class-keyed injector map.
 * The nested subcomponent's factory builds the AndroidInjector that injects the service. The class
 * is abstract with a private constructor, so it only holds binding declarations.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import com.obritra.android.movetovsmart.ui.modules.receiver.ImportUserDataService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceModule_ProvideImportUserDataService.ImportUserDataServiceSubcomponent.class)
public abstract class ServiceModule_ProvideImportUserDataService {
    private ServiceModule_ProvideImportUserDataService() {
    }

    /**
     * Dagger supplies the Factory declared below as the map value, so the service is injected
     * through that subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(ImportUserDataService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ImportUserDataServiceSubcomponent.Factory builder);

    @Subcomponent
    public interface ImportUserDataServiceSubcomponent extends AndroidInjector<ImportUserDataService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ImportUserDataService> {
        }
    }
}
