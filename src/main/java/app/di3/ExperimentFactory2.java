/*
 * Creates the SessionHelper from a CredentialRepository through the provideUserSessionHelper
 * method of the caller-supplied AppModule. AddressFactory2 needs this SessionHelper to produce an
 * AuthState.
 */
package app.di3;

import app.factory.FactoryContract;
import session.SessionHelper;
import app.storage.CredentialRepository;
import app.util.ProviderUtils;

public final class ExperimentFactory2 implements FactoryContract {
  public static SessionHelper provide(AppModule appModule,
      CredentialRepository credentialRepository) {
    return ProviderUtils.checkNotNull(appModule.provideUserSessionHelper(credentialRepository));
  }
}
