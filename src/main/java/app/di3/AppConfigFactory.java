/*
 * Supplies an EmailValidator from AppModule.provideValidationHelper; the module instance is the
 * only input and must be non-null.
 */
package app.di3;

import app.util.ProviderUtils;
import app.factory.FactoryContract;
import app.auth.support.EmailValidator;

public final class AppConfigFactory implements FactoryContract<EmailValidator> {
    public static EmailValidator provide(AppModule instance) {
        return ProviderUtils.checkNotNull(instance.provideValidationHelper());
    }
}
