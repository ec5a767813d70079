/*
 * Produces a LoginStateProvider by calling provideGetUserHashUseCase on the caller's
 * UserHashProviders instance with the ConfigService from MenuPriceFactory and a TokenProvider.
 * OrderTrackingFactory consumes the result.
 */
package app.di3;

import app.account.ConfigService;
import app.account.TokenProvider;
import app.auth2.LoginStateProvider;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

public final class OrderFilterFactory implements FactoryContract {
  public static LoginStateProvider provide(UserHashProviders userHashProviders,
      ConfigService configService, TokenProvider tokenProvider) {
    return ProviderUtils.checkNotNull(userHashProviders.provideGetUserHashUseCase(configService, tokenProvider));
  }
}
