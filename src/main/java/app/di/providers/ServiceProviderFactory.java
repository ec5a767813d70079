package app.di.providers;

import app.card2.CardPickerFactory;

public final class ServiceProviderFactory implements Wg.a_2 {
  /**
   * Returns the card brand mapper, typed as CardPickerFactory, through Xf.b_2.d.
   */
  public static CardPickerFactory provideService() {
    return Xf.b_2.d(CardAddingModule.INSTANCE.createCardBrandMapper());
  }
}
