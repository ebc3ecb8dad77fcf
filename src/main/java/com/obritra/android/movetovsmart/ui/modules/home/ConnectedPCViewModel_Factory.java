/*
 * Dagger factory that makes a ConnectedPCViewModel from an Application and an ETSharedPreference.
 * create() only stores the two providers. Each get() resolves both at call time and hands them to
 * newInstance, which calls the constructor directly. Code that already holds the values can call
 * newInstance itself.
 */
package com.obritra.android.movetovsmart.ui.modules.home;

import android.app.Application;

import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectedPCViewModel_Factory implements Factory<ConnectedPCViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ETSharedPreference> prefsProvider;

  public ConnectedPCViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<ETSharedPreference> prefsProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ConnectedPCViewModel get() {
    // Arguments follow the constructor order: application first, then prefs.
    return newInstance(applicationProvider.get(), prefsProvider.get());
  }

  public static ConnectedPCViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ETSharedPreference> prefsProvider) {
    return new ConnectedPCViewModel_Factory(applicationProvider, prefsProvider);
  }

  public static ConnectedPCViewModel newInstance(Application application,
      ETSharedPreference prefs) {
    return new ConnectedPCViewModel(application, prefs);
  }
}
