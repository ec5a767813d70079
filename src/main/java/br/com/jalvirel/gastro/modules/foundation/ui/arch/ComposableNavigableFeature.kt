/*
 * Describes a feature drawn as a composable screen and adds it to a navigation graph:
 * addComposableDestinations hands the feature's route, arguments and deep links to
 * addComposableRoute, which calls Compose Navigation's composable builder with the four transition
 * factories and draws the screen through renderComposable with the navController and the current
 * back stack entry.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.arch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

/**
 * [NavigableFeature] for the simplest composable destination.
 * The composable content is rendered by the [NavHost].
 */
public interface ComposableNavigableFeature : NavigableFeature {

    /**
     * A null result leaves this transition to the NavHost's own default, because the value goes to
     * composable unchanged.
     */
    public fun enterTransition(): (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?

    public fun exitTransition(): (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?

    public fun popEnterTransition(): (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?

    public fun popExitTransition(): (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?

    @Composable
    public fun renderComposable(navController: NavHostController, backStackEntry: NavBackStackEntry)

    /**
     * Used for plain features; AggregateComposableNavigableFeature calls addComposableRoute inside
     * its own nested graph instead.
     */
    public fun NavGraphBuilder.addComposableDestinations(
        navController: NavHostController,
    ) {
        addComposableRoute(
            navController = navController,
            route = this@ComposableNavigableFeature.route,
            arguments = this@ComposableNavigableFeature.arguments,
            deepLinks = this@ComposableNavigableFeature.deepLinks,
            content = {
                renderComposable(
                    navController = navController,
                    backStackEntry = it,
                )
            },
        )
    }

    /**
     * The arguments parameter and this feature's four transition factories go to composable; the
     * factories are called once here, when the graph is built.
     */
    public fun NavGraphBuilder.addComposableRoute(
        navController: NavHostController,
        route: String,
        arguments: List<NamedNavArgument>,
        deepLinks: List<NavDeepLink>,
        content: @Composable AnimatedVisibilityScope.(backStackEntry: NavBackStackEntry) -> Unit,
    ) {
        // Route and deep links are taken from this feature; the passed content is not used.
        composable(
            route = this@ComposableNavigableFeature.route,
            arguments = arguments,
            deepLinks = this@ComposableNavigableFeature.deepLinks,
            enterTransition = enterTransition(),
            exitTransition = exitTransition(),
            popEnterTransition = popEnterTransition(),
            popExitTransition = popExitTransition(),
        ) {
            // composable passes the matched back stack entry as it, from which the screen can read
            // its navigation arguments.
            renderComposable(
                navController = navController,
                backStackEntry = it,
            )
        }
    }
}
