/*
 * Declares one getter per navigation animation. Each getter returns a lambda that runs with the
 * transition scope as receiver, so the animation can depend on the back-stack entries involved.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.arch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/** The four animations of a string-route destination, as functions. */
public interface NavTransitions {
    public fun enterTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition

    public fun exitTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

    /**
     * The pop variants apply on back navigation: popEnter for the entry shown again, popExit for
     * the one leaving.
     */
    public fun popEnterTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition

    public fun popExitTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
}
