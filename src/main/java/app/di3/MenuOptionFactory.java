/*
 * Creates a CompanyListService by invoking createHomeBadgeUseCase on the given UseCaseModule, with
 * the CompaniesService before the FeatureToggle. This is the same argument order that
 * MenuCategoryFactory uses.
 */
package app.di3;

import app.account.CompanyListService;
import common.FeatureToggle;
import app.factory.FactoryContract;
import app.service.CompaniesService;
import app.util.ProviderUtils;

public final class MenuOptionFactory implements FactoryContract {
  public static CompanyListService provide(UseCaseModule useCaseModule,
      CompaniesService companiesService, FeatureToggle featureToggle) {
    return ProviderUtils.checkNotNull(useCaseModule.createHomeBadgeUseCase(companiesService, featureToggle));
  }
}
