/*
 * Turns a Retrofit instance into the coupons API through the coupon-listing module, and rejects a
 * null result with a NullPointerException.
 */
package app.coupon.di;

import app.coupons.api.CouponsApi;
import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class CouponRepositoryFactory implements app.factory.FactoryContract {
  public static CouponsApi provideCouponService(Retrofit retrofitFactory) {
    return Preconditions.checkNotNullFromProvides(HiltCouponListingModule.INSTANCE.provideCouponService(retrofitFactory));
  }
}
