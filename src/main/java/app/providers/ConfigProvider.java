/*
 * A static factory that obtains the coupon company API from CouponListingModule.Providers using
 * the given ModulesRetrofit, then checks it with ProviderUtils.checkNotNull.
 */
package app.providers;

import app.coupon7.CouponCompanyApi;
import app.util.ProviderUtils;
import app.factory.FactoryContract;
import app.network.ModulesRetrofit;

public final class ConfigProvider implements FactoryContract {
  public static CouponCompanyApi getInstance(ModulesRetrofit retrofit) {
    return ProviderUtils.checkNotNull(CouponListingModule.Providers.provideCouponCompanyApi(retrofit));
  }
}
