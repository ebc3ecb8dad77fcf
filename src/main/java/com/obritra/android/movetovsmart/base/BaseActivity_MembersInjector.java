/*
 * A Dagger members injector that fills the injectable fields of a BaseActivity from three
 * providers. injectMembers sets the Android injector first, through DaggerAppCompatActivity's own
 * injector, and then sets prefs and the ViewModel factory. The static injectPrefs and
 * injectViewModelFactory helpers assign one field directly, so generated component code can set
 * each field on its own. They write the activity's non-private fields, so this class has to stay
 * in BaseActivity's package.
 */
package com.obritra.android.movetovsmart.base;

import androidx.lifecycle.ViewModelProvider;

import com.obritra.android.movetovsmart.data.storage.ETSharedPreference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ETSharedPreference> prefsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ETSharedPreference> prefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Builds a new injector around the given providers. The providers are not called until
   * injectMembers runs.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ETSharedPreference> prefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, prefsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each call asks every provider for a value through get(). Whether activities share one prefs
    // or factory instance therefore depends on how that binding is scoped, not on this class.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPrefs(BaseActivity instance, ETSharedPreference prefs) {
    instance.prefs = prefs;
  }

  public static void injectViewModelFactory(BaseActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
