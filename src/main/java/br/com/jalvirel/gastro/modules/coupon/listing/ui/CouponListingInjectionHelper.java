/*
 * Writes the supplied dependencies object straight into the activity's dependencies field, with no
 * null check, so that field must be reachable from this package.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui;

import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies;

public final class CouponListingInjectionHelper {
  public static void injectDependencies(CouponListingActivity couponListingActivity,
      LanriFenDependencies dependencies) {
    couponListingActivity.dependencies = dependencies;
  }
}
