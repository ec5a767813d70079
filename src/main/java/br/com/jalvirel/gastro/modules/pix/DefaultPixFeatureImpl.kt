/*
 * Registers a Pix payment flow as a nested navigation graph made of a details screen and an
 * instructions bottom sheet. addToNavigation builds the graph and sends the details destination to
 * Composable. Composable hands the injected analytics tracker to PixScreen through
 * LocalMetricsTracker. Transitions come from DefaultTransitions, except exit and pop-exit, which
 * are overridden here.
 */
package br.com.jalvirel.gastro.modules.pix

import app.analytics3.AnalyticsTracker
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import androidx.compose.material.navigation.bottomSheet
import br.com.jalvirel.gastro.modules.analytics.compose.LocalMetricsTracker
import br.com.jalvirel.gastro.modules.foundation.ui.arch.DefaultTransitions
import br.com.jalvirel.gastro.modules.pix.feature.ui.widgets.PixInstructionsBottomSheet
import androidx.navigation.NavHostController
import app.transitions.NavigableFeature
import pix.PixPayment
import pix.PixPaymentDetails
import pix.PixPaymentMethod

class DefaultPixFeatureImpl(
    private val appMetricsTracker: AnalyticsTracker
) : PixPaymentMethod,
    NavigableFeature by DefaultTransitions {

    override val name = "Pagamento Pix"

    override fun addToNavigation(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController
    ) {
        // The start destination takes its arguments from the current back stack entry
        val route = navController.currentBackStackEntry?.toRoute<PixPayment?>()
        // The start destination is fixed when the graph is built. With no current back stack
        // entry, both id and type are null.
        navGraphBuilder.navigation<PixPayment>(
            startDestination = PixPaymentDetails(route?.id, route?.type)
        ) {
            // The destination reads its transitions from this class's properties. So the two
            // overrides below apply here, while deepLinks, enterTransition and popEnterTransition
            // come from DefaultTransitions.
            composable<PixPaymentDetails>(
                deepLinks = deepLinks,
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                popEnterTransition = popEnterTransition,
                popExitTransition = popExitTransition
            ) { backStackEntry -> Composable(navController, backStackEntry) }
            // subNavigation is an extension on NavGraphBuilder, so calling it inside this block
            // adds the sheet to the nested PixPayment graph, not the outer one.
            subNavigation(navController)
        }
    }

    @Composable
    override fun Composable(navController: NavHostController, @Suppress("UNUSED_PARAMETER") backStackEntry: NavBackStackEntry) {
        // Anything under PixScreen that reads LocalMetricsTracker gets the tracker passed to this
        // class's constructor.
        CompositionLocalProvider(LocalMetricsTracker provides appMetricsTracker) {
            PixScreen(
                navController = navController
            )
        }
    }

    override fun NavGraphBuilder.subNavigation(navController: NavHostController) {
        // This sheet uses a plain string route rather than a typed one, so navigating to it needs
        // exactly "pix/instructions".
        bottomSheet("pix/instructions") {
            PixInstructionsBottomSheet(Modifier.fillMaxSize()) {
                // Dismissing the sheet pops it off the back stack, which shows the destination
                // underneath again.
                navController.popBackStack()
            }
        }
    }

    override val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
        get() = { fadeOut() }

    /**
     * Popping away from this screen removes it with no animation, while forward navigation fades
     * it out.
     */
    override val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
        get() = { ExitTransition.None }
}
