/*
 * A static factory that returns the RemoteCoupon and CouponItem mapper from
 * CouponListingModule.Providers after ProviderUtils.checkNotNull, with no arguments.
 */
package app.providers;

import app.util.ProviderUtils;
import coupons.CouponItem;
import app.factory.FactoryContract;
import mapper.Mapper;
import company.remote.RemoteCoupon;

public final class OrderProvider implements FactoryContract {
  public static Mapper<RemoteCoupon, CouponItem> getInstance() {
    return ProviderUtils.checkNotNull(CouponListingModule.Providers.provideRemoteCouponMapper());
  }
}
