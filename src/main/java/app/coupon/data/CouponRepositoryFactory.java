/*
 * Builds a manager for the caller's service provider through the LiveActivityModule singleton;
 * checkNotNullFromProvides throws when the module yields null, so callers never receive null.
 */
package app.coupon.data;

import liveactivity.LiveActivityManager;
import liveactivity.LiveActivityServiceProvider;
import dagger.internal.Preconditions;

public final class CouponRepositoryFactory implements app.factory.FactoryContract {
  public static LiveActivityManager createRepository(LiveActivityServiceProvider serviceProvider) {
    // Delegates creation to LiveActivityModule for the given service provider.
    return Preconditions.checkNotNullFromProvides(LiveActivityModule.INSTANCE.createManager(serviceProvider));
  }
}
