/*
 * Turns the StateHolderProvider built by CartStoreFactory into an AddressFetcher through
 * AddressProviders.INSTANCE.provideNewAddressSelectedNotifyUseCase. CheckoutFactory2 takes it as
 * its last argument.
 */
package app.di3;

import address2.AddressFetcher;
import app.contract.StateHolderProvider;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

public final class CartPricingFactory implements FactoryContract {
  public static AddressFetcher provide(StateHolderProvider stateHolderProvider) {
    return ProviderUtils.checkNotNull(AddressProviders.INSTANCE.provideNewAddressSelectedNotifyUseCase(stateHolderProvider));
  }
}
