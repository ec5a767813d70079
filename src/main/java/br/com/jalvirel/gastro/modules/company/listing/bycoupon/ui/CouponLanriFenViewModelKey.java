package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui;

import factories.FactoryContract;

import preconditions.ProviderUtils;

public final class CouponLanriFenViewModelKey implements FactoryContract {
  /**
   * The key is exactly the view model's class name string.
   */
  public static String viewModelKey() {
    return ProviderUtils.checkNotNull(CouponLanriFenViewModelName.viewModelName());
  }
}
