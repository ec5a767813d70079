package br.com.jalvirel.gastro.modules.foundation.ui.arch

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable as composableDestination
import app.transitions.FeatureContent

/** Adds [feature]'s screen as the destination of route type [T], with its deep links and transitions. */
inline fun <reified T : Any> NavGraphBuilder.composable(
    feature: FeatureContent<*>,
    navController: NavHostController,
) {
    composableDestination<T>(
        deepLinks = feature.deepLinks,
        enterTransition = feature.enterTransition,
        exitTransition = feature.exitTransition,
        popEnterTransition = feature.popEnterTransition,
        popExitTransition = feature.popExitTransition,
    ) { backStackEntry -> feature.Composable(navController, backStackEntry) }
}

/** The graph of a feature with sub destinations: its own screen at [T] plus its sub navigation. */
inline fun <reified T : Any> FeatureContent<*>.aggregateComposable(
    navController: NavHostController,
): NavGraphBuilder.() -> Unit = {
    composable<T>(this@aggregateComposable, navController)
    with(this@aggregateComposable) { subNavigation(navController) }
}
