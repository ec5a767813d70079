/*
 * Builds the AttributesProvider from an AuthState, a UtmStorage and a DeviceInfoProvider through
 * AnalyticsModule.INSTANCE.provideBasePropertiesProvider. The AuthState comes from AddressFactory2
 * and the DeviceInfoProvider from AnalyticsSessionFactory, and the result feeds
 * AnalyticsClientFactory.
 */
package app.di3;

import analytics.DeviceInfoProvider;
import app.analytics3.AttributesProvider;
import app.attribution.UtmStorage;
import auth.AuthState;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.AnalyticsModule;

public final class AnalyticsPipelineFactory implements FactoryContract {
  public static AttributesProvider provide(AuthState authState, UtmStorage utmStorage,
      DeviceInfoProvider deviceInfoProvider) {
    return ProviderUtils.checkNotNull(AnalyticsModule.INSTANCE.provideBasePropertiesProvider(authState, utmStorage, deviceInfoProvider));
  }
}
