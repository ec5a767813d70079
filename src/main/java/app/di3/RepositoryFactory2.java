/*
 * Gets the DispatchersProvider from the given UserHashProviders. CartCheckoutFactory,
 * CheckoutFactory2, OrderUseCaseFactory and OrdersCoordinatorFactory all take it.
 */
package app.di3;

import dispatchers.DispatchersProvider;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

public final class RepositoryFactory2 implements FactoryContract {
  public static DispatchersProvider provide(UserHashProviders userHashProviders) {
    return ProviderUtils.checkNotNull(userHashProviders.provideDispatchersProvider());
  }
}
