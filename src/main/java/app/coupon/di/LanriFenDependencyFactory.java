/*
 * Gets a Retrofit instance from the shared dependencies through the coupon-listing module, and
 * fails with NullPointerException if none is returned.
 */
package app.coupon.di;

import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies;
import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class LanriFenDependencyFactory implements app.factory.FactoryContract {
  public static Retrofit provideRetrofit(LanriFenDependencies deps) {
    return Preconditions.checkNotNullFromProvides(HiltCouponListingModule.INSTANCE.provideRetrofit(deps));
  }
}
