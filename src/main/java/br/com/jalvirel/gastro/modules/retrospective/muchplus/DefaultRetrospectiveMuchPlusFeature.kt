/*
 * Adds a screen to the navigation graph whose content comes from EvnoVoDetailFetcher's composable.
 * addToNavigation registers RetrospectiveMuchPlusRoute with this route's own deep links and
 * transitions, and each time the destination is shown it calls Composable. There, a LaunchedEffect
 * checks whether the current entry holds a "result" value and, if so, copies it to the previous
 * entry and pops back. Both enabled checks always return true.
 */
package br.com.jalvirel.gastro.modules.retrospective.muchplus

import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import coupon.packages.EvnoVoDetailFetcher
import retrospective.route.RetrospectiveRoute

internal class DefaultRetrospectiveMuchPlusFeature(
    private val evnoVoPurchaseFeature: EvnoVoDetailFetcher,
) : RetrospectiveRoute {

    override val name: String = "Much+ Retrospectiva"

    override fun isEnabled(): Boolean = true

    override fun addToNavigation(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
    ) {
        // The destination is keyed by the serializable RetrospectiveMuchPlusRoute type, so
        // navigating with an instance of it opens this screen.
        navGraphBuilder.composable<RetrospectiveMuchPlusRoute>(
            deepLinks = this.deepLinks,
            enterTransition = this.enterTransition,
            exitTransition = this.exitTransition,
            popEnterTransition = this.popEnterTransition,
            popExitTransition = this.popExitTransition,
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
        // Passes a "result" set on the current entry back to the previous one, then pops
        LaunchedEffect(navController.currentBackStackEntryAsState().value) {
            // contains only checks that the key is present, so a stored null still triggers the
            // pop; result is null when there is no current entry.
            val result = navController.currentBackStackEntry?.savedStateHandle?.contains("result")
            if (result == true) {
                // The value is read as a nullable Boolean; with no previous entry nothing is
                // stored, but the pop below still runs.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    key = "result",
                    navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("result"),
                )
                navController.popBackStack()
            }
        }

        evnoVoPurchaseFeature.Composable(navController, backStackEntry)
    }

    override suspend fun isEnabledSuspend(): Boolean {
        return true
    }
}
