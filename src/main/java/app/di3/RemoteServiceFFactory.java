/*
 * Passes the caller's Retrofit unchanged to DataRemoteModule.INSTANCE.provideAuthService and
 * returns the AuthService it yields after ProviderUtils.checkNotNull. The Retrofit is its only
 * input.
 */
package app.di3;

import app.factory.FactoryContract;
import retrofit2.Retrofit;
import app.service.AuthService;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

/**
 * Builds AuthService from Retrofit, like the other RemoteService factories.
 */
public final class RemoteServiceFFactory implements FactoryContract {
  public static AuthService provide(Retrofit retrofitFactory) {
    return ProviderUtils.checkNotNull(DataRemoteModule.INSTANCE.provideAuthService(retrofitFactory));
  }
}
