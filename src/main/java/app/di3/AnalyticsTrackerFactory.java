/*
 * Derives a VariantProvider from the ConfigStore through
 * AnalyticsModule.INSTANCE.provideRemoteConfigAnalytics. The same ConfigStore type also feeds
 * ActionButtonFactory, AnalyticsClientFactory and several other factories.
 */
package app.di3;

import app.analytics3.VariantProvider;
import app.factory.FactoryContract;
import app.remoteconfig.ConfigStore;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.AnalyticsModule;

public final class AnalyticsTrackerFactory implements FactoryContract {
  public static VariantProvider provide(ConfigStore configStore) {
    return ProviderUtils.checkNotNull(AnalyticsModule.INSTANCE.provideRemoteConfigAnalytics(configStore));
  }
}
