/*
 * Static provider with no inputs that fetches the Card-to-CreditCard mapper from the shared
 * CardAddingModule instance; Dagger's provision check makes a null mapper fail immediately rather
 * than propagate.
 */
package app.di.providers;

import card.Card;
import card.tokenization.model.CreditCard;
import dagger.internal.Preconditions;
import mapper.Mapper;

public final class StateFlowProviderFactory implements app.factory.FactoryContract {
  /**
   * Takes no inputs; returns the card-to-credit-card mapper through Preconditions.checkNotNullFromProvides.
   */
  public static Mapper<Card, CreditCard> createAddingCardToCreditCardMapper() {
    return Preconditions.checkNotNullFromProvides(CardAddingModule.INSTANCE.createAddingCardToCreditCardMapper());
  }
}
