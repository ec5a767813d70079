/*
 * Provides the mapper from order items to order summaries, taken from OrdersModule.Companion and
 * passed through ProviderUtils.checkNotNull.
 */
package app.di4;

import app.order2.OrderItem;

import app.orders.mapper.OrderSummary;

import mapper.Mapper;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class ReviewModule implements FactoryContract {

    public static Mapper<OrderItem, OrderSummary> provideOrderSummaryMapper() {
        return ProviderUtils.checkNotNull( OrdersModule.Companion.provideOrderSummaryMapper());
    }
}
