package app.di4;

import android.content.Context;

import app.order2.Order2;
import app.orders.presentation.UiOrder;

import mapper.Mapper;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class LocationModule implements FactoryContract {

    public static Mapper<Order2, UiOrder> provideLocation(Context contextProvider) {
        // The Context is the only input; it reaches provideUiOrderMapper unchanged.
        return ProviderUtils.checkNotNull( OrdersModule.Companion.provideOrderToUiMapper(contextProvider));
    }
}
