/*
 * Builds ETViewModelFactory objects for Dagger from a map that links each ViewModel class to the
 * Provider that creates it. get() reads the map from the held provider and passes it to
 * newInstance, which calls the constructor. create() only wraps the provider.
 */
package com.obritra.android.movetovsmart.platforms.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ETViewModelFactory_Factory implements Factory<ETViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ETViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ETViewModelFactory get() {
    // The map is asked for on every get() call, not once when this factory is built.
    return newInstance(creatorsProvider.get());
  }

  public static ETViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ETViewModelFactory_Factory(creatorsProvider);
  }

  public static ETViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ETViewModelFactory(creators);
  }
}
