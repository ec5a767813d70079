package app.di3;

import checks.ProvisionChecks;
import ui.screen.ScreenStateHolder;
import checkout.CouponValidator;
import inject.FactoryContract;

public final class TrackerAdapterFactory implements FactoryContract<CouponValidator> {
    public static CouponValidator provide(ScreenStateHolder screenStateHolder) {
        // Uses the CouponModuleProvider singleton; the only input, screenStateHolder, is forwarded
        // unchanged.
        return ProvisionChecks.checkNotNull(CouponModuleProvider.INSTANCE.provideCouponValidator(screenStateHolder));
    }
}
