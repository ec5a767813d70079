/*
 * Assembles the AnalyticsService by forwarding five inputs, in the same order, to
 * AnalyticsModule.INSTANCE.provideAnalyticsTracker. Three of them come from sibling factories: the
 * AttributesProvider from AnalyticsPipelineFactory, the purchase-event mapper from
 * AnalyticsMapperFactory and the Bundle mapper from AnalyticsBundleFactory. Those three must be
 * built before this one.
 */
package app.di3;

import android.content.Context;
import android.os.Bundle;

import app.analytics.firebase.FirebasePurchaseEvent;
import app.analytics3.AnalyticsService;
import app.analytics3.AttributesProvider;
import app.analytics5.AnalyticsOrderEvent;
import app.factory.FactoryContract;
import mapper.Mapper;
import app.remoteconfig.ConfigStore;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.AnalyticsModule;

import java.util.Map;

public final class AnalyticsClientFactory implements FactoryContract {
  public static AnalyticsService provide(Context context, AttributesProvider attributesProvider,
      Mapper<AnalyticsOrderEvent, FirebasePurchaseEvent> analyticsOrderEventMapper,
      Mapper<Map<String, ?>, Bundle> bundleMapper, ConfigStore configStore) {
    return ProviderUtils.checkNotNull(AnalyticsModule.INSTANCE.provideAnalyticsTracker(context, attributesProvider, analyticsOrderEventMapper, bundleMapper, configStore));
  }
}
