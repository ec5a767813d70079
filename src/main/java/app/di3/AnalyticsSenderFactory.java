/*
 * Maps a Context to a CoroutineScopeProvider by calling
 * AnalyticsModule.INSTANCE.provideApplication with it. The Context is the only input and is passed
 * on unchanged.
 */
package app.di3;

import android.content.Context;

import app.analytics3.CoroutineScopeProvider;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.AnalyticsModule;

public final class AnalyticsSenderFactory implements FactoryContract {
  public static CoroutineScopeProvider provide(Context context) {
    return ProviderUtils.checkNotNull(AnalyticsModule.INSTANCE.provideApplication(context));
  }
}
