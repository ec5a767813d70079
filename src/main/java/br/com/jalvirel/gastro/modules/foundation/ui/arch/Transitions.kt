/*
 * Three ready-made animation sets for navigation destinations: fade, horizontal push and none.
 * Each object holds its four lambdas as values. A lambda runs with the transition scope as
 * receiver when navigation starts, and that scope supplies the container that slideIntoContainer
 * and slideOutOfContainer move content against.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.arch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import app.transitions.NavigableFeature

/** Destinations fade in and out. */
object DefaultTransitions : NavigableFeature {
    /**
     * fadeIn and fadeOut use Compose's default animation spec, so the outgoing and incoming
     * screens cross-fade.
     */
    override val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn() }
    override val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut() }
    override val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn() }
    override val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut() }
}

/** A new destination pushes in from the end; going back slides it out the same way. */
object SimplePushTransitions : NavigableFeature {
    /**
     * Start moves content toward the layout's start edge. In left-to-right layouts the new screen
     * comes in from the right and the old one leaves to the left; right-to-left layouts mirror
     * both.
     */
    override val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        { slideIntoContainer(SlideDirection.Start) }
    override val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        { slideOutOfContainer(SlideDirection.Start) }
    /**
     * Back navigation reverses the push: the revealed screen returns from the start side and the
     * popped one leaves toward the end.
     */
    override val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        { slideIntoContainer(SlideDirection.End) }
    override val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        { slideOutOfContainer(SlideDirection.End) }
}

/** Destinations appear and disappear without animation. */
object NoTransitions : NavigableFeature {
    /**
     * None swaps content immediately, and the pop pair does the same, so going back is instant
     * too.
     */
    override val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { EnterTransition.None }
    override val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { ExitTransition.None }
    override val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { EnterTransition.None }
    override val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { ExitTransition.None }
}
