package app.di3;

import checks.ProvisionChecks;
import app.error.ErrorMapper;
import inject.FactoryContract;

public final class ApiAdapterFactory implements FactoryContract<ErrorMapper> {
    public static ErrorMapper provide(AppModule instance) {
        // instance must be non-null; its provideDispatchers result is the returned ErrorMapper.
        return ProvisionChecks.checkNotNull(instance.provideDispatchers());
    }
}
