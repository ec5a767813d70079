package app.di3;

import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler;
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher;

import checks.ProvisionChecks;
import app.company.listing.TrackedCompanyLauncher;
import inject.FactoryContract;

public final class DeeplinkHandlerFactory implements FactoryContract<DeepLinkHandler> {
    public static DeepLinkHandler provide(AppModule instance, MainScreenLauncher mainScreenLauncher, TrackedCompanyLauncher trackedCompanyLauncher) {
        // instance must be non-null; mainScreenLauncher and trackedCompanyLauncher are forwarded
        // in that order. Two other factories here also provide a DeepLinkHandler.
        return ProvisionChecks.checkNotNull(instance.provideDeeplinkHandler(mainScreenLauncher, trackedCompanyLauncher));
    }
}
