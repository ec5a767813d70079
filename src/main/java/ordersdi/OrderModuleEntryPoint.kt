package ordersdi

import app.remoteconfig.ConfigStore
import order.navigation.OrderActions
import order.navigation.OrderDeepLinkNavigator
import order.navigation.OrdersListRoute
import order.navigation.OrdersNavigator

/** Entry point of the application graph that gives the orders module (DefaultOrderModuleImpl) what it hands out. */
interface OrderModuleEntryPoint {
    val launcher: OrderDeepLinkNavigator
    val moduleConfig: OrdersListRoute
    val ordersConfig: ConfigStore
    val orderListRouter: OrdersNavigator
    val orderDetailsRouter: OrderActions
}
