/*
 * Builds the FloatingCampaignButtonSource from a ConfigStore by delegating to
 * HomeModules.HomeModuleFactory. ActionButtonHandlerFactory takes the returned source, so this
 * must run before it.
 */
package app.di3;

import app.factory.FactoryContract;
import app.remoteconfig.ConfigStore;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.modules.bridge.home.actionbutton.FloatingCampaignButtonSource;

public final class ActionButtonFactory implements FactoryContract {
  public static FloatingCampaignButtonSource provide(ConfigStore configStore) {
    return ProviderUtils.checkNotNull(HomeModules.HomeModuleFactory.createFloatingCampaignButtonConfigProvider(configStore));
  }
}
