/*
 * Returns the fully qualified class name of the coupons view model as a constant key.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui;

public final class CouponsViewModelNames {
  public static String getViewModelName() {
    return "br.com.jalvirel.gastro.modules.coupon.listing.ui.CouponsViewModel";
  }
}
