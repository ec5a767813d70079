package br.com.jalvirel.gastro.modules.foundation.ui.arch

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation

/**
 * [ComposableNavigableFeature] that hosts its own nested graph of sub destinations.
 */
public interface AggregateComposableNavigableFeature : ComposableNavigableFeature {

    /**
     * Route of the nested graph holding this feature and its sub destinations.
     */
    public fun routeTag(): String = "@$route"

    public fun addSubDestinations(navController: NavHostController, builder: NavGraphBuilder)

    /**
     * Adds a nested graph that starts at this feature's own composable and then holds the sub destinations.
     */
    public fun NavGraphBuilder.addAggregateDestinations(navController: NavHostController) {
        // The graph route is the feature route prefixed with "@", so route "cart" gives graph
        // "@cart" starting at "cart". Navigation rejects a start destination whose route equals
        // its graph's route.
        navigation(
            startDestination = this@AggregateComposableNavigableFeature.route,
            route = routeTag(),
            arguments = this@AggregateComposableNavigableFeature.arguments,
        ) {
            // The start destination has to be inside this nested graph, or startDestination would
            // not resolve.
            addComposableRoute(
                navController = navController,
                route = this@AggregateComposableNavigableFeature.route,
                arguments = this@AggregateComposableNavigableFeature.arguments,
                deepLinks = this@AggregateComposableNavigableFeature.deepLinks,
                content = {
                    renderComposable(
                        navController = navController,
                        backStackEntry = it,
                    )
                },
            )

            // Sub destinations are added last, inside the nested graph, so they live under
            // routeTag() next to the start route.
            addSubDestinations(navController = navController, builder = this)
        }
    }
}
