package app.di3;

import app.state2.Stamped;
import checks.ProvisionChecks;
import inject.FactoryContract;

public final class HandlerFactory implements FactoryContract<Stamped> {
    public static Stamped provide() {
        // No inputs; each call asks the CardModule singleton again.
        return ProvisionChecks.checkNotNull(CardModule.INSTANCE.provideStamped());
    }
}
