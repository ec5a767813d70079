package app.di3;

import okhttp3.OkHttpClient;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

/**
 * Supplies the OkHttpClient that CheckoutFactory2, CartSyncFactory, OrdersCoordinatorFactory and
 * CartCheckoutFactory take as input.
 */
public final class RemoteApiFactory implements FactoryContract {
  public static OkHttpClient provide() {
    return ProviderUtils.checkNotNull(DataRemoteModule.INSTANCE.provideOkHttpClient());
  }
}
