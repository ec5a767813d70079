package app.coupon.di;

import app.coupons.api.CouponService;
import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule;

public final class CouponRepositoryFactory implements app.factory.FactoryContract {
  /**
   * Builds the coupon service from the factory passed in.
   */
  public static CouponService provideCouponRepository(Yh.I_2 retrofitFactory) {
    return app.util.ProviderUtils.checkNotNull(HiltCouponListingModule.INSTANCE.provideCouponService(retrofitFactory));
  }
}
