package app.di.providers;

import app.card.CardService;
import network.ModulesRetrofit;

public final class CoreDataProviderFactory implements Wg.a_2 {
  /**
   * Builds CardAddingModule's card-adding service and returns it through Xf.b_2.d.
   */
  public static CardService provideCoreData(ModulesRetrofit modulesRetrofit) {
    return Xf.b_2.d(CardAddingModule.INSTANCE.createCardAddingService(modulesRetrofit));
  }
}
