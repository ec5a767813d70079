/*
 * Supplies a ConfigStore by calling the coupon-listing module's provideUserPreferences with the
 * shared dependencies, and throws NullPointerException if that call returns null.
 */
package app.coupon.di;

import app.remoteconfig.ConfigStore;
import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies;
import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule;
import dagger.internal.Preconditions;

public final class CouponCacheFactory implements app.factory.FactoryContract {
  public static ConfigStore provideCouponCache(LanriFenDependencies deps) {
    return Preconditions.checkNotNullFromProvides(HiltCouponListingModule.INSTANCE.provideUserPreferences(deps));
  }
}
