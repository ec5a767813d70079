package app.di3;

import checks.ProvisionChecks;
import app.storage.CredentialRepository;
import inject.FactoryContract;
import services.AuthService;
import app.account.TokenRefresher;

public final class ScheduleFactory implements FactoryContract<TokenRefresher> {
    public static TokenRefresher provide(UseCaseModule instance, CredentialRepository credentialRepository, AuthService authService) {
        // instance must be non-null; credentialRepository then authService are forwarded,
        // unchanged, to createRenewTokenUseCase.
        return ProvisionChecks.checkNotNull(instance.createRenewTokenUseCase(credentialRepository, authService));
    }
}
