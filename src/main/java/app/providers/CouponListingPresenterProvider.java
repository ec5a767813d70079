/*
 * A static factory for the mapper typed over RemoteCompaniesForCouponResponse and
 * FetchResult.CompaniesLoaded, which CouponListingModule.Providers builds from two caller-supplied
 * mappers: the RemoteCompany mapper that CouponListingProvider returns and the RemoteCoupon mapper
 * that OrderProvider returns.
 */
package app.providers;

import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.FetchCouponCompaniesUseCase;
import app.util.ProviderUtils;
import coupons.CouponCompany;
import coupons.CouponItem;
import app.factory.FactoryContract;
import mapper.Mapper;
import company.remote.RemoteCompany;
import company.remote.RemoteCoupon;
import company.remote.RemoteCompaniesForCouponResponse;

public final class CouponListingPresenterProvider implements FactoryContract {
  public static Mapper<RemoteCompaniesForCouponResponse, FetchCouponCompaniesUseCase.FetchResult.CompaniesLoaded> getInstance(
      Mapper<RemoteCompany, CouponCompany> couponCompanyMapper,
      Mapper<RemoteCoupon, CouponItem> couponItemMapper) {
    // The company mapper goes first and the coupon-item mapper second, matching the parameter
    // order of provideCompaniesLoadedMapper.
    return ProviderUtils.checkNotNull(
        CouponListingModule.Providers.provideCompaniesLoadedMapper(couponCompanyMapper, couponItemMapper));
  }
}
