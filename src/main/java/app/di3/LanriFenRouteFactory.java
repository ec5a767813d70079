package app.di3;

import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies;

import app.util.ProviderUtils;
import app.company.listing.CompanyLaunchProvider;
import app.factory.FactoryContract;

public final class LanriFenRouteFactory implements FactoryContract<CompanyLaunchProvider> {
    public static CompanyLaunchProvider provide(LanriFenDependencies lanriFenDependencies) {
        // Uses the CouponModuleProvider singleton; the only input is a LanriFenDependencies,
        // the type LanriFenFactory provides.
        return ProviderUtils.checkNotNull(CouponModuleProvider.CouponModuleFactory.createCouponListingModule(lanriFenDependencies));
    }
}
