package app.di3;

import app.factory.FactoryContract;
import app.http.RetrofitFactory;
import app.remote.ProfileService;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

/**
 * Builds ProfileService from RetrofitFactory. MenuPriceFactory needs it to build ConfigService.
 */
public final class RemoteServiceAFactory implements FactoryContract {
  public static ProfileService provide(RetrofitFactory retrofitFactory) {
    return ProviderUtils.checkNotNull(DataRemoteModule.INSTANCE.provideProfileService(retrofitFactory));
  }
}
