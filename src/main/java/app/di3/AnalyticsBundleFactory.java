/*
 * Takes no input. The bundle mapper comes straight from
 * AnalyticsModule.INSTANCE.provideTrackableParamsToFirebase, so callers never pass in a module
 * object.
 */
package app.di3;

import android.os.Bundle;

import app.factory.FactoryContract;
import mapper.Mapper;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.AnalyticsModule;

import java.util.Map;

public final class AnalyticsBundleFactory implements FactoryContract {
  /**
   * Fills the Mapper<Map<String, ?>, Bundle> slot of AnalyticsClientFactory.
   */
  public static Mapper<Map<String, ?>, Bundle> provide() {
    return ProviderUtils.checkNotNull(AnalyticsModule.INSTANCE.provideTrackableParamsToFirebase());
  }
}
