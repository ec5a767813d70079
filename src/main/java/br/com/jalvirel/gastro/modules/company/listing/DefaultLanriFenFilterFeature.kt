/*
 * Adds the full filters screen to navigation as a regular composable destination, and the screen
 * is always enabled. addToNavigation registers FiltersRoute with the inherited deep links and
 * transitions, and each time the entry is shown it calls Composable. That draws FiltersScreen at
 * full size. Its back action pops the back stack.
 */
package br.com.jalvirel.gastro.modules.company.listing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import br.com.jalvirel.gastro.modules.company.listing.ui.FiltersScreen
import app.company.listing.FiltersDestination

class DefaultLanriFenFilterFeature : FiltersDestination {
    override fun isEnabled(): Boolean = true

    override fun addToNavigation(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
    ) = with(navGraphBuilder) {
        composable<FiltersRoute>(
            deepLinks = deepLinks,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = enterTransition,
            popExitTransition = exitTransition,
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
        FiltersScreen(
            modifier = Modifier
                .fillMaxSize(),
            onBack = {
                navController.popBackStack()
            },
        )
    }
}
