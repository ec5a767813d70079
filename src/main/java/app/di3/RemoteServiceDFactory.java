/*
 * Creates a FiltersService from the given Retrofit via
 * DataRemoteModule.INSTANCE.provideFiltersService. MenuSectionFactory combines it with a
 * FeatureToggle to make a DeliveryRangeService.
 */
package app.di3;

import app.factory.FactoryContract;
import retrofit2.Retrofit;
import app.service.FiltersService;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.di.modules.DataRemoteModule;

public final class RemoteServiceDFactory implements FactoryContract {
  public static FiltersService provide(Retrofit retrofitFactory) {
    return ProviderUtils.checkNotNull(DataRemoteModule.INSTANCE.provideFiltersService(retrofitFactory));
  }
}
