/*
 * Supplies one ETSharedPreference per AppComponent, built from the Application bound in the
 * component builder. The Singleton annotation caches it after the first request.
 */
package com.obritra.android.movetovsmart.platforms.di.modules

import android.app.Application

import com.obritra.android.movetovsmart.data.storage.ETSharedPreference

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ETDatabaseModule {

    @Provides
    @Singleton
    fun providePreference(app: Application): ETSharedPreference {
        return ETSharedPreference(app)
    }
}
