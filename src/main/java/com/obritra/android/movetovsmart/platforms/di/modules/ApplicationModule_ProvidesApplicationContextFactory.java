/*
 * Supplies the application Context to the dependency graph. Each call to get fetches the
 * Application from its provider and passes it to ApplicationModule.providesApplicationContext;
 * nothing is cached here.
 */
package com.obritra.android.movetovsmart.platforms.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesApplicationContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    private final Provider<Application> applicationProvider;

    public ApplicationModule_ProvidesApplicationContextFactory(
            ApplicationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return providesApplicationContext(module, applicationProvider.get());
    }

    /**
     * create and the constructor are equivalent; neither one calls the provider until get runs.
     */
    public static ApplicationModule_ProvidesApplicationContextFactory create(
            ApplicationModule module, Provider<Application> applicationProvider) {
        return new ApplicationModule_ProvidesApplicationContextFactory(module, applicationProvider);
    }

    /**
     * get uses this static path; checkNotNullFromProvides throws if the module method returns
     * null, so consumers never receive a null Context.
     */
    public static Context providesApplicationContext(ApplicationModule instance, Application application) {
        return Preconditions.checkNotNullFromProvides(instance.providesApplicationContext(application));
    }
}
