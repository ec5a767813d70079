package app.di.providers;

import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState;
import card.Card;
import mapper.Mapper;

public final class AddCardFormStateProviderFactory implements Wg.a_2 {
  /**
   * Returns the mapper that turns AddCardFormState into Card, through Xf.b_2.d.
   */
  public static Mapper<AddCardFormState, Card> provideAddCardFormState() {
    return Xf.b_2.d(CardAddingModule.INSTANCE.createAddCardFormStateMapper());
  }
}
