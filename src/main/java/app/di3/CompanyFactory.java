package app.di3;

import checks.ProvisionChecks;
import app.company.listing.CompanyLaunchProvider;
import app.company.listing.CompanyLauncher2;
import app.remoteconfig.ConfigStore;
import inject.FactoryContract;

public final class CompanyFactory implements FactoryContract<CompanyLauncher2> {
    public static CompanyLauncher2 provide(CompanyLaunchProvider companyLaunchProvider, ConfigStore configStore) {
        // Uses the CouponModuleProvider singleton; companyLaunchProvider and configStore are
        // forwarded in that order, unchanged.
        return ProvisionChecks.checkNotNull(CouponModuleProvider.INSTANCE.provideCompanyLauncher(companyLaunchProvider, configStore));
    }
}
