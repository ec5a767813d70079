package app.di3;

import app.factory.FactoryContract;
import retrofit2.Retrofit;
import app.service.CouponService;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

/**
 * CouponService built here is the service MenuItemFactory passes to createCouponsUseCase.
 */
public final class RemoteServiceCFactory implements FactoryContract {
  public static CouponService provide(Retrofit retrofitFactory) {
    return ProviderUtils.checkNotNull(DataRemoteModule.INSTANCE.provideDeliveryService(retrofitFactory));
  }
}
