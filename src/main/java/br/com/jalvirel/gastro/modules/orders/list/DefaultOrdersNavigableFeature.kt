/*
 * Plugs the reworked orders list screen into Compose navigation as an OrderModuleConfig, taking
 * its push transitions from SimplePushTransitions by delegation. A remote config flag decides
 * whether the feature is enabled. addToNavigation registers the screen at the OrdersList route,
 * and the screen's callbacks go to the collaborators: back and order details go through
 * ordersRouter, while opening an order starts an activity from orderLauncher's intent.
 */
package br.com.jalvirel.gastro.modules.orders.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.jalvirel.gastro.modules.foundation.ui.arch.SimplePushTransitions
import app.transitions.NavigableFeature
import order.navigation.DefaultOrderNavigator as OrderLauncher
import order.navigation.OrdersListRoute as OrderModuleConfig
import order.navigation.OrdersNavigator as OrdersRouter
import app.remoteconfig.ConfigStore as RemoteConfigProvider
import app.remoteconfig.toBooleanConfig
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import br.com.jalvirel.gastro.modules.orders.OrdersList
import order.navigation.OrderToLaunch

@Suppress("unused")
class DefaultOrdersNavigableFeature(
    private val ordersRouter: OrdersRouter,
    private val orderLauncher: OrderLauncher,
    private val remoteConfigProvider: RemoteConfigProvider,
) : OrderModuleConfig, NavigableFeature by SimplePushTransitions {
    override val name: String = "Refactor de listagem de pedidos"
    /**
     * The enabled state comes only from the boolean remote flag named here, read again on each
     * call.
     */
    override fun isEnabled(): Boolean = remoteConfigProvider.toBooleanConfig().getBoolean("is_orders_screen_refactor_enabled")

    @Composable
    override fun Composable(
        navController: NavHostController,
        backStackEntry: NavBackStackEntry,
    ) {
        // The context from composition feeds every callback below; orderIntent may return null,
        // and then tapping an order starts nothing.
        val context = LocalContext.current
        // Back calls ordersRouter.openOrders instead of popping navController, so it reopens
        // the order list through the router.
        OrdersScreen(
            onBack = { ordersRouter.openOrders(context) },
            onOpenOrder = { orderId -> orderLauncher.orderIntent(context, OrderToLaunch(orderId))?.let(context::startActivity) },
            onOpenOrderDetails = { orderId -> ordersRouter.openOrder(context, orderId) },
        )
    }

    // The orders tab's NavHost draws this screen at the orders route.
    override fun addToNavigation(navGraphBuilder: NavGraphBuilder, navController: NavHostController) {
        navGraphBuilder.composable<OrdersList>(
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition,
        ) {
            // Passes the destination's back stack entry straight to Composable, whose shown body
            // uses neither it nor navController.
            Composable(navController, it)
        }
    }
}
