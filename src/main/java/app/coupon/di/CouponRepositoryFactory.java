package app.coupon.di;

import app.coupons.api.CouponService;
import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule;

public final class CouponRepositoryFactory implements Wg.a_2 {
  /**
   * Builds the coupon service from the factory passed in.
   */
  public static CouponService provideCouponRepository(Yh.I_2 retrofitFactory) {
    return Xf.b_2.d(HiltCouponListingModule.INSTANCE.provideCouponService(retrofitFactory));
  }
}
