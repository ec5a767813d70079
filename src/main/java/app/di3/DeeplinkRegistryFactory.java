package app.di3;

import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler;

import checks.ProvisionChecks;
import inject.FactoryContract;

public final class DeeplinkRegistryFactory implements FactoryContract<DeepLinkHandler> {
    public static DeepLinkHandler provide(AppModule instance) {
        // instance must be non-null; unlike DeeplinkHandlerFactory, this DeepLinkHandler takes no
        // inputs.
        return ProvisionChecks.checkNotNull(instance.provideDeeplinkLauncherInstance());
    }
}
