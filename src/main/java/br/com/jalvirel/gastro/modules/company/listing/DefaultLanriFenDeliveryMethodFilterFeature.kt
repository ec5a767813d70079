/*
 * Adds a delivery-method filter screen to navigation as a bottom sheet, and the screen is always
 * enabled. addToNavigation registers DeliveryMethodFiltersRoute as a bottom-sheet entry, and each
 * time the entry is shown it calls this class's Composable. That draws DeliveryMethodBottomSheet
 * across the full width. Dismissing the sheet pops the back stack, which closes the sheet.
 */
package br.com.jalvirel.gastro.modules.company.listing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import br.com.jalvirel.gastro.modules.company.listing.ui.DeliveryMethodBottomSheet
import app.company.listing.DeliveryMethodFiltersDestination

class DefaultLanriFenDeliveryMethodFilterFeature : DeliveryMethodFiltersDestination {
    override fun isEnabled(): Boolean = true

    override fun addToNavigation(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
    ) = with(navGraphBuilder) {
        // deepLinks is not declared in this class, so it is inherited from the destination
        // interface; the this@ qualifier keeps it bound to this feature inside the
        // with(navGraphBuilder) scope.
        bottomSheet<DeliveryMethodFiltersRoute>(
            deepLinks = this@DefaultLanriFenDeliveryMethodFilterFeature.deepLinks,
        ) { backStackEntry ->
            Composable(
                navController = navController,
                backStackEntry = backStackEntry,
            )
        }
    }

    @Composable
    override fun Composable(
        navController: NavHostController,
        backStackEntry: NavBackStackEntry,
    ) {
        // The sheet gets no filter state from backStackEntry here, so the sheet itself must supply
        // its own state.
        DeliveryMethodBottomSheet(
            modifier = Modifier
                .fillMaxWidth(),
            onDismiss = {
                navController.popBackStack()
            },
        )
    }
}
