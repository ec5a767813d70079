package app.di.providers;

import app.card.CardService;
import card.CardNumberLookup;

public final class OrderProviderFactory implements Wg.a_2 {
  /**
   * Wraps the given CardService in the BIN validation interactor, through Xf.b_2.d.
   */
  public static CardNumberLookup provideOrder(CardService cardService) {
    return Xf.b_2.d(CardAddingModule.INSTANCE.createCardBinValidationInteractor(cardService));
  }
}
