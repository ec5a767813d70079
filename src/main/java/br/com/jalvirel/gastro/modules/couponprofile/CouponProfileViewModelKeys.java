package br.com.jalvirel.gastro.modules.couponprofile;

import dagger.internal.Preconditions;

public final class CouponProfileViewModelKeys implements Wg.a_2 {
  public static String getViewModelKey() {
    // The key is derived from the name string, so editing that string changes the key.
    return Preconditions.checkNotNullFromProvides(CouponProfileViewModelNames.getViewModelName());
  }
}
