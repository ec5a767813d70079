/*
 * Supplies a DeepLinkHandler from AppModule.provideDeeplinkLauncher, with no input beyond the
 * module instance, which must be non-null.
 */
package app.di3;

import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler;

import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class DeeplinkRegistryFactory implements FactoryContract<DeepLinkHandler> {
    public static DeepLinkHandler provide(AppModule instance) {
        return ProviderUtils.checkNotNull(instance.provideDeeplinkLauncher());
    }
}
