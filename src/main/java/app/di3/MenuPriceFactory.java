/*
 * Builds a ConfigService from a FeatureToggle and the ProfileService of RemoteServiceAFactory via
 * UseCaseModule.createUserHashUseCase. OrderFilterFactory takes the resulting ConfigService.
 */
package app.di3;

import app.account.ConfigService;
import common.FeatureToggle;
import app.factory.FactoryContract;
import app.service.ProfileService;
import app.util.ProviderUtils;

public final class MenuPriceFactory implements FactoryContract {
  public static ConfigService provide(UseCaseModule useCaseModule, FeatureToggle featureToggle,
      ProfileService profileService) {
    return ProviderUtils.checkNotNull(useCaseModule.createUserHashUseCase(featureToggle, profileService));
  }
}
