package app.coupon.data;

import liveactivity.LiveActivityServiceProvider;

public final class CouponDataSourceProvider implements app.factory.FactoryContract {
  public static LiveActivityServiceProvider provideDataSource() {
    // Returns the module's service provider, passed through ProviderUtils.checkNotNull.
    return app.util.ProviderUtils.checkNotNull(LiveActivityModule.module.getServiceProvider());
  }
}
