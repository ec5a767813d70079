/*
 * Supplies a NavigatorProvider by handing five collaborators to
 * CheckoutRouterModule.INSTANCE.createCheckoutRouterFactory, with no module instance from the
 * caller, and passing the result through ProviderUtils.checkNotNull.
 */
package app.di3;

import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher;

import app.cardconfirm.CardConfirmation;
import app.cardselect.CardSelectorFactory;
import app.util.ProviderUtils;
import app.factory.FactoryContract;
import app.checkout.NavigatorProvider;
import order.navigation.DefaultOrderNavigator;
import app.deeplink.product.ProductLauncher;

public final class RouterFactory implements FactoryContract<NavigatorProvider> {
    public static NavigatorProvider provide(DefaultOrderNavigator defaultOrderNavigator, MainScreenLauncher mainScreenLauncher, ProductLauncher productLauncher, CardConfirmation cardConfirmation, CardSelectorFactory cardSelectorFactory) {
        // Arguments go through unchanged and in parameter order; DeeplinkFactory and
        // NavigatorFactory in this package supply the MainScreenLauncher and the CardConfirmation.
        return ProviderUtils.checkNotNull(CheckoutRouterModule.INSTANCE.createCheckoutRouterFactory(defaultOrderNavigator, mainScreenLauncher, productLauncher, cardConfirmation, cardSelectorFactory));
    }
}
