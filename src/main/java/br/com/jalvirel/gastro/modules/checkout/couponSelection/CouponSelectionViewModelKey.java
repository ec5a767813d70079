/*
 * Returns one constant string that CouponSelectionViewModelKeyProvider passes on as the view-model
 * key.
 */
package br.com.jalvirel.gastro.modules.checkout.couponSelection;

public final class CouponSelectionViewModelKey {
  public static String getViewModelName() {
    return "br.com.jalvirel.gastro.modules.checkout.couponSelection.CouponSelectionViewModel";
  }
}
