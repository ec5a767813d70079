package app.di.providers;

import app.card2.CardPickerFactory;
import dagger.internal.Preconditions;

public final class ServiceProviderFactory implements app.factory.FactoryContract {
  /**
   * Returns the card brand mapper, typed as CardPickerFactory, through Preconditions.checkNotNullFromProvides.
   */
  public static CardPickerFactory createCardBrandMapper() {
    return Preconditions.checkNotNullFromProvides(CardAddingModule.INSTANCE.createCardBrandMapper());
  }
}
