/*
 * Gets a NetworkHelper from the provideRemoteLocalPreferences(context) method of the caller's
 * AppModule. CartSyncFactory and CartCheckoutFactory both take the NetworkHelper it returns.
 */
package app.di3;

import android.content.Context;

import app.factory.FactoryContract;
import app.network.NetworkHelper;
import app.util.ProviderUtils;

public final class CacheFactory2 implements FactoryContract {
  public static NetworkHelper provide(AppModule appModule, Context context) {
    return ProviderUtils.checkNotNull(appModule.provideRemoteLocalPreferences(context));
  }
}
