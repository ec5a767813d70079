/*
 * Bundles the AnalyticsTracker from AnalyticsServiceFactory and a MainScreenLauncher into
 * DeeplinkDependencies through DeeplinkProviders.INSTANCE.provideDeepLinkDependencies.
 * DeeplinkParserFactory consumes the result, and DeeplinkRouterFactory2 consumes the output of
 * DeeplinkParserFactory.
 */
package app.di3;

import app.analytics3.AnalyticsTracker;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.modules.deeplink.DeeplinkDependencies;
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher;

public final class DeeplinkHandlerFactory2 implements FactoryContract {
  public static DeeplinkDependencies provide(AnalyticsTracker analyticsTracker,
      MainScreenLauncher mainScreenLauncher) {
    return ProviderUtils.checkNotNull(DeeplinkProviders.INSTANCE.provideDeepLinkDependencies(analyticsTracker, mainScreenLauncher));
  }
}
