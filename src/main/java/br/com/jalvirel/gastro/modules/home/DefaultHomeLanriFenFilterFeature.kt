/*
 * Adapts a FiltersDestination to the CheckoutOption interface and forwards navigation setup and
 * rendering to it, like the delivery-method wrapper but as a CheckoutOption rather than a
 * CheckoutStep.
 */
package br.com.jalvirel.gastro.modules.home

import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.home.CheckoutOption
import app.company.listing.FiltersDestination

class DefaultHomeLanriFenFilterFeature(
    private val lanriFenFilterFeature: FiltersDestination,
) : CheckoutOption {

    /**
     * Always reports enabled, since there is no condition that can turn it off.
     */
    override fun isEnabled(): Boolean = true

    override fun addToNavigation(navGraphBuilder: NavGraphBuilder, navController: NavHostController) {
        lanriFenFilterFeature.addToNavigation(navGraphBuilder, navController)
    }

    @Composable
    override fun Composable(navController: NavHostController, backStackEntry: NavBackStackEntry) {
        lanriFenFilterFeature.Composable(navController, backStackEntry)
    }
}
