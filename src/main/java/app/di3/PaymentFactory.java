/*
 * Supplies a ProfileUpdater from UseCaseModule.createUserProfileSyncUseCase, forwarding the
 * feature toggle, token provider and profile service in parameter order; PresenterFactory in this
 * package supplies a TokenProvider.
 */
package app.di3;

import app.util.ProviderUtils;
import app.factory.FactoryContract;
import app.service.ProfileService;
import common.FeatureToggle;
import app.account.ProfileUpdater;
import app.account.TokenProvider;

public final class PaymentFactory implements FactoryContract<ProfileUpdater> {
    public static ProfileUpdater provide(UseCaseModule instance, FeatureToggle featureToggle, TokenProvider tokenProvider, ProfileService profileService) {
        return ProviderUtils.checkNotNull(instance.createUserProfileSyncUseCase(featureToggle, tokenProvider, profileService));
    }
}
