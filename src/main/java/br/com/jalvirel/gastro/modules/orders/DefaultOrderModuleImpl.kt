/*
 * Implements OrderModule by pulling the orders feature's dependencies out of the Hilt graph
 * through OrderModuleEntryPoint, resolved from the application context. The entry point and the
 * launcher are created lazily and then kept, so the deeplink handler and the order launcher are
 * the same instance. Only the internal push handler is built here: each call wraps the application
 * push handler in a new Snackbar handler.
 */
package br.com.jalvirel.gastro.modules.orders

import android.content.Context
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler as DeeplinkHandler
import br.com.jalvirel.gastro.modules.orders.push.SnackbarOrderInternalPushHandler
import dagger.hilt.android.EntryPointAccessors
import order.notification.OrderNotificationHandler as InternalPushHandler
import order.navigation.OrderActions as OrderDetailsRouter
import order.navigation.OrderNavigator as OrderLauncherHandle
import ordersapi.OrderModule
import order.navigation.OrdersListRoute as OrderModuleConfig
import order.navigation.OrdersNavigator as OrderListRouter
import app.remoteconfig.ConfigStore as OrdersConfig
import ordersdi.OrderModuleEntryPoint
import br.com.jalvirel.gastro.modules.push.ApplicationPushHandler

@Suppress("unused")
class DefaultOrderModuleImpl(
    val context: Context,
    private val applicationPushHandler: ApplicationPushHandler
) : OrderModule {
    private val entryPoint by lazy {
        EntryPointAccessors.fromApplication(context, OrderModuleEntryPoint::class.java)
    }
    private val launcher by lazy { entryPoint.launcher }

    /**
     * Unlike the lazy fields, this initializer runs during construction, so creating this class
     * already resolves the entry point and reads moduleConfig once.
     */
    override val notificationsGateway: OrderModuleConfig = entryPoint.moduleConfig

    override fun createInternalPushHandler(): InternalPushHandler =
        SnackbarOrderInternalPushHandler(applicationPushHandler)

    override fun getDeeplinkHandler(): DeeplinkHandler = launcher

    override fun getOrderLauncher(): OrderLauncherHandle = launcher

    override fun getOrdersConfig(): OrdersConfig = entryPoint.ordersConfig

    /**
     * These getters ask the entry point on every access rather than caching the router.
     */
    override val orderListRouter: OrderListRouter
        get() = entryPoint.orderListRouter

    override val orderDetailsRouter: OrderDetailsRouter
        get() = entryPoint.orderDetailsRouter
}
