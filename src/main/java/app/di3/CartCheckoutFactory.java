/*
 * Builds the HomeScreenState by passing ten collaborators, in declaration order, to
 * FeatureModule.INSTANCE.provideCampaignDependencies. Its result is the only input of
 * CartItemFactory, which in turn feeds DeeplinkFactory2, so this factory heads that chain.
 */
package app.di3;

import app.analytics3.AbTestSource;
import app.analytics3.AnalyticsTracker;
import okhttp3.OkHttpClient;
import common.AppConfig;
import app.contract.StateLoader;
import dispatchers.DispatchersProvider;
import app.deeplink.product.ProductLauncher;
import app.error.ErrorMapper;
import app.factory.FactoryContract;
import app.home3.HomeScreenState;
import app.network.NetworkHelper;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher;

public final class CartCheckoutFactory implements FactoryContract {
  public static HomeScreenState provide(AppConfig appConfig, NetworkHelper networkHelper,
      ErrorMapper errorMapper, OkHttpClient cartHeader, AnalyticsTracker analyticsTracker,
      AbTestSource abTestSource, StateLoader stateLoader,
      DispatchersProvider dispatchersProvider, MainScreenLauncher mainScreenLauncher,
      ProductLauncher productLauncher) {
    // The AppConfig, NetworkHelper, OkHttpClient, AnalyticsTracker and DispatchersProvider come
    // from StoreLocatorFactory, CacheFactory2, RemoteApiFactory, AnalyticsServiceFactory and
    // RepositoryFactory2 respectively.
    return ProviderUtils.checkNotNull(FeatureModule.INSTANCE.provideCampaignDependencies(appConfig, networkHelper, errorMapper, cartHeader, analyticsTracker, abTestSource, stateLoader, dispatchersProvider, mainScreenLauncher, productLauncher));
  }
}
