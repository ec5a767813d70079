package br.com.jalvirel.gastro.modules.home

import a2.NavController2
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.home.CheckoutStep
import app.company.listing.DeliveryMethodFiltersDestination

class DefaultHomeLanriFenDeliveryMethodFilterFeature(
    private val lanriFenDeliveryMethodFilterFeature: DeliveryMethodFiltersDestination,
) : CheckoutStep {

    /**
     * Fixed to true, so this step never reports itself as disabled.
     */
    override val isEnabled: Boolean = true

    /**
     * Passes both calls through unchanged, so the wrapped destination alone defines the routes and
     * the screen content.
     */
    override fun buildNavGraph(navGraphBuilder: NavGraphBuilder, navController: NavController2) {
        lanriFenDeliveryMethodFilterFeature.buildNavGraph(navGraphBuilder, navController)
    }

    @Composable
    override fun Composable(navController: NavController2, backStackEntry: NavBackStackEntry) {
        lanriFenDeliveryMethodFilterFeature.Composable(navController, backStackEntry)
    }
}
