/*
 * Obtains a PackagesHelper from the provideAnalyticsHelper(context) method of the AppModule.
 * OrderTrackingFactory takes it as its third argument.
 */
package app.di3;

import android.content.Context;

import app.factory.FactoryContract;
import app.packages.PackagesHelper;
import app.util.ProviderUtils;

public final class SessionManagerFactory implements FactoryContract {
  public static PackagesHelper provide(AppModule appModule, Context context) {
    return ProviderUtils.checkNotNull(appModule.provideAnalyticsHelper(context));
  }
}
