/*
 * Returns the ValueSupplier that AnalyticsModule.INSTANCE.provideApiKey yields. It has no
 * parameters, so it depends on no other factory.
 */
package app.di3;

import app.adjust.ValueSupplier;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.AnalyticsModule;

public final class AnalyticsEventFactory implements FactoryContract {
  public static ValueSupplier provide() {
    return ProviderUtils.checkNotNull(AnalyticsModule.INSTANCE.provideApiKey());
  }
}
