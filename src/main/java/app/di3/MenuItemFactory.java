/*
 * Turns a FeatureToggle and a CouponService into a StoreService through the caller's UseCaseModule
 * instance. Unlike the modules reached through INSTANCE, the UseCaseModule must be built and
 * passed in by whoever calls provide.
 */
package app.di3;

import app.account.StoreService;
import common.FeatureToggle;
import app.factory.FactoryContract;
import app.service.CouponService;
import app.util.ProviderUtils;

public final class MenuItemFactory implements FactoryContract {
  /**
   * CouponService comes from RemoteServiceCFactory. createCouponsUseCase takes the toggle first.
   */
  public static StoreService provide(UseCaseModule useCaseModule, FeatureToggle featureToggle,
      CouponService deliveryService) {
    return ProviderUtils.checkNotNull(useCaseModule.createCouponsUseCase(featureToggle, deliveryService));
  }
}
