package app.di.providers;

import app.card2.CardPickerFactory;

public final class ServiceProviderFactory implements app.factory.FactoryContract {
  /**
   * Returns the card brand mapper, typed as CardPickerFactory, through ProviderUtils.checkNotNull.
   */
  public static CardPickerFactory provideService() {
    return app.util.ProviderUtils.checkNotNull(CardAddingModule.INSTANCE.createCardBrandMapper());
  }
}
