/*
 * Provides the Mapper from AnalyticsOrderEvent to FirebasePurchaseEvent via
 * AnalyticsModule.INSTANCE.providePurchaseToFirebase. AnalyticsClientFactory takes this mapper as
 * its third argument.
 */
package app.di3;

import app.analytics.firebase.FirebasePurchaseEvent;
import app.analytics5.AnalyticsOrderEvent;
import app.factory.FactoryContract;
import mapper.Mapper;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.AnalyticsModule;

public final class AnalyticsMapperFactory implements FactoryContract {
  public static Mapper<AnalyticsOrderEvent, FirebasePurchaseEvent> provide() {
    return ProviderUtils.checkNotNull(AnalyticsModule.INSTANCE.providePurchaseToFirebase());
  }
}
