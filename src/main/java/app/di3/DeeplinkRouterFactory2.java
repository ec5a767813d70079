/*
 * Assembles the DeepLinkRegistry from the DeeplinkModule of DeeplinkParserFactory, a
 * DeepLinkHandlerAlias, a ConfigStore, a ProductMenuDeepLinkHandler and eight DeepLinkHandler
 * values. All of them are forwarded in declaration order to
 * DeeplinkProviders.INSTANCE.provideDeeplinkRouter.
 */
package app.di3;

import app.company.listing.DeepLinkHandlerAlias;
import app.deeplink.product.ProductMenuDeepLinkHandler;
import app.factory.FactoryContract;
import app.remoteconfig.ConfigStore;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler;
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkRegistry;
import br.com.jalvirel.gastro.modules.deeplink.DeeplinkModule;

public final class DeeplinkRouterFactory2 implements FactoryContract {
  public static DeepLinkRegistry provide(DeeplinkModule deeplinkModule,
      DeepLinkHandlerAlias utmDeeplinkHandler, ConfigStore configStore,
      DeepLinkHandler productsDeepLinkHandler, DeepLinkHandler legacyProductsDeepLinkHandler,
      DeepLinkHandler couponCompaniesDeeplinkHandler, DeepLinkHandler couponDeeplinkHandler,
      DeepLinkHandler orderDeeplinkHandler, DeepLinkHandler legacyLoginCodeHandler,
      DeepLinkHandler legacyCompanyHandler, ProductMenuDeepLinkHandler productMenuDeepLinkHandler,
      DeepLinkHandler retroDeepLinkHandler) {
    // The eight DeepLinkHandler parameters share one type, so the compiler cannot catch two
    // swapped arguments. Each handler must arrive in the position that matches its parameter name
    // here, because provideDeeplinkRouter receives them in exactly this order.
    return ProviderUtils.checkNotNull(DeeplinkProviders.INSTANCE.provideDeeplinkRouter(deeplinkModule, utmDeeplinkHandler, configStore, productsDeepLinkHandler, legacyProductsDeepLinkHandler, couponCompaniesDeeplinkHandler, couponDeeplinkHandler, orderDeeplinkHandler, legacyLoginCodeHandler, legacyCompanyHandler, productMenuDeepLinkHandler, retroDeepLinkHandler));
  }
}
