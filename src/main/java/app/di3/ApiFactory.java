/*
 * Supplies a LegacyHomeErrorMapper built by AppModule.provideLegacyHomeErrorMessages from the
 * given ConfigStore, and passes the result through ProviderUtils.checkNotNull before returning it.
 */
package app.di3;

import app.util.ProviderUtils;
import app.remoteconfig.ConfigStore;
import app.factory.FactoryContract;
import app.home.model.LegacyHomeErrorMapper;

public final class ApiFactory implements FactoryContract<LegacyHomeErrorMapper> {
    public static LegacyHomeErrorMapper provide(AppModule instance, ConfigStore configStore) {
        return ProviderUtils.checkNotNull(instance.provideLegacyHomeErrorMessages(configStore));
    }
}
