/*
 * Maps the DeeplinkProvider from CartItemFactory to a DeepLinkHandler with
 * FeatureModule.INSTANCE.provideCampaignNavigator. This ends the chain that starts at
 * CartCheckoutFactory and passes through CartItemFactory.
 */
package app.di3;

import app.factory.FactoryContract;
import app.home3.DeeplinkProvider;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler;

public final class DeeplinkFactory2 implements FactoryContract {
  public static DeepLinkHandler provide(DeeplinkProvider deeplinkProvider) {
    return ProviderUtils.checkNotNull(FeatureModule.INSTANCE.provideCampaignNavigator(deeplinkProvider));
  }
}
