/*
 * Combines a NetworkHelper, the OkHttpClient from RemoteApiFactory, an AppConfig and a StateLoader
 * into a ProductOffersState through AddressProviders.INSTANCE.provideAddressModuleDependencies. It
 * starts the chain that runs through CartStoreFactory and CartPricingFactory to CheckoutFactory2.
 */
package app.di3;

import okhttp3.OkHttpClient;
import common.AppConfig;
import app.contract.ProductOffersState;
import app.contract.StateLoader;
import app.factory.FactoryContract;
import app.network.NetworkHelper;
import app.util.ProviderUtils;

public final class CartSyncFactory implements FactoryContract {
  public static ProductOffersState provide(NetworkHelper networkHelper, OkHttpClient cartHeader,
      AppConfig appConfig, StateLoader stateLoader) {
    return ProviderUtils.checkNotNull(AddressProviders.INSTANCE.provideAddressModuleDependencies(networkHelper, cartHeader, appConfig, stateLoader));
  }
}
