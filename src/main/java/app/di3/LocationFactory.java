/*
 * Obtains a FeatureToggle from the provideInternetConnectionHelper(context) method of the
 * AppModule. Every Menu factory except MenuTagFactory takes this toggle.
 */
package app.di3;

import android.content.Context;

import common.FeatureToggle;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

public final class LocationFactory implements FactoryContract {
  public static FeatureToggle provide(AppModule appModule, Context context) {
    return ProviderUtils.checkNotNull(appModule.provideInternetConnectionHelper(context));
  }
}
