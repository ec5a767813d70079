package br.com.jalvirel.gastro.modules.orders.ui;

import Xf.b_2;

public final class OrderViewModelKeyProvider implements Wg.a_2 {
  /**
   * Returns the ViewModel key, built from its class name.
   */
  public static String getViewModelKey() {
    // The key derives from the class name string, so both change together.
    return b_2.d(OrderViewModelClassName.getViewModelClassName());
  }
}
