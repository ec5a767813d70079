/*
 * Builds a CouponCountConfigSource from the ConfigStore through
 * HomeModules.HomeModuleFactory.createFeatureConfig and returns it after
 * ProviderUtils.checkNotNull.
 */
package app.di3;

import app.coupon4.CouponCountConfigSource;
import app.factory.FactoryContract;
import app.remoteconfig.ConfigStore;
import app.util.ProviderUtils;

public final class ClientCacheFactory implements FactoryContract {
  public static CouponCountConfigSource provide(ConfigStore configStore) {
    return ProviderUtils.checkNotNull(HomeModules.HomeModuleFactory.createFeatureConfig(configStore));
  }
}
