/*
 * Provides the order tracking state mapper, which OrdersModule.Companion builds from a context
 * plus the order-to-UI-order and order-to-UI-step-list mappers. The result passes through
 * ProviderUtils.checkNotNull.
 */
package app.di4;

import android.content.Context;

import app.order2.Order2;
import app.orders.presentation.OrderTrackingState;
import app.orders.presentation.UiOrder;
import app.orders.presentation.UiStep;

import java.util.List;

import mapper.Mapper;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class SearchModule implements FactoryContract {

    public static Mapper<Order2, OrderTrackingState> provideOrderStatusMapper(Context context, Mapper<Order2, UiOrder> orderToUi, Mapper<Order2, List<UiStep>> orderToUiStages) {
        return ProviderUtils.checkNotNull( OrdersModule.Companion.provideOrderStatusMapper(context, orderToUi, orderToUiStages));
    }
}
