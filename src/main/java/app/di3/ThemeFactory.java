/*
 * Returns the UserPreferenceHelper produced by the provideAuthHelper method of the given
 * AppModule, which takes no arguments.
 */
package app.di3;

import app.factory.FactoryContract;
import preferences.UserPreferenceHelper;
import app.util.ProviderUtils;

public final class ThemeFactory implements FactoryContract {
  public static UserPreferenceHelper provide(AppModule appModule) {
    return ProviderUtils.checkNotNull(appModule.provideAuthHelper());
  }
}
