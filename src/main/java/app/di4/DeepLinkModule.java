/*
 * Provides the order deep link navigator by handing the main screen launcher to
 * OrdersModule.Companion and passing the result through ProviderUtils.checkNotNull.
 */
package app.di4;

import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher;

import order.navigation.OrderDeepLinkNavigator;

import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class DeepLinkModule implements FactoryContract {

    public static OrderDeepLinkNavigator provideOrderNotificationHandler(MainScreenLauncher mainScreenLauncher) {
        // The MainScreenLauncher is the only argument passed to provideOrderNotificationHandler.
        return ProviderUtils.checkNotNull( OrdersModule.Companion.provideOrderNotificationHandler(mainScreenLauncher));
    }
}
