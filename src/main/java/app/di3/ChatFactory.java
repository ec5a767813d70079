/*
 * Supplies a ScreenStateHolder built from an Android Context and a ScreenContent through
 * CouponModuleProvider.CouponModuleFactory.createCouponModule; no module instance is passed in,
 * unlike the UseCaseModule-based factories.
 */
package app.di3;

import android.content.Context;

import app.util.ProviderUtils;
import ui.screen.ScreenContent;
import ui.screen.ScreenStateHolder;
import app.factory.FactoryContract;

public final class ChatFactory implements FactoryContract<ScreenStateHolder> {
    public static ScreenStateHolder provide(Context javaContext, ScreenContent screenContent) {
        return ProviderUtils.checkNotNull(CouponModuleProvider.CouponModuleFactory.createCouponModule(javaContext, screenContent));
    }
}
