package app.coupon.di;

import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies;
import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule;

public final class LanriFenDependencyFactory implements app.factory.FactoryContract {
  /**
   * Returns the object the module's provideRetrofit builds from deps.
   */
  public static Yh.I_2 provideLanriFenDependency(LanriFenDependencies deps) {
    return app.util.ProviderUtils.checkNotNull(HiltCouponListingModule.INSTANCE.provideRetrofit(deps));
  }
}
