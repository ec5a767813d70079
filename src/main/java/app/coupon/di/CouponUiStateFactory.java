/*
 * Supplies the mapper that turns a coupon-fetch failure into a UI error value. It is taken from
 * the coupon-listing module with no inputs and is checked to be non-null before it is returned.
 */
package app.coupon.di;
import dagger.internal.Preconditions;

import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule;
import br.com.jalvirel.gastro.modules.coupon.listing.domain.FetchCouponsUseCase;
import br.com.jalvirel.gastro.modules.coupon.listing.ui.UiCouponsError;
import mapper.Mapper;

public final class CouponUiStateFactory implements app.factory.FactoryContract {
  public static Mapper<FetchCouponsUseCase.FetchResult.Failure, UiCouponsError> provideCouponViewMapper(
      ) {
    return Preconditions.checkNotNullFromProvides(HiltCouponListingModule.INSTANCE.provideCouponViewMapper());
  }
}
