/*
 * Static provider that hands the given ModulesRetrofit to the shared CardAddingModule instance to
 * build the card-adding CardService, rejecting a null result through Dagger's provision check.
 */
package app.di.providers;

import app.card.CardService;
import app.network.ModulesRetrofit;
import dagger.internal.Preconditions;

public final class CoreDataProviderFactory implements app.factory.FactoryContract {
  /**
   * Builds CardAddingModule's card-adding service and returns it through Preconditions.checkNotNullFromProvides.
   */
  public static CardService createCardAddingService(ModulesRetrofit modulesRetrofit) {
    return Preconditions.checkNotNullFromProvides(CardAddingModule.INSTANCE.createCardAddingService(modulesRetrofit));
  }
}
