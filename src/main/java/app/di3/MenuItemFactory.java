package app.di3;

import app.account.StoreService;
import common.FeatureToggle;
import app.factory.FactoryContract;
import app.remote.DeliveryService;
import app.util.ProviderUtils;

public final class MenuItemFactory implements FactoryContract {
  /**
   * DeliveryService comes from RemoteServiceCFactory. createCouponsUseCase takes the toggle first.
   */
  public static StoreService provide(UseCaseModule useCaseModule, FeatureToggle featureToggle,
      DeliveryService deliveryService) {
    return ProviderUtils.checkNotNull(useCaseModule.createCouponsUseCase(featureToggle, deliveryService));
  }
}
