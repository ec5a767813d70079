package app.di.providers;

import app.card.CardDto;
import app.payment.type.PaymentSummary;
import mapper.Mapper;

public final class RestaurantStateProviderFactory implements Wg.a_2 {
  /**
   * Returns the registered-card mapper, typed as CardDto to PaymentSummary, through Xf.b_2.d.
   */
  public static Mapper<CardDto, PaymentSummary> provideRestaurantState() {
    return Xf.b_2.d(CardAddingModule.INSTANCE.createDtoToRegisteredCardMapper());
  }
}
