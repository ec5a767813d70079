/*
 * Declares the one method that injects a CouponLanriFenActivity's dependencies.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui;

public interface CouponLanriFenComponent {
  void inject(CouponLanriFenActivity companyListActivity);
}
