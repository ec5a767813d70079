/*
 * Supplies an AuthRepository from UseCaseModule.createTokenValidationUseCase, forwarding the
 * feature toggle, auth service and credential repository unchanged and in order; a null module
 * instance throws before anything is built.
 */
package app.di3;

import app.util.ProviderUtils;
import app.storage.CredentialRepository;
import app.factory.FactoryContract;
import app.service.AuthService;
import common.FeatureToggle;
import app.account.AuthRepository;

public final class FilterFactory implements FactoryContract<AuthRepository> {
    public static AuthRepository provide(UseCaseModule instance, FeatureToggle featureToggle, AuthService authService, CredentialRepository credentialRepository) {
        return ProviderUtils.checkNotNull(instance.createTokenValidationUseCase(featureToggle, authService, credentialRepository));
    }
}
