package app.di3;

import app.cart.CartHeader;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

/**
 * Supplies the CartHeader that CheckoutFactory2, CartSyncFactory, OrdersCoordinatorFactory and
 * CartCheckoutFactory take as input.
 */
public final class RemoteApiFactory implements FactoryContract {
  public static CartHeader provide() {
    return ProviderUtils.checkNotNull(DataRemoteModule.INSTANCE.provideOkHttpClient());
  }
}
