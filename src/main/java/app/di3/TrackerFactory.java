package app.di3;

import app.state2.Labeled;
import checks.ProvisionChecks;
import inject.FactoryContract;

public final class TrackerFactory implements FactoryContract<Labeled> {
    public static Labeled provide() {
        // No inputs and no state; the CardModule singleton supplies the value each time.
        return ProvisionChecks.checkNotNull(CardModule.INSTANCE.provideLabeled());
    }
}
