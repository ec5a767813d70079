package br.com.jalvirel.gastro.modules.orders.ui;

import app.factory.FactoryContract;
import dagger.internal.Preconditions;

public final class OrderViewModelKeyProvider implements FactoryContract<String> {
  /**
   * Returns the ViewModel key, built from its class name.
   */
  public static String getViewModelKey() {
    // The key derives from the class name string, so both change together.
    return Preconditions.checkNotNullFromProvides(OrderViewModelClassName.getViewModelClassName());
  }
}
