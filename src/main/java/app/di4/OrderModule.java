/*
 * Provides FetchOrdersUseCase by forwarding the error mapper, dispatchers, order API and remote
 * item mapper, in declared order, to OrdersModule.Companion. The result passes through
 * ProviderUtils.checkNotNull.
 */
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

    public static FetchOrdersUseCase provideFetchOrdersUseCase(ErrorMapper apiHelper, DispatchersProvider dispatchersProvider, OrderApi orderService, Mapper<RemoteOrderItem, OrderItem> dtoToItem) {
        return ProviderUtils.checkNotNull( OrdersModule.Companion.provideFetchOrdersUseCase(apiHelper, dispatchersProvider, orderService, dtoToItem));
    }
}
