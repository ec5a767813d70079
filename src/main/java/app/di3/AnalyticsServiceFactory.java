package app.di3;

import app.analytics3.AnalyticsTracker;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.modules.analytics.AnalyticsManager;

public final class AnalyticsServiceFactory implements FactoryContract {
  /**
   * Reaches AnalyticsModule2 through its lowercase instance field. The AnalyticsTracker returned
   * feeds CheckoutFactory2, DeeplinkHandlerFactory2, OrderTrackingFactory,
   * OrdersCoordinatorFactory and CartCheckoutFactory.
   */
  public static AnalyticsTracker provide(AnalyticsManager analyticsManager) {
    return ProviderUtils.checkNotNull(AnalyticsModule2.instance.createTracker(analyticsManager));
  }
}
