package app.di3;

import checks.ProvisionChecks;
import app.company.listing.VisibilityGate;
import inject.FactoryContract;
import services.CompaniesService;
import common.FeatureToggle;
import app.account.SearchService;

public final class InteractorFactory implements FactoryContract<SearchService> {
    public static SearchService provide(UseCaseModule instance, FeatureToggle featureToggle, CompaniesService companiesService, VisibilityGate visibilityGate) {
        // instance must be non-null; takes the same three inputs as UseCaseFactory but calls
        // createCampaignCompaniesUseCase instead.
        return ProvisionChecks.checkNotNull(instance.createCampaignCompaniesUseCase(featureToggle, companiesService, visibilityGate));
    }
}
