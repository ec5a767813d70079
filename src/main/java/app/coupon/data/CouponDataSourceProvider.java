/*
 * Exposes, through one static method, the service provider held by the LiveActivityModule
 * singleton, so a null value throws rather than reaching callers.
 */
package app.coupon.data;

import liveactivity.LiveActivityServiceProvider;
import dagger.internal.Preconditions;

public final class CouponDataSourceProvider implements app.factory.FactoryContract {
  public static LiveActivityServiceProvider provideDataSource() {
    // Returns the module's service provider, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(LiveActivityModule.INSTANCE.getServiceProvider());
  }
}
