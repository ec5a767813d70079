package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui;

/**
 * Returns the fully qualified CompaniesFromCouponViewModel class name, which
 * CouponLanriFenViewModelKey uses as its key string.
 */
public final class CouponLanriFenViewModelName {
  public static String viewModelName() {
    return "br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.CompaniesFromCouponViewModel";
  }
}
