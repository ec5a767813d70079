package app.di.providers;

import app.card.CardService;
import card.CardNumberLookup;
import dagger.internal.Preconditions;

public final class OrderProviderFactory implements app.factory.FactoryContract {
  /**
   * Wraps the given CardService in the BIN validation interactor, through Preconditions.checkNotNullFromProvides.
   */
  public static CardNumberLookup createCardBinValidationInteractor(CardService cardService) {
    return Preconditions.checkNotNullFromProvides(CardAddingModule.INSTANCE.createCardBinValidationInteractor(cardService));
  }
}
