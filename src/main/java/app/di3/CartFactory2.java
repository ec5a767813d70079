/*
 * Takes no input and returns the DelegateFactory from
 * AddressProviders.INSTANCE.provideAddressSelectionRouterProvider, which CheckoutFactory2
 * consumes.
 */
package app.di3;

import app.address.DelegateFactory;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

public final class CartFactory2 implements FactoryContract {
  public static DelegateFactory provide() {
    return ProviderUtils.checkNotNull(AddressProviders.INSTANCE.provideAddressSelectionRouterProvider());
  }
}
