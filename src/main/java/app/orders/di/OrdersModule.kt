/*
 * Binds order-related interfaces to concrete implementations through functions on the Bindings
 * companion, so callers receive mappers, registries, routers and launchers typed only by their
 * interfaces. The checkout navigator needs a pix launcher, which providePixLauncher can supply.
 */
package app.orders.di

import android.content.Context
import app.company.listing.TrackedCompanyLauncher
import app.navigation.OrderNavigator
import app.orders.presentation.OrderErrorMapper
import br.com.jalvirel.gastro.modules.bridge.orders.LegacyOrderNotificationManager
import br.com.jalvirel.gastro.modules.bridge.orders.LegacyOrderRouter
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import br.com.jalvirel.gastro.modules.orders.domain.OrderError
import common.AppConfig
import mapper.Mapper
import order.navigation.OrderListenerRegistry
import order.navigation.OrderActions
import order.navigation.OrdersNavigator
import pix.DefaultSimplePixLauncher
import pix.SimplePixLauncher
import ui.widgets.GeneralError

interface OrdersModule {

    companion object Bindings {

        /**
         * Hands back the referenced mapper instance instead of constructing one on each call.
         */
        fun provideOrderMapper(): Mapper<OrderError, GeneralError> {
            return OrderErrorMapper
        }

        /**
         * Builds a fresh manager from the given context on every call; nothing is cached here.
         */
        fun createNotificationManager(context: Context): OrderListenerRegistry {
            return LegacyOrderNotificationManager(context)
        }

        /**
         * Returns a new router per call, wrapping the given config and company launcher.
         */
        fun createOrderRouter(
            remoteConfigUtil: AppConfig,
            companyLauncher: TrackedCompanyLauncher
        ): OrderActions {
            return LegacyOrderRouter(remoteConfigUtil, companyLauncher)
        }

        fun createCheckoutRouter(
            mainScreenLauncher: MainScreenLauncher,
            simplePixLauncher: SimplePixLauncher
        ): OrdersNavigator {
            return OrderNavigator(mainScreenLauncher, simplePixLauncher)
        }

        fun providePixLauncher(): SimplePixLauncher {
            return DefaultSimplePixLauncher
        }
    }
}
