package app.di3;

import app.state2.CardCountry;
import checks.ProvisionChecks;
import inject.FactoryContract;

public final class ConfigFactory implements FactoryContract<CardCountry> {
    public static CardCountry provide() {
        // Takes no arguments; every call asks the CardModule singleton again.
        return ProvisionChecks.checkNotNull(CardModule.INSTANCE.provideCardCountry());
    }
}
