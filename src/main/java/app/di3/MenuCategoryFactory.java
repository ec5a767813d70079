/*
 * Builds a CompanyRepository by calling createLastCompaniesUseCase on the supplied UseCaseModule
 * instance. It passes the CompaniesService from RemoteServiceBFactory first and the FeatureToggle
 * from LocationFactory second.
 */
package app.di3;

import app.account.CompanyRepository;
import common.FeatureToggle;
import app.factory.FactoryContract;
import app.service.CompaniesService;
import app.util.ProviderUtils;

public final class MenuCategoryFactory implements FactoryContract {
  public static CompanyRepository provide(UseCaseModule useCaseModule,
      CompaniesService companiesService, FeatureToggle featureToggle) {
    return ProviderUtils.checkNotNull(useCaseModule.createLastCompaniesUseCase(companiesService, featureToggle));
  }
}
