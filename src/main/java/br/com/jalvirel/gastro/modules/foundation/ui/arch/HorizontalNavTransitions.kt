/*
 * Supplies NavTransitions that slide screens sideways: going forward brings the new screen in from
 * the right and moves the old one out to the left, and popping reverses both, all with one
 * animation spec.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.arch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

/**
 * The spec defaults to a spring that uses IntOffset's visibility threshold to decide when the
 * slide has settled.
 */
public class HorizontalNavTransitions(
    private val animationSpec: FiniteAnimationSpec<IntOffset> = spring(visibilityThreshold = IntOffset.VisibilityThreshold),
) : NavTransitions {
    /**
     * Built once at construction and returned by popExitTransition, while the other three
     * factories create a new lambda on each call.
     */
    private val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutOfContainer(SlideDirection.Right, animationSpec)
    }

    override fun enterTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideIntoContainer(SlideDirection.Left, animationSpec)
    }

    override fun exitTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutOfContainer(SlideDirection.Left, animationSpec)
    }

    override fun popExitTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        popExitTransition

    override fun popEnterTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideIntoContainer(SlideDirection.Right, animationSpec)
    }
}
