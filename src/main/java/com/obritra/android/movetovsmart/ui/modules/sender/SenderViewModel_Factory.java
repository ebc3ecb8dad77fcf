/*
 * Dagger factory for the dependency-free SenderViewModel. create() hands out one shared factory
 * from a lazily loaded holder. Every get() or newInstance() call returns a fresh view model.
 */
package com.obritra.android.movetovsmart.ui.modules.sender;

import dagger.internal.Factory;

public final class SenderViewModel_Factory implements Factory<SenderViewModel> {
  @Override
  public SenderViewModel get() {
    return newInstance();
  }

  public static SenderViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SenderViewModel newInstance() {
    return new SenderViewModel();
  }

  private static final class InstanceHolder {
    private static final SenderViewModel_Factory INSTANCE = new SenderViewModel_Factory();
  }
}
