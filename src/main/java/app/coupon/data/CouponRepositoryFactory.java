package app.coupon.data;

import liveactivity.LiveActivityManager;
import liveactivity.LiveActivityServiceProvider;

public final class CouponRepositoryFactory implements app.factory.FactoryContract {
  public static LiveActivityManager createRepository(LiveActivityServiceProvider serviceProvider) {
    // Delegates creation to LiveActivityModule.module for the given service provider.
    return app.util.ProviderUtils.checkNotNull(LiveActivityModule.module.createManager(serviceProvider));
  }
}
