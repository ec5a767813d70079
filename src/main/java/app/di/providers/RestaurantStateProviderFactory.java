package app.di.providers;

import app.card.CardDto;
import app.payment.type.PaymentSummary;
import dagger.internal.Preconditions;
import mapper.Mapper;

public final class RestaurantStateProviderFactory implements app.factory.FactoryContract {
  /**
   * Returns the registered-card mapper, typed as CardDto to PaymentSummary, through Preconditions.checkNotNullFromProvides.
   */
  public static Mapper<CardDto, PaymentSummary> createDtoToRegisteredCardMapper() {
    return Preconditions.checkNotNullFromProvides(CardAddingModule.INSTANCE.createDtoToRegisteredCardMapper());
  }
}
