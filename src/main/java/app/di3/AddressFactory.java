/*
 * Supplies a FacebookAuth by asking the given UseCaseModule for createUserProfileUseCase with the
 * feature toggle, token provider and profile service, then passing the result through
 * ProviderUtils.checkNotNull.
 */
package app.di3;

import app.util.ProviderUtils;
import app.factory.FactoryContract;
import app.service.ProfileService;
import common.FeatureToggle;
import app.account.FacebookAuth;
import app.account.TokenProvider;

public final class AddressFactory implements FactoryContract<FacebookAuth> {
    public static FacebookAuth provide(UseCaseModule instance, FeatureToggle featureToggle, TokenProvider tokenProvider, ProfileService profileService) {
        return ProviderUtils.checkNotNull(instance.createUserProfileUseCase(featureToggle, tokenProvider, profileService));
    }
}
