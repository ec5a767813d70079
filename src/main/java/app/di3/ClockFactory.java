package app.di3;

import checks.ProvisionChecks;
import inject.FactoryContract;
import app.timing2.EventListener;

public final class ClockFactory implements FactoryContract<EventListener> {
    public static EventListener provide(AppModule instance) {
        // instance must be non-null; the listener comes from provideLogConsumerFactory.
        return ProvisionChecks.checkNotNull(instance.provideLogConsumerFactory());
    }
}
