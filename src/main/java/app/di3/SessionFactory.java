/*
 * Supplies a CompanySearchSource from UseCaseModule.createNewHomeCompaniesUseCase, forwarding five
 * collaborators unchanged and in parameter order, then passing the result through
 * ProviderUtils.checkNotNull.
 */
package app.di3;

import br.com.jalvirel.gastro.domain.CompanySearchSource;

import app.util.ProviderUtils;
import app.company.listing.VisibilityGate;
import dispatchers.DispatchersProvider;
import app.factory.FactoryContract;
import app.home.model.LegacyHomeErrorMapper;
import app.service.CompaniesService;
import common.FeatureToggle;

public final class SessionFactory implements FactoryContract<CompanySearchSource> {
    public static CompanySearchSource provide(UseCaseModule instance, FeatureToggle featureToggle, CompaniesService companiesService, LegacyHomeErrorMapper legacyHomeErrorMapper, DispatchersProvider dispatchersProvider, VisibilityGate visibilityGate) {
        // ApiFactory supplies the LegacyHomeErrorMapper and MapperFactory the VisibilityGate; the
        // module instance must be non-null.
        return ProviderUtils.checkNotNull(instance.createNewHomeCompaniesUseCase(featureToggle, companiesService, legacyHomeErrorMapper, dispatchersProvider, visibilityGate));
    }
}
