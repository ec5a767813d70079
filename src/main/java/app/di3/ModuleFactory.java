package app.di3;

import app.state2.Flagged;
import checks.ProvisionChecks;
import inject.FactoryContract;

public final class ModuleFactory implements FactoryContract<Flagged> {
    public static Flagged provide() {
        // No inputs; reads from the CardModule singleton each time it is called.
        return ProvisionChecks.checkNotNull(CardModule.INSTANCE.provideFlagged());
    }
}
