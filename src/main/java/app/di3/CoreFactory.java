/*
 * Supplies a SuspendBooleanChecker by handing LaunchPreferences to
 * AppModule.provideLaunchPreferencesProvider; the module instance must be non-null, and the result
 * goes through ProviderUtils.checkNotNull.
 */
package app.di3;

import br.com.jalvirel.gastro.modules.core.SuspendBooleanChecker;

import app.util.ProviderUtils;
import app.factory.FactoryContract;
import preferences.LaunchPreferences;

public final class CoreFactory implements FactoryContract<SuspendBooleanChecker> {
    public static SuspendBooleanChecker provide(AppModule instance, LaunchPreferences launchPreferences) {
        return ProviderUtils.checkNotNull(instance.provideLaunchPreferencesProvider(launchPreferences));
    }
}
