package app.di3;

import app.factory.FactoryContract;
import app.http.RetrofitFactory;
import app.remote.AuthService;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

/**
 * Builds AuthService from RetrofitFactory, like the other RemoteService factories.
 */
public final class RemoteServiceFFactory implements FactoryContract {
  public static AuthService provide(RetrofitFactory retrofitFactory) {
    return ProviderUtils.checkNotNull(DataRemoteModule.INSTANCE.provideAuthService(retrofitFactory));
  }
}
