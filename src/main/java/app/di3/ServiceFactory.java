/*
 * Supplies a PhoneSignUp from UseCaseModule.createSendSmsUseCase, given only the feature toggle
 * and the auth service; the result goes through ProviderUtils.checkNotNull.
 */
package app.di3;

import app.util.ProviderUtils;
import app.factory.FactoryContract;
import app.service.AuthService;
import common.FeatureToggle;
import app.account.PhoneSignUp;

public final class ServiceFactory implements FactoryContract<PhoneSignUp> {
    public static PhoneSignUp provide(UseCaseModule instance, FeatureToggle featureToggle, AuthService authService) {
        return ProviderUtils.checkNotNull(instance.createSendSmsUseCase(featureToggle, authService));
    }
}
