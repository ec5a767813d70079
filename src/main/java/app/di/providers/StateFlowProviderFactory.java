package app.di.providers;

import card.Card;
import card.tokenization.model.CreditCard;
import mapping.Mapper;
import dagger.internal.Preconditions;

public final class StateFlowProviderFactory implements Wg.a_2 {
  /**
   * Takes no inputs; returns the card-to-credit-card mapper through Preconditions.checkNotNullFromProvides.
   */
  public static Mapper<Card, CreditCard> provideStateFlow() {
    return Preconditions.checkNotNullFromProvides(CardAddingModule.INSTANCE.createAddingCardToCreditCardMapper());
  }
}
