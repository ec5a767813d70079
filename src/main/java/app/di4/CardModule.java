/*
 * Provides the order API by delegating to OrdersModule.Companion with the given Retrofit wrapper,
 * passing the result through ProviderUtils.checkNotNull.
 */
package app.di4;

import app.orders.OrderApi;

import app.network.ModulesRetrofit;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class CardModule implements FactoryContract {

    public static OrderApi provideOrderService(ModulesRetrofit modulesRetrofitProvider) {
        return ProviderUtils.checkNotNull( OrdersModule.Companion.provideOrderService(modulesRetrofitProvider));
    }
}
