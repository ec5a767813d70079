package app.providers;

import checks.ProviderUtils;
import coupons.CouponCompany;
import inject.FactoryContract;
import mapping.Mapper;
import company.remote.RemoteCompany;

public final class CouponListingProvider implements FactoryContract {
  /**
   * Nothing is cached here; each call goes back to the module's provider.
   */
  public static Mapper<RemoteCompany, CouponCompany> getInstance() {
    return ProviderUtils.checkNotNull(CouponListingModule.Providers.provideRemoteCompanyMapper());
  }
}
