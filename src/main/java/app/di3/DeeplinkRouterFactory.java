/*
 * Supplies a DeepLinkHandler by handing a CompanyLaunchProvider to
 * CouponModuleProvider.CouponModuleFactory.getCouponListingRouter; no module instance is passed,
 * and the result goes through ProviderUtils.checkNotNull.
 */
package app.di3;

import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler;

import app.util.ProviderUtils;
import app.company.listing.CompanyLaunchProvider;
import app.factory.FactoryContract;

public final class DeeplinkRouterFactory implements FactoryContract<DeepLinkHandler> {
    public static DeepLinkHandler provide(CompanyLaunchProvider companyLaunchProvider) {
        return ProviderUtils.checkNotNull(CouponModuleProvider.CouponModuleFactory.getCouponListingRouter(companyLaunchProvider));
    }
}
