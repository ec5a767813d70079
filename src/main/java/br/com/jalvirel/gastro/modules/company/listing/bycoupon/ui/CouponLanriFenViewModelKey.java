package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui;

import app.factory.FactoryContract;

import app.util.ProviderUtils;

/**
 * Supplies the view-model key by passing the name from CouponLanriFenViewModelName through
 * ProviderUtils.checkNotNull before returning it.
 */
public final class CouponLanriFenViewModelKey implements FactoryContract {
  public static String viewModelKey() {
    return ProviderUtils.checkNotNull(CouponLanriFenViewModelName.viewModelName());
  }
}
