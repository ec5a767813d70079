/*
 * Yields the DeviceInfoProvider from AnalyticsModule.INSTANCE.provideDeviceInfo without arguments.
 * AnalyticsPipelineFactory needs it, so it comes earlier in the build order.
 */
package app.di3;

import analytics.DeviceInfoProvider;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.AnalyticsModule;

public final class AnalyticsSessionFactory implements FactoryContract {
  public static DeviceInfoProvider provide() {
    return ProviderUtils.checkNotNull(AnalyticsModule.INSTANCE.provideDeviceInfo());
  }
}
