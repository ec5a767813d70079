/*
 * Provides the coupon profile view model's key, throwing NullPointerException if the name source
 * returns null.
 */
package br.com.jalvirel.gastro.modules.couponprofile;

import dagger.internal.Preconditions;

public final class CouponProfileViewModelKeys implements app.factory.FactoryContract {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CouponProfileViewModelNames.getViewModelName());
  }
}
