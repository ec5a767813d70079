/*
 * Supplies a SocialSignIn from UseCaseModule.createSignUpUseCase, forwarding the feature toggle,
 * auth service, credential repository and email validator unchanged and in parameter order, then
 * passing the result through ProviderUtils.checkNotNull.
 */
package app.di3;

import app.util.ProviderUtils;
import app.storage.CredentialRepository;
import app.factory.FactoryContract;
import app.service.AuthService;
import common.FeatureToggle;
import app.account.SocialSignIn;
import app.auth.support.EmailValidator;

public final class CheckoutFactory implements FactoryContract<SocialSignIn> {
    public static SocialSignIn provide(UseCaseModule instance, FeatureToggle featureToggle, AuthService authService, CredentialRepository credentialRepository, EmailValidator emailValidator) {
        return ProviderUtils.checkNotNull(instance.createSignUpUseCase(featureToggle, authService, credentialRepository, emailValidator));
    }
}
