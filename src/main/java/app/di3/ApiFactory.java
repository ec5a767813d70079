package app.di3;

import checks.ProvisionChecks;
import app.remoteconfig.ConfigStore;
import inject.FactoryContract;
import app.home.model.LegacyHomeErrorMapper;

public final class ApiFactory implements FactoryContract<LegacyHomeErrorMapper> {
    public static LegacyHomeErrorMapper provide(AppModule instance, ConfigStore configStore) {
        // instance must be non-null; configStore is forwarded unchanged to
        // provideLegacyHomeErrorMessages.
        return ProvisionChecks.checkNotNull(instance.provideLegacyHomeErrorMessages(configStore));
    }
}
