/*
 * Gets the mapper from coupon items to UI coupons, which the coupon-listing module builds from an
 * Android Context, and rejects a null result.
 */
package app.coupon.di;
import dagger.internal.Preconditions;

import android.content.Context;
import coupons.CouponItem;
import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule;
import mapper.Mapper;

public final class CouponServiceFactory implements app.factory.FactoryContract {
  public static Mapper<CouponItem, coupon.Coupon> provideCouponUiMapper(Context context) {
    return Preconditions.checkNotNullFromProvides(HiltCouponListingModule.INSTANCE.provideCouponUiMapper(context));
  }
}
