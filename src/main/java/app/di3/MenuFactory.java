/*
 * Produces a CompanyService through UseCaseModule.createCompanyUseCase, passing the toggle, the
 * CompaniesService and the TokenProvider in that order. Unlike MenuCategoryFactory, this call
 * takes the FeatureToggle before the service.
 */
package app.di3;

import app.account.CompanyService;
import app.account.TokenProvider;
import common.FeatureToggle;
import app.factory.FactoryContract;
import app.service.CompaniesService;
import app.util.ProviderUtils;

public final class MenuFactory implements FactoryContract {
  public static CompanyService provide(UseCaseModule useCaseModule,
      FeatureToggle featureToggle, CompaniesService companiesService,
      TokenProvider tokenProvider) {
    return ProviderUtils.checkNotNull(useCaseModule.createCompanyUseCase(featureToggle, companiesService, tokenProvider));
  }
}
