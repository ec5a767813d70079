/*
 * Yields a DeepLinkHandler from a MainScreenLauncher via
 * FeatureModule.INSTANCE.provideDeeplinkNavigator. DeeplinkFactory2 yields the same type, so the
 * two results cannot be told apart by type alone.
 */
package app.di3;

import app.factory.FactoryContract;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler;
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher;

public final class DeeplinkActionFactory implements FactoryContract {
  public static DeepLinkHandler provide(MainScreenLauncher mainScreenLauncher) {
    return ProviderUtils.checkNotNull(FeatureModule.INSTANCE.provideDeeplinkNavigator(mainScreenLauncher));
  }
}
