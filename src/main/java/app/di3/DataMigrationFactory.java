package app.di3;

import checks.ProvisionChecks;
import inject.FactoryContract;
import app.contract.StateLoader;

public final class DataMigrationFactory implements FactoryContract<StateLoader> {
    public static StateLoader provide(AppModule instance) {
        // instance must be non-null; the loader comes from provideAddressModuleFactory.
        return ProvisionChecks.checkNotNull(instance.provideAddressModuleFactory());
    }
}
