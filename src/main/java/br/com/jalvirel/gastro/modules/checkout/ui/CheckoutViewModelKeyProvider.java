package br.com.jalvirel.gastro.modules.checkout.ui;

import dagger.internal.Preconditions;

public final class CheckoutViewModelKeyProvider implements Wg.a_2 {
  public static String getViewModelKey() {
    // Derived from CheckoutViewModelKey's name, so changing that name changes this key.
    return Preconditions.checkNotNullFromProvides(CheckoutViewModelKey.getViewModelName());
  }
}
