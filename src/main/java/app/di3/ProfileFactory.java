/*
 * Supplies an EmailService from UseCaseModule.createSignInUseCase, forwarding the feature toggle,
 * auth service, credential repository and email validator unchanged and in order; AppConfigFactory
 * in this package supplies an EmailValidator.
 */
package app.di3;

import app.util.ProviderUtils;
import app.storage.CredentialRepository;
import app.factory.FactoryContract;
import app.service.AuthService;
import common.FeatureToggle;
import app.account.EmailService;
import app.auth.support.EmailValidator;

public final class ProfileFactory implements FactoryContract<EmailService> {
    public static EmailService provide(UseCaseModule instance, FeatureToggle featureToggle, AuthService authService, CredentialRepository credentialRepository, EmailValidator emailValidator) {
        return ProviderUtils.checkNotNull(instance.createSignInUseCase(featureToggle, authService, credentialRepository, emailValidator));
    }
}
