package app.coupon.di;

import app.coupon3.Coupon2;
import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule;
import coupon.remote.RemoteCoupon;
import mapper.Mapper;

public final class CouponStateFactory implements app.factory.FactoryContract {
  /**
   * Each call builds a new remote coupon mapper from the listing module.
   */
  public static Mapper<RemoteCoupon, Coupon2> provideCouponState() {
    return Preconditions.checkNotNullFromProvides(HiltCouponListingModule.INSTANCE.provideRemoteCouponMapper());
  }
}
