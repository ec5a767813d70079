package app.di4;

import android.content.Context;

import app.order2.Order2;
import app.orders.presentation.UiOrder;

import mapper.Mapper;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class LocationModule implements FactoryContract {

    public static Mapper<Order2, UiOrder> provideOrderToUiMapper(Context context) {
        // The Context is the only input; it reaches provideOrderToUiMapper unchanged.
        return ProviderUtils.checkNotNull( OrdersModule.Companion.provideOrderToUiMapper(context));
    }
}
