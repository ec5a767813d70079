/*
 * Provides the mapper from an order to its list of UI steps, built by OrdersModule.Companion from
 * a context and passed through ProviderUtils.checkNotNull.
 */
package app.di4;

import android.content.Context;

import app.order2.Order2;
import app.orders.presentation.UiStep;

import java.util.List;

import mapper.Mapper;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class StoreModule implements FactoryContract {

    public static Mapper<Order2, List<UiStep>> provideOrderToUiStagesMapper(Context contextProvider) {
        return ProviderUtils.checkNotNull( OrdersModule.Companion.provideOrderToUiStagesMapper(contextProvider));
    }
}
