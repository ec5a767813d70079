/*
 * Builds PixDependencies by forwarding seven collaborators in declaration order to
 * OrderDetailsProviders.INSTANCE.provideOrderDetailsDependencies. The OkHttpClient, AppConfig,
 * AnalyticsTracker and DispatchersProvider come from RemoteApiFactory, StoreLocatorFactory,
 * AnalyticsServiceFactory and RepositoryFactory2 respectively.
 */
package app.di3;

import app.analytics3.AnalyticsTracker;
import okhttp3.OkHttpClient;
import common.AppConfig;
import dispatchers.DispatchersProvider;
import app.factory.FactoryContract;
import mapper.Mapper;
import app.orders.usecase.FetchOrderDetailsUseCase;
import app.orders.usecase.PoolOrderStatusUseCase;
import app.util.ProviderUtils;
import pix.PixDependencies;
import ui.widgets.GeneralError;

import br.com.jalvirel.gastro.modules.orders.domain.OrderError;

public final class OrdersCoordinatorFactory implements FactoryContract {
  public static PixDependencies provide(OkHttpClient cartHeader, AppConfig appConfig,
      AnalyticsTracker analyticsTracker, FetchOrderDetailsUseCase fetchOrderDetailsUseCase,
      PoolOrderStatusUseCase poolOrderStatusUseCase,
      Mapper<OrderError, GeneralError> orderErrorMapper,
      DispatchersProvider dispatchersProvider) {
    // The fetch and poll order use cases go in fourth and fifth, and the Mapper from OrderError to
    // GeneralError goes in sixth, just before the DispatchersProvider.
    return ProviderUtils.checkNotNull(OrderDetailsProviders.INSTANCE.provideOrderDetailsDependencies(cartHeader, appConfig, analyticsTracker, fetchOrderDetailsUseCase, poolOrderStatusUseCase, orderErrorMapper, dispatchersProvider));
  }
}
