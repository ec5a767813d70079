package ordersapi

import app.remoteconfig.ConfigStore
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import order.navigation.OrderActions
import order.navigation.OrderNavigator
import order.navigation.OrdersListRoute
import order.navigation.OrdersNavigator
import order.notification.OrderNotificationHandler

/** What the orders module hands the app: its deep-link handler, internal push handler, order launcher, config and routers. */
interface OrderModule {
    val notificationsGateway: OrdersListRoute
    fun createInternalPushHandler(): OrderNotificationHandler
    fun getDeeplinkHandler(): DeepLinkHandler
    fun getOrderLauncher(): OrderNavigator
    fun getOrdersConfig(): ConfigStore
    val orderListRouter: OrdersNavigator
    val orderDetailsRouter: OrderActions
}
