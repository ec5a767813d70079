package br.com.jalvirel.gastro.modules.orders

import android.content.Context
import br.com.jalvirel.gastro.modules.deeplink.DeeplinkHandler
import br.com.jalvirel.gastro.modules.orders.push.SnackbarOrderInternalPushHandler
import dagger.hilt.android.EntryPointAccessors
import internalpush.InternalPushHandler
import orderdetails.OrderDetailsRouter
import ordersapi.OrderLauncherHandle
import ordersapi.OrderModule
import ordersapi.OrderModuleConfig
import orderscore.OrderListRouter
import orderscore.OrdersConfig
import ordersdi.OrderModuleEntryPoint
import pushhandler.ApplicationPushHandler

@Suppress("unused")
class DefaultOrderModuleImpl(
    val context: Context,
    private val applicationPushHandler: ApplicationPushHandler
) : OrderModule {
    private val entryPoint by lazy {
        EntryPointAccessors.fromApplication(context, OrderModuleEntryPoint::class.java)
    }
    /**
     * One launcher instance serves as both the deeplink handler and the order launcher.
     */
    private val launcher by lazy { entryPoint.launcher }

    /**
     * Assigned during construction, so it forces entryPoint immediately; the Hilt application
     * component must already exist when this module is built.
     */
    override val notificationsGateway: OrderModuleConfig = entryPoint.moduleConfig

    override fun createInternalPushHandler(): InternalPushHandler =
        SnackbarOrderInternalPushHandler(applicationPushHandler)

    override fun getDeeplinkHandler(): DeeplinkHandler = launcher

    override fun getOrderLauncher(): OrderLauncherHandle = launcher

    override fun getOrdersConfig(): OrdersConfig = entryPoint.ordersConfig

    /**
     * Routers are fetched from the entry point on every read, not cached here.
     */
    override val orderListRouter: OrderListRouter
        get() = entryPoint.orderListRouter

    override val orderDetailsRouter: OrderDetailsRouter
        get() = entryPoint.orderDetailsRouter
}
