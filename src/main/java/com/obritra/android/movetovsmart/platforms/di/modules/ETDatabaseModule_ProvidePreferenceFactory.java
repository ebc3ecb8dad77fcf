/*
 * Supplies ETSharedPreference to the dependency graph. Each call to get takes the Application from
 * appProvider and delegates construction to ETDatabaseModule.providePreference; this class keeps
 * no instance of its own.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import android.app.Application;

import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ETDatabaseModule_ProvidePreferenceFactory implements Factory<ETSharedPreference> {
    private final ETDatabaseModule module;

    private final Provider<Application> appProvider;

    public ETDatabaseModule_ProvidePreferenceFactory(
            ETDatabaseModule module, Provider<Application> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public ETSharedPreference get() {
        return providePreference(module, appProvider.get());
    }

    /**
     * Only the module and provider are stored here; the preference object is built only when get
     * is called.
     */
    public static ETDatabaseModule_ProvidePreferenceFactory create(
            ETDatabaseModule module, Provider<Application> appProvider) {
        return new ETDatabaseModule_ProvidePreferenceFactory(module, appProvider);
    }

    /**
     * A null result from the module method makes checkNotNullFromProvides throw, so a null
     * preference cannot be injected.
     */
    public static ETSharedPreference providePreference(ETDatabaseModule instance, Application app) {
        return Preconditions.checkNotNullFromProvides(instance.providePreference(app));
    }
}
