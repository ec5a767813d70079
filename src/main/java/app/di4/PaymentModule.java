/*
 * Provides FetchOrderDetailsUseCase by handing the error mapper, order API, order and review
 * mappers and dispatchers to OrdersModule.Companion. The result passes through
 * ProviderUtils.checkNotNull.
 */
package app.di4;

import app.order2.OrderReview;
import app.order2.Order2;

import app.orders.remote.RemoteOrder;
import app.orders.remote.RemoteOrderReview;
import app.orders.usecase.FetchOrderDetailsUseCase;
import app.orders.OrderApi;

import app.error.ErrorMapper;
import mapper.Mapper;
import dispatchers.DispatchersProvider;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class PaymentModule implements FactoryContract {

    public static FetchOrderDetailsUseCase provideFetchOrderDetailsUseCase(ErrorMapper apiHelper, OrderApi orderService, Mapper<RemoteOrder, Order2> dtoToDomain, Mapper<RemoteOrderReview, OrderReview> reviewDtoToDomain, DispatchersProvider dispatchersProvider) {
        // Arguments go to provideFetchOrderDetailsUseCase in declared order.
        return ProviderUtils.checkNotNull( OrdersModule.Companion.provideFetchOrderDetailsUseCase(apiHelper, orderService, dtoToDomain, reviewDtoToDomain, dispatchersProvider));
    }
}
