package app.di3;

import app.analytics3.AnalyticsTracker;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.modules.analytics.MultipleTrackersTracker;

public final class AnalyticsServiceFactory implements FactoryContract {
  /**
   * Reaches AnalyticsModule2 through its named companion. The AnalyticsTracker returned
   * feeds CheckoutFactory2, DeeplinkHandlerFactory2, OrderTrackingFactory,
   * OrdersCoordinatorFactory and CartCheckoutFactory.
   */
  public static AnalyticsTracker provide(MultipleTrackersTracker analyticsManager) {
    return ProviderUtils.checkNotNull(AnalyticsModule2.AnalyticsTrackerProvider.provideAnalyticsTracker(analyticsManager));
  }
}
