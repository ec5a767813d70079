/*
 * Supplies a TokenSource with no arguments, taken from
 * AnalyticsModule.INSTANCE.providesUserPushTokenProvider and passed through
 * ProviderUtils.checkNotNull.
 */
package app.di3;

import app.analytics3.TokenSource;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.AnalyticsModule;

public final class AnalyticsConfigFactory implements FactoryContract {
  public static TokenSource provide() {
    return ProviderUtils.checkNotNull(AnalyticsModule.INSTANCE.providesUserPushTokenProvider());
  }
}
