/*
 * Derives the StateHolderProvider from the ProductOffersState that CartSyncFactory returns, via
 * AddressProviders.INSTANCE.provideAddressModule. CartPricingFactory then consumes it.
 */
package app.di3;

import app.contract.ProductOffersState;
import app.contract.StateHolderProvider;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

public final class CartStoreFactory implements FactoryContract {
  public static StateHolderProvider provide(ProductOffersState productOffersState) {
    return ProviderUtils.checkNotNull(AddressProviders.INSTANCE.provideAddressModule(productOffersState));
  }
}
