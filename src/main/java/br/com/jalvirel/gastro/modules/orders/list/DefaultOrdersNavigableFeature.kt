package br.com.jalvirel.gastro.modules.orders.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.jalvirel.gastro.modules.foundation.ui.arch.SimplePushTransitions
import app.transitions.NavigableFeature
import ordersapi.OrderLauncher
import ordersapi.OrderModuleConfig
import ordersapi.OrdersRouter
import remoteconfig.RemoteConfigProvider
import remoteconfig.featureFlags

@Suppress("unused")
class DefaultOrdersNavigableFeature(
    private val ordersRouter: OrdersRouter,
    private val orderLauncher: OrderLauncher,
    private val remoteConfigProvider: RemoteConfigProvider,
) : OrderModuleConfig, NavigableFeature by SimplePushTransitions {
    override val name: String = "Refactor de listagem de pedidos"
    /**
     * Read from remote config on every access, so a flag change applies without rebuilding this
     * feature.
     */
    override fun isEnabled(): Boolean = remoteConfigProvider.featureFlags.isEnabled("is_orders_screen_refactor_enabled")

    @Composable
    override fun Composable(
        navController: NavHostController,
        backStackEntry: NavBackStackEntry,
    ) {
        // Callbacks capture the composition's context to start activities and route.
        val context = LocalContext.current
        // Back calls ordersRouter.openOrderList instead of popping navController, so it reopens
        // the order list through the router.
        OrdersScreen(
            onBack = { ordersRouter.openOrderList(context) },
            onOpenOrder = { orderId -> context.startActivity(orderLauncher.createIntent(context, orderId)) },
            onOpenOrderDetails = { orderId -> ordersRouter.openOrderDetails(context, orderId) },
        )
    }
}
