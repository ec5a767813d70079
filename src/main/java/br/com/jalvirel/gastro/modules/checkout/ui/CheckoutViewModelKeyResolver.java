/*
 * Takes a coupon state and returns null for every input.
 */
package br.com.jalvirel.gastro.modules.checkout.ui;

public final class CheckoutViewModelKeyResolver {
  public static String resolveViewModelKey(CheckoutState.CouponState couponState) {
    return null;
  }
}
