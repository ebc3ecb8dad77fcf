/*
 * Creates HomeViewModel objects for Dagger. The Application and ETSharedPreference providers are
 * held unresolved and are read on each get(). newInstance then passes the values straight to the
 * constructor. create() builds the factory without touching either provider.
 */
package com.obritra.android.movetovsmart.ui.modules.home;

import android.app.Application;

import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ETSharedPreference> prefsProvider;

  public HomeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ETSharedPreference> prefsProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public HomeViewModel get() {
    // Both providers are queried at this point, in constructor order: application, then prefs.
    return newInstance(applicationProvider.get(), prefsProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ETSharedPreference> prefsProvider) {
    return new HomeViewModel_Factory(applicationProvider, prefsProvider);
  }

  public static HomeViewModel newInstance(Application application, ETSharedPreference prefs) {
    return new HomeViewModel(application, prefs);
  }
}
