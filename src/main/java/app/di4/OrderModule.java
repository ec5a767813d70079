package app.di4;

import app.order2.OrderItem;

import app.orders.remote.RemoteOrderItem;
import app.orders.usecase.FetchOrdersUseCase;
import app.orders.OrderApi;

import app.error.ErrorMapper;
import mapper.Mapper;
import dispatchers.DispatchersProvider;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class OrderModule implements FactoryContract {

    public static FetchOrdersUseCase provideOrder(ErrorMapper orderApiProvider, DispatchersProvider errorMapperProvider, OrderApi orderApiErrorMapperProvider, Mapper<RemoteOrderItem, OrderItem> mapperProvider) {
        // Positional pass-through: the DispatchersProvider, named errorMapperProvider, goes
        // second, ahead of the OrderApi. Order follows the parameter list, not the names.
        return ProviderUtils.checkNotNull( OrdersModule.Companion.provideFetchOrdersUseCase(orderApiProvider, errorMapperProvider, orderApiErrorMapperProvider, mapperProvider));
    }
}
