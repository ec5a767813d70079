/*
 * Supplies a PhoneVerification from UseCaseModule.createUserProfileUpdateUseCase, forwarding the
 * feature toggle, token provider and profile service in parameter order; a null module instance
 * throws before anything is built.
 */
package app.di3;

import app.util.ProviderUtils;
import app.factory.FactoryContract;
import app.service.ProfileService;
import common.FeatureToggle;
import app.account.PhoneVerification;
import app.account.TokenProvider;

public final class CouponFactory implements FactoryContract<PhoneVerification> {
    public static PhoneVerification provide(UseCaseModule instance, FeatureToggle featureToggle, TokenProvider tokenProvider, ProfileService profileService) {
        return ProviderUtils.checkNotNull(instance.createUserProfileUpdateUseCase(featureToggle, tokenProvider, profileService));
    }
}
