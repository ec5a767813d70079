/*
 * Derives a DeliveryRangeService from the FiltersService built by RemoteServiceDFactory and a
 * FeatureToggle. It calls createFiltersUseCase on the supplied UseCaseModule with the service
 * first.
 */
package app.di3;

import app.account.DeliveryRangeService;
import common.FeatureToggle;
import app.factory.FactoryContract;
import app.service.FiltersService;
import app.util.ProviderUtils;

public final class MenuSectionFactory implements FactoryContract {
  public static DeliveryRangeService provide(UseCaseModule useCaseModule,
      FiltersService filtersService, FeatureToggle featureToggle) {
    return ProviderUtils.checkNotNull(useCaseModule.createFiltersUseCase(filtersService, featureToggle));
  }
}
