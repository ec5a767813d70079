/*
 * Builds the DeeplinkModule from the DeeplinkDependencies made by DeeplinkHandlerFactory2 plus a
 * Context, via DeeplinkProviders.INSTANCE.provideDeepLinkModule. DeeplinkRouterFactory2 takes this
 * module as its first argument.
 */
package app.di3;

import android.content.Context;

import app.factory.FactoryContract;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.modules.deeplink.DeeplinkDependencies;
import br.com.jalvirel.gastro.modules.deeplink.DeeplinkModule;

public final class DeeplinkParserFactory implements FactoryContract {
  public static DeeplinkModule provide(DeeplinkDependencies deeplinkDependencies, Context context) {
    return ProviderUtils.checkNotNull(DeeplinkProviders.INSTANCE.provideDeepLinkModule(deeplinkDependencies, context));
  }
}
