/*
 * CouponSelectionActivityBase casts its generated component to this type, so the component must
 * implement it.
 */
package br.com.jalvirel.gastro.modules.checkout.couponSelection;

public interface CouponSelectionInjector {
  void inject(CouponSelectionActivity activity);
}
