/*
 * Registers the search screen as a Compose navigation destination, attaching its typed route, deep
 * link and transitions to the host graph.
 */
package br.com.jalvirel.gastro.modules.search

import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import app.transitions.FeatureContent
import androidx.navigation.NavHostController
import androidx.navigation.navDeepLink

interface SearchFeature : FeatureContent<SearchRoute> {
    override val name: String
        get() = "Tela de Busca"

    override val deepLinks: List<NavDeepLink>
        get() = listOf(navDeepLink { uriPattern = "jalvirel://search" })

    override fun addToNavigation(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController
    ) {
        // Built on the graph's ComposeNavigator with SearchRoute as the type-safe route; the type
        // map is empty because the route has no arguments.
        val destination =
            ComposeNavigatorDestinationBuilder(
                navigator = navGraphBuilder.provider.getNavigator(ComposeNavigator::class.java),
                route = SearchRoute::class,
                typeMap = emptyMap(),
                content = { backStackEntry -> Composable(navController, backStackEntry) },
            )
        deepLinks.forEach(destination::deepLink)
        destination.enterTransition = enterTransition
        destination.exitTransition = exitTransition
        destination.popEnterTransition = popEnterTransition
        destination.popExitTransition = popExitTransition
        // A null size transform turns off size animation when the content changes.
        destination.sizeTransform = null
        // Added last, so the graph gets the destination with all its settings in place.
        navGraphBuilder.destination(destination)
    }
}
