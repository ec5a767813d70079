/*
 * Supplies an ErrorMapper from AppModule.provideDispatchers and takes no other input, so a null
 * module instance throws before any lookup.
 */
package app.di3;

import app.util.ProviderUtils;
import app.error.ErrorMapper;
import app.factory.FactoryContract;

public final class ApiAdapterFactory implements FactoryContract<ErrorMapper> {
    public static ErrorMapper provide(AppModule instance) {
        return ProviderUtils.checkNotNull(instance.provideDispatchers());
    }
}
