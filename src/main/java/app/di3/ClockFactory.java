/*
 * Supplies an EventListener from AppModule.provideLogConsumerFactory; the module instance is the
 * only input and must be non-null.
 */
package app.di3;

import app.util.ProviderUtils;
import app.factory.FactoryContract;
import app.timing2.EventListener;

public final class ClockFactory implements FactoryContract<EventListener> {
    public static EventListener provide(AppModule instance) {
        return ProviderUtils.checkNotNull(instance.provideLogConsumerFactory());
    }
}
