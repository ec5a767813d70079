/*
 * Gathers nine collaborators into the AppEnvironment by forwarding them in declaration order to
 * AddressProviders.INSTANCE.provideAddressSelectionDependencies. StoreSessionFactory takes the
 * result and StoreFactory takes StoreSessionFactory's output, so this must be built before both.
 */
package app.di3;

import app.address.AppEnvironment;
import app.address.DelegateFactory;
import address2.AddressFetcher;
import app.analytics3.AnalyticsTracker;
import auth.AuthState;
import okhttp3.OkHttpClient;
import dispatchers.DispatchersProvider;
import app.error.ErrorMapper;
import app.factory.FactoryContract;
import app.remoteconfig.ConfigStore;
import app.util.ProviderUtils;
import permission.PermissionManagerFactory;

public final class CheckoutFactory2 implements FactoryContract {
  public static AppEnvironment provide(OkHttpClient cartHeader, ErrorMapper errorMapper,
      ConfigStore configStore, AnalyticsTracker analyticsTracker,
      DelegateFactory delegateFactory, AuthState authState,
      DispatchersProvider dispatchersProvider, PermissionManagerFactory permissionManagerFactory,
      AddressFetcher addressFetcher) {
    // The DelegateFactory, AuthState, PermissionManagerFactory and AddressFetcher come from
    // CartFactory2, AddressFactory2, ConfigFactory2 and CartPricingFactory respectively.
    return ProviderUtils.checkNotNull(AddressProviders.INSTANCE.provideAddressSelectionDependencies(cartHeader, errorMapper, configStore, analyticsTracker, delegateFactory, authState, dispatchersProvider, permissionManagerFactory, addressFetcher));
  }
}
