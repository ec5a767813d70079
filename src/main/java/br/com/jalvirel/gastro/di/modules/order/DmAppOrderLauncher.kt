package br.com.jalvirel.gastro.di.modules.order

import android.content.Context
import android.content.Intent
import app.order2.Partner
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaMarketRepository
import kotlinx.coroutines.launch
import order.navigation.DefaultOrderNavigator
import order.navigation.OrderNavigator
import order.navigation.OrderToLaunch
import scope.ApplicationScopeProvider

/**
 * Opens an order with the launcher registered for the order's type string, or with the
 * no-partner launcher when none is registered. IxmeTia orders also fall back to the no-partner
 * launcher while the IxmeTia feature is disabled.
 */
class DmAppOrderLauncher(
    val launchers: Map<String, OrderNavigator>,
    private val ixmetiaFeature: IxmeTiaMarketRepository,
    private val applicationScopeProvider: ApplicationScopeProvider,
) : DefaultOrderNavigator {

    /**
     * Also serves IxmeTia orders while the feature is disabled. Null if NoPartner has no entry, and
     * then nothing opens.
     */
    private fun findFallbackLauncher(): OrderNavigator? =
        launchers[Partner.NoPartner.toString()]

    override fun openOrder(context: Context, order: OrderToLaunch, animate: Boolean) {
        // Resolved before the coroutine starts; the IxmeTia feature check inside it may replace
        // this with the fallback.
        val launcher = launchers[order.type.toString()] ?: findFallbackLauncher()

        applicationScopeProvider.coroutineScope.launch {
            if (order.type is Partner.ExternalPartner.IxmetiaPartner && !ixmetiaFeature.isEnabled()) {
                findFallbackLauncher()?.openOrder(context, order, animate)
            } else {
                launcher?.openOrder(context, order, animate)
            }
        }
    }

    /**
     * Resolves by type alone, without the IxmeTia feature check done in openOrder.
     */
    override fun orderIntent(context: Context, order: OrderToLaunch): Intent? {
        val launcher = launchers[order.type.toString()] ?: findFallbackLauncher()
        return launcher?.orderIntent(context, order)
    }
}
