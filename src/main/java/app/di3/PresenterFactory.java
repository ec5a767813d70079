/*
 * Supplies a TokenProvider from UseCaseModule.createGetTokenUseCase, given a CredentialRepository,
 * a TokenRefresher and an ErrorEventListener in that order. ScheduleFactory in this package
 * supplies a TokenRefresher, and the result goes through ProviderUtils.checkNotNull.
 */
package app.di3;

import app.util.ProviderUtils;
import app.storage.CredentialRepository;
import app.error.events.ErrorEventListener;
import app.factory.FactoryContract;
import app.account.TokenProvider;
import app.account.TokenRefresher;

public final class PresenterFactory implements FactoryContract<TokenProvider> {
    public static TokenProvider provide(UseCaseModule instance, CredentialRepository credentialRepository, TokenRefresher tokenRefresher, ErrorEventListener errorEventListener) {
        return ProviderUtils.checkNotNull(instance.createGetTokenUseCase(credentialRepository, tokenRefresher, errorEventListener));
    }
}
