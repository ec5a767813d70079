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

    public static FetchOrderDetailsUseCase providePayment(ErrorMapper orderApiProvider, OrderApi errorMapperProvider, Mapper<RemoteOrder, Order2> orderMapperOutProvider, Mapper<RemoteOrderReview, OrderReview> orderApiErrorMapperProvider, DispatchersProvider mapperProvider) {
        // Arguments go to provideFetchOrderDetailsUseCase in declared order. Their names do not
        // match their types, e.g. orderApiProvider holds the ErrorMapper, so go by the types.
        return ProviderUtils.checkNotNull( OrdersModule.Companion.provideFetchOrderDetailsUseCase(orderApiProvider, errorMapperProvider, orderMapperOutProvider, orderApiErrorMapperProvider, mapperProvider));
    }
}
