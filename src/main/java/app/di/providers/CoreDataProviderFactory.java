package app.di.providers;

import app.card.CardService;
import app.network.ModulesRetrofit;

public final class CoreDataProviderFactory implements app.factory.FactoryContract {
  /**
   * Builds CardAddingModule's card-adding service and returns it through ProviderUtils.checkNotNull.
   */
  public static CardService provideCoreData(ModulesRetrofit modulesRetrofit) {
    return app.util.ProviderUtils.checkNotNull(CardAddingModule.INSTANCE.createCardAddingService(modulesRetrofit));
  }
}
