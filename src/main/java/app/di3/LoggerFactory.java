/*
 * Supplies a TagHandlerFactory from AppModule.createTokenLogConsumer; the module instance is the
 * only input and must be non-null.
 */
package app.di3;

import app.util.ProviderUtils;
import app.factory.FactoryContract;
import app.timing2.TagHandlerFactory;

public final class LoggerFactory implements FactoryContract<TagHandlerFactory> {
    public static TagHandlerFactory provide(AppModule instance) {
        return ProviderUtils.checkNotNull(instance.createTokenLogConsumer());
    }
}
