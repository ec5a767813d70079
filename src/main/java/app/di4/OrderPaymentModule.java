/*
 * Provides the mapper from remote order items to domain order items. OrdersModule.Companion builds
 * it from three injected mappers for company, delivery form and payment, and the result passes
 * through ProviderUtils.checkNotNull.
 */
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

    public static Mapper<RemoteOrderItem, OrderItem> provideOrderDtoToDomainMapper(Mapper<RemoteCompany, OrderCompany> dtoToOrderCompany, Mapper<RemoteOrderDeliveryForm, Fulfillment> dtoToDelivery, Mapper<OrderPaymentDto, OrderPayment> dtoToOrderPayment) {
        // Mappers pass in declared order: company, delivery form, then payment.
        return ProviderUtils.checkNotNull( OrdersModule.Companion.provideOrderDtoToDomainMapper(dtoToOrderCompany, dtoToDelivery, dtoToOrderPayment));
    }
}
