/*
 * Returns the AnalyticsTracker that the coupon-listing module's provideDispatchers builds from the
 * shared dependencies, and rejects null with a NullPointerException.
 */
package app.coupon.di;

import app.analytics3.AnalyticsTracker;
import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies;
import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule;
import dagger.internal.Preconditions;

public final class LanriFenServiceFactory implements app.factory.FactoryContract {
  public static AnalyticsTracker provideLanriFenService(LanriFenDependencies deps) {
    return Preconditions.checkNotNullFromProvides(HiltCouponListingModule.INSTANCE.provideDispatchers(deps));
  }
}
