/*
 * Supplies a TokenRefresher from UseCaseModule.createRenewTokenUseCase, built from a
 * CredentialRepository and an AuthService; PresenterFactory in this package takes a TokenRefresher
 * as input.
 */
package app.di3;

import app.util.ProviderUtils;
import app.storage.CredentialRepository;
import app.factory.FactoryContract;
import app.service.AuthService;
import app.account.TokenRefresher;

public final class ScheduleFactory implements FactoryContract<TokenRefresher> {
    public static TokenRefresher provide(UseCaseModule instance, CredentialRepository credentialRepository, AuthService authService) {
        return ProviderUtils.checkNotNull(instance.createRenewTokenUseCase(credentialRepository, authService));
    }
}
