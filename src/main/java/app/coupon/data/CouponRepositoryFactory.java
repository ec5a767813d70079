package app.coupon.data;

import liveactivity.LiveActivityManager;
import liveactivity.LiveActivityServiceProvider;

public final class CouponRepositoryFactory implements Wg.a_2 {
  public static LiveActivityManager createRepository(LiveActivityServiceProvider serviceProvider) {
    // Delegates creation to LiveActivityModule.module for the given service provider.
    return Xf.b_2.d(LiveActivityModule.module.createManager(serviceProvider));
  }
}
