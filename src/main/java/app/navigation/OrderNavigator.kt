/*
 * Routes order navigation: a single order opens through SimplePixLauncher, while the orders list
 * starts the main screen's intent from the given context.
 */
package app.navigation

import android.content.Context
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import order.navigation.OrdersNavigator
import pix.SimplePixLauncher

class OrderNavigator(
    private val mainScreenLauncher: MainScreenLauncher,
    private val simplePixLauncher: SimplePixLauncher,
) : OrdersNavigator {
    override fun openOrder(context: Context, orderId: String) =
        simplePixLauncher.openOrder(context, orderId)

    override fun openOrders(context: Context) =
        context.startActivity(
            mainScreenLauncher.createIntent(context),
        )
}
