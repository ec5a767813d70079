/*
 * Supplies a UserRepository by forwarding the feature toggle, token provider, profile service and
 * credential repository, in that order, to UseCaseModule.createGetUserUseCase, then checking the
 * result with ProviderUtils.checkNotNull.
 */
package app.di3;

import app.util.ProviderUtils;
import app.storage.CredentialRepository;
import app.factory.FactoryContract;
import app.service.ProfileService;
import common.FeatureToggle;
import app.account.TokenProvider;
import app.account.UserRepository;

public final class CartFactory implements FactoryContract<UserRepository> {
    public static UserRepository provide(UseCaseModule instance, FeatureToggle featureToggle, TokenProvider tokenProvider, ProfileService profileService, CredentialRepository credentialRepository) {
        return ProviderUtils.checkNotNull(instance.createGetUserUseCase(featureToggle, tokenProvider, profileService, credentialRepository));
    }
}
