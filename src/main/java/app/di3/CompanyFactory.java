/*
 * Supplies a CompanyLauncher2 by passing a CompanyLaunchProvider and a ConfigStore to
 * CouponModuleProvider.CouponModuleFactory.createCouponListingComponent; no module instance is
 * needed, and the result goes through ProviderUtils.checkNotNull.
 */
package app.di3;

import app.util.ProviderUtils;
import app.company.listing.CompanyLaunchProvider;
import app.company.listing.CompanyLauncher2;
import app.remoteconfig.ConfigStore;
import app.factory.FactoryContract;

public final class CompanyFactory implements FactoryContract<CompanyLauncher2> {
    public static CompanyLauncher2 provide(CompanyLaunchProvider companyLaunchProvider, ConfigStore configStore) {
        return ProviderUtils.checkNotNull(CouponModuleProvider.CouponModuleFactory.createCouponListingComponent(companyLaunchProvider, configStore));
    }
}
