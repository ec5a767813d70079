/*
 * Creates a CompaniesService from the given Retrofit via
 * DataRemoteModule.INSTANCE.provideCompaniesService. MenuCategoryFactory, MenuFactory and
 * MenuOptionFactory all take the service it returns.
 */
package app.di3;

import app.factory.FactoryContract;
import retrofit2.Retrofit;
import app.service.CompaniesService;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

public final class RemoteServiceBFactory implements FactoryContract {
  public static CompaniesService provide(Retrofit retrofitFactory) {
    return ProviderUtils.checkNotNull(DataRemoteModule.INSTANCE.provideCompaniesService(retrofitFactory));
  }
}
