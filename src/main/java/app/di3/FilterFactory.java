package app.di3;

import checks.ProvisionChecks;
import app.storage.CredentialRepository;
import inject.FactoryContract;
import services.AuthService;
import common.FeatureToggle;
import app.account.AuthRepository;

public final class FilterFactory implements FactoryContract<AuthRepository> {
    public static AuthRepository provide(UseCaseModule instance, FeatureToggle featureToggle, AuthService authService, CredentialRepository credentialRepository) {
        // instance must be non-null; featureToggle, authService and credentialRepository are
        // forwarded in that order, untouched.
        return ProvisionChecks.checkNotNull(instance.createTokenValidationUseCase(featureToggle, authService, credentialRepository));
    }
}
