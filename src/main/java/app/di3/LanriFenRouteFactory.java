package app.di3;

import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies;

import checks.ProvisionChecks;
import app.company.listing.CompanyLaunchProvider;
import inject.FactoryContract;

public final class LanriFenRouteFactory implements FactoryContract<CompanyLaunchProvider> {
    public static CompanyLaunchProvider provide(LanriFenDependencies lanriFenDependencies) {
        // Uses the CouponModuleProvider singleton; the only input is a LanriFenDependencies,
        // the type LanriFenFactory provides.
        return ProvisionChecks.checkNotNull(CouponModuleProvider.INSTANCE.provideCompanyLaunchProvider(lanriFenDependencies));
    }
}
