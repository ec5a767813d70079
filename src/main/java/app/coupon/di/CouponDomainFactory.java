/*
 * Builds the coupon-fetching use case from three inputs: the shared dependencies, the coupons API
 * and the mapper from a remote response to the loaded result. All three are handed straight to the
 * coupon-listing module.
 */
package app.coupon.di;
import dagger.internal.Preconditions;

import app.coupons.api.CouponsApi;
import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies;
import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule;
import br.com.jalvirel.gastro.modules.coupon.listing.domain.FetchCouponsUseCase;
import coupon.remote.RemoteCouponsResponse;
import mapper.Mapper;

public final class CouponDomainFactory implements app.factory.FactoryContract {
  public static FetchCouponsUseCase provideFetchCouponsUseCase(LanriFenDependencies deps,
      CouponsApi service,
      Mapper<RemoteCouponsResponse, FetchCouponsUseCase.FetchResult.CouponsLoaded> mapper) {
    // A null result from the module throws NullPointerException here, so it never reaches the code
    // that asked for it.
    return Preconditions.checkNotNullFromProvides(HiltCouponListingModule.INSTANCE.provideFetchCouponsUseCase(deps, service, mapper));
  }
}
