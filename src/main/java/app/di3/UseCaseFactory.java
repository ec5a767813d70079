/*
 * Supplies a CompanySearchService from UseCaseModule.createCompanyListUseCase. It takes the same
 * feature toggle, companies service and VisibilityGate inputs as InteractorFactory but calls a
 * different module method.
 */
package app.di3;

import app.util.ProviderUtils;
import app.company.listing.VisibilityGate;
import app.factory.FactoryContract;
import app.service.CompaniesService;
import common.FeatureToggle;
import app.account.CompanySearchService;

public final class UseCaseFactory implements FactoryContract<CompanySearchService> {
    public static CompanySearchService provide(UseCaseModule instance, FeatureToggle featureToggle, CompaniesService companiesService, VisibilityGate visibilityGate) {
        return ProviderUtils.checkNotNull(instance.createCompanyListUseCase(featureToggle, companiesService, visibilityGate));
    }
}
