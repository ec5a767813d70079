package app.di.providers;

import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState;
import card.Card;
import mapper.Mapper;

public final class AddCardFormStateProviderFactory implements app.factory.FactoryContract {
  /**
   * Returns the mapper that turns AddCardFormState into Card, through ProviderUtils.checkNotNull.
   */
  public static Mapper<AddCardFormState, Card> provideAddCardFormState() {
    return app.util.ProviderUtils.checkNotNull(CardAddingModule.INSTANCE.createAddCardFormStateMapper());
  }
}
