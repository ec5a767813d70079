package app.di.providers;

import app.card.CardService;
import card.CardNumberLookup;

public final class OrderProviderFactory implements app.factory.FactoryContract {
  /**
   * Wraps the given CardService in the BIN validation interactor, through ProviderUtils.checkNotNull.
   */
  public static CardNumberLookup provideOrder(CardService cardService) {
    return app.util.ProviderUtils.checkNotNull(CardAddingModule.INSTANCE.createCardBinValidationInteractor(cardService));
  }
}
