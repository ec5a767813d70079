/*
 * A static factory for the mapper typed over FetchCouponCompaniesUseCase.FetchResult.Failure and
 * UiCompaniesError, taken from CouponListingModule.Providers.provideFailureMapper with no inputs
 * and passed through ProviderUtils.checkNotNull.
 */
package app.providers;

import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.FetchCouponCompaniesUseCase;
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.UiCompaniesError;
import app.util.ProviderUtils;
import app.factory.FactoryContract;
import mapper.Mapper;

public final class CouponListingViewProvider implements FactoryContract {
  public static Mapper<FetchCouponCompaniesUseCase.FetchResult.Failure, UiCompaniesError> getInstance(
      ) {
    return ProviderUtils.checkNotNull(CouponListingModule.Providers.provideFailureMapper());
  }
}
