/*
 * Builds the mapper from a remote coupons response to the loaded-coupons result around a
 * per-coupon mapper that the caller passes in. The caller therefore chooses how each single coupon
 * is converted, and a null result from the module throws NullPointerException.
 */
package app.coupon.di;
import dagger.internal.Preconditions;

import coupons.CouponItem;
import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule;
import br.com.jalvirel.gastro.modules.coupon.listing.domain.FetchCouponsUseCase;
import coupon.remote.RemoteCoupon;
import coupon.remote.RemoteCouponsResponse;
import mapper.Mapper;

public final class CouponUseCaseFactory implements app.factory.FactoryContract {
  public static Mapper<RemoteCouponsResponse, FetchCouponsUseCase.FetchResult.CouponsLoaded> provideResponseToDomainMapper(
      Mapper<RemoteCoupon, CouponItem> couponMapper) {
    return Preconditions.checkNotNullFromProvides(HiltCouponListingModule.INSTANCE.provideResponseToDomainMapper(couponMapper));
  }
}
