/*
 * Derives an AppConfig from a ConfigStore via the provideRemoteConfigFeatureChecker method of the
 * AppModule. CartCheckoutFactory, CartSyncFactory and OrdersCoordinatorFactory take this
 * AppConfig.
 */
package app.di3;

import common.AppConfig;
import app.factory.FactoryContract;
import app.remoteconfig.ConfigStore;
import app.util.ProviderUtils;

public final class StoreLocatorFactory implements FactoryContract {
  public static AppConfig provide(AppModule appModule, ConfigStore configStore) {
    return ProviderUtils.checkNotNull(appModule.provideRemoteConfigFeatureChecker(configStore));
  }
}
