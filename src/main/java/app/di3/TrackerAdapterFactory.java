/*
 * Supplies a CouponValidator by handing a ScreenStateHolder to
 * CouponModuleProvider.CouponModuleFactory.getCouponComponent; ChatFactory in this package
 * supplies that ScreenStateHolder.
 */
package app.di3;

import app.util.ProviderUtils;
import ui.screen.ScreenStateHolder;
import checkout.CouponValidator;
import app.factory.FactoryContract;

public final class TrackerAdapterFactory implements FactoryContract<CouponValidator> {
    public static CouponValidator provide(ScreenStateHolder screenStateHolder) {
        return ProviderUtils.checkNotNull(CouponModuleProvider.CouponModuleFactory.getCouponComponent(screenStateHolder));
    }
}
