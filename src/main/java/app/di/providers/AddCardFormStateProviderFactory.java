/*
 * Static provider that asks the shared CardAddingModule instance for the form-state-to-Card mapper
 * and passes it through Dagger's provision check, so a null mapper fails at once.
 */
package app.di.providers;

import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState;
import card.Card;
import dagger.internal.Preconditions;
import mapper.Mapper;

public final class AddCardFormStateProviderFactory implements app.factory.FactoryContract {
  /**
   * Returns the mapper that turns AddCardFormState into Card, through Preconditions.checkNotNullFromProvides.
   */
  public static Mapper<AddCardFormState, Card> createAddCardFormStateMapper() {
    return Preconditions.checkNotNullFromProvides(CardAddingModule.INSTANCE.createAddCardFormStateMapper());
  }
}
