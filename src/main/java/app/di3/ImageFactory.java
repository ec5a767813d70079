/*
 * Supplies a Clock2 from AppModule.provideAnalyticsIdProvider, with the module instance as its
 * only input.
 */
package app.di3;

import app.util.ProviderUtils;
import app.factory.FactoryContract;
import app.timing2.Clock2;

public final class ImageFactory implements FactoryContract<Clock2> {
    public static Clock2 provide(AppModule instance) {
        return ProviderUtils.checkNotNull(instance.provideAnalyticsIdProvider());
    }
}
