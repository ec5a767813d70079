package app.di3;

import br.com.jalvirel.gastro.modules.core.SuspendBooleanChecker;

import checks.ProvisionChecks;
import inject.FactoryContract;
import launch.LaunchPreferences;

public final class CoreFactory implements FactoryContract<SuspendBooleanChecker> {
    public static SuspendBooleanChecker provide(AppModule instance, LaunchPreferences launchPreferences) {
        // instance must be non-null; launchPreferences is forwarded unchanged, and the module's
        // result is returned.
        return ProvisionChecks.checkNotNull(instance.provideLaunchPreferencesProvider(launchPreferences));
    }
}
