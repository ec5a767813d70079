package app.di4;

import br.com.jalvirel.gastro.modules.orders.model.OrderPayment;

import app.order2.Fulfillment;
import app.order2.OrderCompany;
import app.order2.OrderItem;

import app.orders.remote.RemoteCompany;
import app.orders.remote.RemoteOrderDeliveryForm;
import app.orders.remote.RemoteOrderItem;
import app.orders.remote.OrderPaymentDto;

import mapper.Mapper;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class OrderPaymentModule implements FactoryContract {

    public static Mapper<RemoteOrderItem, OrderItem> provideOrderPayment(Mapper<RemoteCompany, OrderCompany> orderCompanyRemoteMapperProvider, Mapper<RemoteOrderDeliveryForm, Fulfillment> orderPaymentRemoteMapperProvider, Mapper<OrderPaymentDto, OrderPayment> fulfillmentRemoteMapperProvider) {
        // Mappers pass in declared order: company, delivery form, then payment. The second and
        // third names do not match their generic types, so go by the types.
        return ProviderUtils.checkNotNull( OrdersModule.Companion.provideOrderDtoToDomainMapper(orderCompanyRemoteMapperProvider, orderPaymentRemoteMapperProvider, fulfillmentRemoteMapperProvider));
    }
}
