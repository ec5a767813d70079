/*
 * Supplies the mapper from remote coupons to coupon items; it takes no inputs and throws
 * NullPointerException if the module returns null.
 */
package app.coupon.di;
import dagger.internal.Preconditions;

import coupons.CouponItem;
import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule;
import coupon.remote.RemoteCoupon;
import mapper.Mapper;

public final class CouponStateFactory implements app.factory.FactoryContract {
  public static Mapper<RemoteCoupon, CouponItem> provideRemoteCouponMapper() {
    return Preconditions.checkNotNullFromProvides(HiltCouponListingModule.INSTANCE.provideRemoteCouponMapper());
  }
}
