/*
 * Registers the OrdersList destination in a Compose navigation graph and draws the orders screen
 * for it. addToNavigation must run on the graph builder first. After that, each composition of the
 * destination calls Composable, which reads the blackout flag from remote config and connects the
 * screen callbacks to the two navigators. Both enabled checks return true with no condition.
 */
package br.com.jalvirel.gastro.modules.orders.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.NavHostController
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import br.com.jalvirel.gastro.modules.orders.OrdersList
import order.navigation.DefaultOrderNavigator
import order.navigation.OrdersListRoute
import order.navigation.OrdersNavigator
import kotlinx.coroutines.launch

class DefaultOrdersFeatureImpl(
    private val ordersRouter: OrdersNavigator,
    private val orderLauncher: DefaultOrderNavigator,
    private val remoteConfigProvider: ConfigStore,
) : OrdersListRoute {
    override val name = "Refactor de listagem de pedidos"

    override fun isEnabled(): Boolean = true

    /**
     * The getter reads the config store on every access, so each run of Composable gets the
     * current flag instead of a value fixed at construction.
     */
    private val isBlackoutEnabled: Boolean
        get() = remoteConfigProvider.toBooleanConfig().getBoolean("is_blackout_enabled")

    override fun addToNavigation(navGraphBuilder: NavGraphBuilder, navController: NavHostController) {
        navGraphBuilder.composable<OrdersList>(
            deepLinks = deepLinks,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition =  popExitTransition,
        ) {
            Composable(navController, it)
        }
    }

    @Composable
    override fun Composable(navController: NavHostController, backStackEntry: NavBackStackEntry) {
        val context = LocalContext.current
        // openOrder runs in a coroutine tied to this composable's lifetime, so a launch still
        // running when the destination leaves composition is cancelled.
        val scope = rememberCoroutineScope()
        ordersScreen(
            blackoutEnabled = isBlackoutEnabled,
            onOpenOrders = { ordersRouter.openOrders(context) },
            onOrderClick = { scope.launch { orderLauncher.openOrder(context, it, animate = true) } },
            onOrderOpen = { ordersRouter.openOrder(context, it.id) }
        )
    }

    override suspend fun isEnabledSuspend(): Boolean = true

}
