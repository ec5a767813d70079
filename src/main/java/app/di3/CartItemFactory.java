/*
 * Wraps the HomeScreenState from CartCheckoutFactory into a DeeplinkProvider via
 * FeatureModule.INSTANCE.provideCampaignModule. DeeplinkFactory2 takes the result.
 */
package app.di3;

import app.factory.FactoryContract;
import app.home3.DeeplinkProvider;
import app.home3.HomeScreenState;
import app.util.ProviderUtils;

public final class CartItemFactory implements FactoryContract {
  public static DeeplinkProvider provide(HomeScreenState homeScreenState) {
    return ProviderUtils.checkNotNull(FeatureModule.INSTANCE.provideCampaignModule(homeScreenState));
  }
}
