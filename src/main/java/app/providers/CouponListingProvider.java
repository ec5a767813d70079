/*
 * A static factory that returns the RemoteCompany and CouponCompany mapper from
 * CouponListingModule.Providers after ProviderUtils.checkNotNull; it needs no arguments.
 */
package app.providers;

import app.util.ProviderUtils;
import coupons.CouponCompany;
import app.factory.FactoryContract;
import mapper.Mapper;
import company.remote.RemoteCompany;

public final class CouponListingProvider implements FactoryContract {
  public static Mapper<RemoteCompany, CouponCompany> getInstance() {
    return ProviderUtils.checkNotNull(CouponListingModule.Providers.provideRemoteCompanyMapper());
  }
}
