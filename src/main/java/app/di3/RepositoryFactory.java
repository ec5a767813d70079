package app.di3;

import checks.ProvisionChecks;
import app.storage.CredentialRepository;
import inject.FactoryContract;
import services.AuthService;
import common.FeatureToggle;
import app.account.RegistrationService;

public final class RepositoryFactory implements FactoryContract<RegistrationService> {
    public static RegistrationService provide(UseCaseModule instance, FeatureToggle featureToggle, AuthService authService, CredentialRepository credentialRepository) {
        // instance must be non-null; the three dependencies are forwarded unchanged, in parameter
        // order, to createValidateCodeSmsUseCase.
        return ProvisionChecks.checkNotNull(instance.createValidateCodeSmsUseCase(featureToggle, authService, credentialRepository));
    }
}
