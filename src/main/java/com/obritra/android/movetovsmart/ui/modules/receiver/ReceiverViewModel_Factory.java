/*
 * Dagger factory for ReceiverViewModel, which has no dependencies. create() always returns one
 * shared factory held in a lazily loaded holder class. Each get() builds a new view model.
 */
package com.obritra.android.movetovsmart.ui.modules.receiver;

import dagger.internal.Factory;

public final class ReceiverViewModel_Factory implements Factory<ReceiverViewModel> {
  @Override
  public ReceiverViewModel get() {
    return newInstance();
  }

  public static ReceiverViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReceiverViewModel newInstance() {
    return new ReceiverViewModel();
  }

  /**
   * The holder class loads on the first create() call, so the shared instance is made only then.
   */
  private static final class InstanceHolder {
    private static final ReceiverViewModel_Factory INSTANCE = new ReceiverViewModel_Factory();
  }
}
