package app.di3;

import app.factory.FactoryContract;
import retrofit2.Retrofit;
import app.service.ProfileService;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

/**
 * Builds ProfileService from Retrofit. MenuPriceFactory needs it to build ConfigService.
 */
public final class RemoteServiceAFactory implements FactoryContract {
  public static ProfileService provide(Retrofit retrofitFactory) {
    return ProviderUtils.checkNotNull(DataRemoteModule.INSTANCE.provideProfileService(retrofitFactory));
  }
}
