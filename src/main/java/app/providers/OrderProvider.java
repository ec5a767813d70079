package app.providers;

import checks.ProviderUtils;
import coupons.CouponItem;
import inject.FactoryContract;
import mapping.Mapper;
import company.remote.RemoteCoupon;

public final class OrderProvider implements FactoryContract {
  /**
   * Nothing is cached here; each call goes back to the module's provider.
   */
  public static Mapper<RemoteCoupon, CouponItem> getInstance() {
    return ProviderUtils.checkNotNull(CouponListingModule.Providers.provideRemoteCouponMapper());
  }
}
