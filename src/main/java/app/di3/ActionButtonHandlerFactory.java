/*
 * Produces the FloatingCampaignButtonController by handing the Context and the source from
 * ActionButtonFactory to HomeModules.HomeModuleFactory.createFloatingCampaignButtonDisplayManager.
 * The result passes through ProviderUtils.checkNotNull before it is returned.
 */
package app.di3;

import android.content.Context;

import app.factory.FactoryContract;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.modules.bridge.home.actionbutton.FloatingCampaignButtonController;
import br.com.jalvirel.gastro.modules.bridge.home.actionbutton.FloatingCampaignButtonSource;

public final class ActionButtonHandlerFactory implements FactoryContract {
  public static FloatingCampaignButtonController provide(Context context,
      FloatingCampaignButtonSource floatingCampaignButtonSource) {
    return ProviderUtils.checkNotNull(HomeModules.HomeModuleFactory.createFloatingCampaignButtonDisplayManager(context, floatingCampaignButtonSource));
  }
}
