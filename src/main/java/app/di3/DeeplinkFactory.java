/*
 * Supplies a MainScreenLauncher from AppModule.provideDeeplinkLauncherInstance; it needs only the
 * module, and its result goes through ProviderUtils.checkNotNull.
 */
package app.di3;

import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher;

import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class DeeplinkFactory implements FactoryContract<MainScreenLauncher> {
    public static MainScreenLauncher provide(AppModule instance) {
        return ProviderUtils.checkNotNull(instance.provideDeeplinkLauncherInstance());
    }
}
