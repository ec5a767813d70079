/*
 * Supplies a DeepLinkHandler by giving AppModule.provideDeeplinkHandler a MainScreenLauncher and a
 * TrackedCompanyLauncher. DeeplinkFactory supplies a MainScreenLauncher, while
 * DeeplinkRegistryFactory and DeeplinkRouterFactory build other DeepLinkHandlers by different
 * routes.
 */
package app.di3;

import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler;
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher;

import app.util.ProviderUtils;
import app.company.listing.TrackedCompanyLauncher;
import app.factory.FactoryContract;

public final class DeeplinkHandlerFactory implements FactoryContract<DeepLinkHandler> {
    public static DeepLinkHandler provide(AppModule instance, MainScreenLauncher mainScreenLauncher, TrackedCompanyLauncher trackedCompanyLauncher) {
        return ProviderUtils.checkNotNull(instance.provideDeeplinkHandler(mainScreenLauncher, trackedCompanyLauncher));
    }
}
