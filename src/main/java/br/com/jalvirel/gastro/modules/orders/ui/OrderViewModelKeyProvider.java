package br.com.jalvirel.gastro.modules.orders.ui;

import dagger.internal.Preconditions;

public final class OrderViewModelKeyProvider implements Wg.a_2 {
  /**
   * Returns the ViewModel key, built from its class name.
   */
  public static String getViewModelKey() {
    // The key derives from the class name string, so both change together.
    return Preconditions.checkNotNullFromProvides(OrderViewModelClassName.getViewModelClassName());
  }
}
