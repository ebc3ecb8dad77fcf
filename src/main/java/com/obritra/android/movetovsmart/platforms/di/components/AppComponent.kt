/*
 * Builds the application-wide Dagger graph. The builder binds the Application instance, and the
 * listed modules add app-level providers plus injectors for activities, fragments, a receiver and
 * a service. The finished component then injects the application object. getComponent is where it
 * is assembled, and application must be set before build(), because Dagger's build() throws when a
 * bound instance is left unset.
 */
package com.obritra.android.movetovsmart.platforms.di.components

import android.app.Application

import com.obritra.android.movetovsmart.EasyTransferApp
import com.obritra.android.movetovsmart.platforms.di.modules.ActivityBindingModule
import com.obritra.android.movetovsmart.platforms.di.modules.ApplicationModule
import com.obritra.android.movetovsmart.platforms.di.modules.ETDatabaseModule
import com.obritra.android.movetovsmart.platforms.di.modules.ReceiverModule
import com.obritra.android.movetovsmart.platforms.di.modules.ServiceModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import dagger.android.support.DaggerApplication

import javax.inject.Singleton

/**
 * The Singleton scope here is what lets ETDatabaseModule's Singleton provider cache its object,
 * one per instance of this component.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ActivityBindingModule::class,
        ApplicationModule::class,
        ReceiverModule::class,
        ServiceModule::class,
        ETDatabaseModule::class]
)
/**
 * Each activity, receiver and service injector declared in the modules becomes a child of this
 * component, so they all share its Singleton bindings.
 */
interface AppComponent : AndroidInjector<DaggerApplication> {


    fun inject(app: EasyTransferApp)

    override fun inject(instance: DaggerApplication?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun etDatabaseModule(module: ETDatabaseModule): Builder

        fun build(): AppComponent
    }

    companion object {
        fun getComponent(app: EasyTransferApp): AppComponent {
            // Passing ETDatabaseModule is optional, since it has a no-argument constructor that
            // Dagger could call itself.
            return DaggerAppComponent.builder()
                .application(app)
                .etDatabaseModule(ETDatabaseModule())
                .build()
        }
    }
}
