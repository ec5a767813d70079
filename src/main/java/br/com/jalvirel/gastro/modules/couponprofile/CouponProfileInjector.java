package br.com.jalvirel.gastro.modules.couponprofile;

/**
 * Whatever generatedComponent() returns for this activity must implement this type, because injectOnce casts to it.
 */
public interface CouponProfileInjector {
  void inject(CouponProfileActivity couponProfileActivity);
}
