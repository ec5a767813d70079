package app.di3;

import checks.ProvisionChecks;
import inject.FactoryContract;
import app.timing2.TagHandlerFactory;

public final class LoggerFactory implements FactoryContract<TagHandlerFactory> {
    public static TagHandlerFactory provide(AppModule instance) {
        // instance must be non-null; the value comes from createTokenLogConsumer.
        return ProvisionChecks.checkNotNull(instance.createTokenLogConsumer());
    }
}
