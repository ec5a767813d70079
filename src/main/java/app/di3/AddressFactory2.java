/*
 * Turns the SessionHelper built by ExperimentFactory2 into an AuthState through the
 * provideUserSessionProvider method of the supplied AppModule instance.
 */
package app.di3;

import auth.AuthState;
import app.factory.FactoryContract;
import session.SessionHelper;
import app.util.ProviderUtils;

public final class AddressFactory2 implements FactoryContract {
  public static AuthState provide(AppModule appModule, SessionHelper sessionHelper) {
    return ProviderUtils.checkNotNull(appModule.provideUserSessionProvider(sessionHelper));
  }
}
