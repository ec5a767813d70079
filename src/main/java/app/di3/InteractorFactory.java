/*
 * Supplies a SearchService from UseCaseModule.createCampaignCompaniesUseCase, forwarding the
 * feature toggle, companies service and VisibilityGate in order; MapperFactory in this package
 * supplies a VisibilityGate.
 */
package app.di3;

import app.util.ProviderUtils;
import app.company.listing.VisibilityGate;
import app.factory.FactoryContract;
import app.service.CompaniesService;
import common.FeatureToggle;
import app.account.SearchService;

public final class InteractorFactory implements FactoryContract<SearchService> {
    public static SearchService provide(UseCaseModule instance, FeatureToggle featureToggle, CompaniesService companiesService, VisibilityGate visibilityGate) {
        return ProviderUtils.checkNotNull(instance.createCampaignCompaniesUseCase(featureToggle, companiesService, visibilityGate));
    }
}
