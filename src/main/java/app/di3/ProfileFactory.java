package app.di3;

import checks.ProvisionChecks;
import app.storage.CredentialRepository;
import inject.FactoryContract;
import services.AuthService;
import common.FeatureToggle;
import app.account.EmailService;
import app.auth.support.EmailValidator;

public final class ProfileFactory implements FactoryContract<EmailService> {
    public static EmailService provide(UseCaseModule instance, FeatureToggle featureToggle, AuthService authService, CredentialRepository credentialRepository, EmailValidator emailValidator) {
        // instance must be non-null; takes the same four inputs as CheckoutFactory, forwarded in
        // order, but this one calls createSignInUseCase.
        return ProvisionChecks.checkNotNull(instance.createSignInUseCase(featureToggle, authService, credentialRepository, emailValidator));
    }
}
