/*
 * Supplies a StateLoader from AppModule.provideAddressModuleFactory, with the module instance as
 * the sole input.
 */
package app.di3;

import app.util.ProviderUtils;
import app.factory.FactoryContract;
import app.contract.StateLoader;

public final class DataMigrationFactory implements FactoryContract<StateLoader> {
    public static StateLoader provide(AppModule instance) {
        return ProviderUtils.checkNotNull(instance.provideAddressModuleFactory());
    }
}
