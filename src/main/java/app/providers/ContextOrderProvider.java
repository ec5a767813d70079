/*
 * A static factory that returns the Mapper typed over CouponItem and Coupon, built by
 * CouponListingModule.Providers from a Context and checked by ProviderUtils.checkNotNull.
 */
package app.providers;

import android.content.Context;

import app.util.ProviderUtils;
import coupon.Coupon;
import coupons.CouponItem;
import app.factory.FactoryContract;
import mapper.Mapper;

public final class ContextOrderProvider implements FactoryContract {
  public static Mapper<CouponItem, Coupon> getInstance(Context context) {
    return ProviderUtils.checkNotNull(CouponListingModule.Providers.provideCouponUiMapper(context));
  }
}
