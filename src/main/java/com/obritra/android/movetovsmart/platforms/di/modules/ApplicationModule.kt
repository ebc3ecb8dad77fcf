/*
 * Exposes the Application as a Context qualified by ForApplication, and pulls ViewModelModule's
 * bindings into the root component.
 */
package com.obritra.android.movetovsmart.platforms.di.modules

import android.app.Application
import android.content.Context

import com.obritra.android.movetovsmart.dagger.annotations.ForApplication

import dagger.Module
import dagger.Provides

@Module(includes = [ViewModelModule::class])
class ApplicationModule {
    /**
     * Unscoped, yet every call returns the single Application bound by the builder.
     */
    @Provides
    @ForApplication
    fun providesApplicationContext(application: Application): Context {
        return application
    }
}
