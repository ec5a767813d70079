package app.coupon.data;

import liveactivity.LiveActivityServiceProvider;

public final class CouponDataSourceProvider implements Wg.a_2 {
  public static LiveActivityServiceProvider provideDataSource() {
    // Returns the module's service provider, passed through Xf.b_2.d.
    return Xf.b_2.d(LiveActivityModule.module.getServiceProvider());
  }
}
