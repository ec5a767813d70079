/*
 * Produces a ConfigLoader by calling HomeModules.HomeModuleFactory.createPendingPixOrderFetcher
 * with a Context and a FetchOrdersUseCase, in that order, then applies ProviderUtils.checkNotNull
 * to the result.
 */
package app.di3;

import android.content.Context;

import app.factory.FactoryContract;
import app.home.model.ConfigLoader;
import app.orders.usecase.FetchOrdersUseCase;
import app.util.ProviderUtils;

public final class ContextSessionFactory implements FactoryContract {
  public static ConfigLoader provide(Context context, FetchOrdersUseCase fetchOrdersUseCase) {
    return ProviderUtils.checkNotNull(HomeModules.HomeModuleFactory.createPendingPixOrderFetcher(context, fetchOrdersUseCase));
  }
}
