package br.com.jalvirel.gastro.modules.coupon.listing.ui;

/**
 * Whatever generatedComponent() returns for this activity must implement this type, because injectOnce casts to it.
 */
public interface CouponListingInjector {
  void inject(CouponListingActivity couponListingActivity);
}
