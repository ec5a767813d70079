/*
 * Registers the in-app retrospective as a navigable feature that is always on. It reuses the
 * shared push-style animations for all four navigation transitions and shows the retrospective
 * content screen, with back wired to the host's back-press dispatcher.
 */
package br.com.jalvirel.gastro.modules.retrospective

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import br.com.jalvirel.gastro.modules.foundation.ui.arch.ComposableNavigableFeature
import br.com.jalvirel.gastro.modules.foundation.ui.arch.SimplePushTransitions
import xe.RetrospectiveFeature

class DefaultRetrospectiveFeatureImpl :
    RetrospectiveFeature,
    ComposableNavigableFeature {
    override val name: String = "Retrospectiva no app"
    /**
     * Hard-wired to true, so nothing can switch this feature off.
     */
    override val isEnabled: Boolean
        get() = true

    /**
     * Each transition getter below returns the matching lambda from this object, so going forward
     * animates as a push and going back as a pop.
     */
    private val pushTransitions = SimplePushTransitions

    override fun enterTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = pushTransitions.enterTransition

    override fun exitTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = pushTransitions.exitTransition

    override fun popEnterTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = pushTransitions.popEnterTransition

    override fun popExitTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = pushTransitions.popExitTransition

    @Composable
    override fun Composable(navController: NavController, backStackEntry: NavBackStackEntry) {
        // Read during composition; when no owner is provided this is null, and the safe calls
        // below make the back action do nothing.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current
        RetrospectiveContent(
            onBackPressed = { backDispatcher?.onBackPressedDispatcher?.onBackPressed() },
        )
    }
}
