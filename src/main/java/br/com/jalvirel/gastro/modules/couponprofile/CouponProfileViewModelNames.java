/*
 * Returns the coupon profile view model's fully qualified class name as a constant key.
 */
package br.com.jalvirel.gastro.modules.couponprofile;

public final class CouponProfileViewModelNames {
  public static String getViewModelName() {
    return "br.com.jalvirel.gastro.modules.couponprofile.CouponProfileViewModel";
  }
}
