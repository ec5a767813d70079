/*
 * Gets an ErrorEventListener from the provideLogHelper method of the AppModule.
 * OrderTrackingFactory takes it as its second argument.
 */
package app.di3;

import app.error.events.ErrorEventListener;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

public final class HttpClientFactory implements FactoryContract {
  public static ErrorEventListener provide(AppModule appModule) {
    return ProviderUtils.checkNotNull(appModule.provideLogHelper());
  }
}
