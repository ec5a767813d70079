/*
 * Adapts a DeliveryMethodFiltersDestination to the CheckoutStep interface by passing both
 * navigation registration and screen rendering straight to the wrapped destination.
 */
package br.com.jalvirel.gastro.modules.home

import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.home.CheckoutStep
import app.company.listing.DeliveryMethodFiltersDestination

class DefaultHomeLanriFenDeliveryMethodFilterFeature(
    private val lanriFenDeliveryMethodFilterFeature: DeliveryMethodFiltersDestination,
) : CheckoutStep {

    /**
     * Hard-coded true, so no condition can disable this step.
     */
    override fun isEnabled(): Boolean = true

    /**
     * Passes the same builder and controller through, so the routes are whatever the wrapped
     * destination registers.
     */
    override fun addToNavigation(navGraphBuilder: NavGraphBuilder, navController: NavHostController) {
        lanriFenDeliveryMethodFilterFeature.addToNavigation(navGraphBuilder, navController)
    }

    @Composable
    override fun Composable(navController: NavHostController, backStackEntry: NavBackStackEntry) {
        lanriFenDeliveryMethodFilterFeature.Composable(navController, backStackEntry)
    }
}
