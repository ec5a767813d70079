/*
 * Each default getter builds a new lambda on every read, which calls fadeIn or fadeOut with their
 * default arguments. An implementer can override any one of the four to change only that
 * direction.
 */
package app.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/** The animations a feature's destinations enter and leave the screen with; they fade by default. */
interface NavigableFeature {
    val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
        get() = { fadeIn() }
    val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
        get() = { fadeOut() }
    /**
     * Navigation Compose uses the pop pair when the back stack is popped to or from the
     * destination.
     */
    val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
        get() = { fadeIn() }
    val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
        get() = { fadeOut() }
}
