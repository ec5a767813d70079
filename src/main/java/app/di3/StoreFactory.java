/*
 * Turns the ControllerProvider from StoreSessionFactory into an AddressSelectionController via
 * AddressProviders.INSTANCE.provideAddressSelection. This is the final step after CheckoutFactory2
 * and StoreSessionFactory.
 */
package app.di3;

import app.address.AddressSelectionController;
import app.address.ControllerProvider;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

public final class StoreFactory implements FactoryContract {
  public static AddressSelectionController provide(ControllerProvider controllerProvider) {
    return ProviderUtils.checkNotNull(AddressProviders.INSTANCE.provideAddressSelection(controllerProvider));
  }
}
