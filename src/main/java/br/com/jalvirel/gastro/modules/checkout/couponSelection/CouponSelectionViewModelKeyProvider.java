package br.com.jalvirel.gastro.modules.checkout.couponSelection;

import dagger.internal.Preconditions;

public final class CouponSelectionViewModelKeyProvider implements Wg.a_2 {
  public static String getViewModelKey() {
    // Derived from CouponSelectionViewModelKey's name, so changing that name changes this key.
    return Preconditions.checkNotNullFromProvides(CouponSelectionViewModelKey.getViewModelName());
  }
}
