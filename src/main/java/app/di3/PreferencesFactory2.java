/*
 * Returns the FilterStore from the provideSearchPreferenceHelper method of the AppModule.
 * MenuTagFactory builds its FilterStorage from this store.
 */
package app.di3;

import app.auth.support.FilterStore;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

public final class PreferencesFactory2 implements FactoryContract {
  public static FilterStore provide(AppModule appModule) {
    return ProviderUtils.checkNotNull(appModule.provideSearchPreferenceHelper());
  }
}
