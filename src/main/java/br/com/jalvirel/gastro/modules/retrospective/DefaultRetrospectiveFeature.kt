package br.com.jalvirel.gastro.modules.retrospective

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import br.com.jalvirel.gastro.modules.foundation.ui.arch.SimplePushTransitions
import br.com.jalvirel.gastro.modules.foundation.ui.arch.aggregateComposable
import br.com.jalvirel.gastro.modules.retrospective.muchplus.RetrospectiveMuchPlusRoute
import app.transitions.FeatureContent
import app.transitions.NavigableFeature
import androidx.navigation.NavHostController
import pix.PixPaymentMethod
import retrospective.route.RetrospectiveRoute

internal class DefaultRetrospectiveFeature(
    private val muchPlusFeature: RetrospectiveRoute,
    private val featureDestinations: Set<@JvmSuppressWildcards FeatureContent<*>>,
) : FeatureContent<Retrospective>, NavigableFeature by SimplePushTransitions {
    override val name = "Retrospectiva no app"

    /**
     * Always on, with no remote or availability check.
     */
    override fun isEnabled(): Boolean = true

    override suspend fun isEnabledSuspend() = true

    override fun addToNavigation(navGraphBuilder: NavGraphBuilder, navController: NavHostController) {
        with(navGraphBuilder) {
            // Retrospective is the nested graph's route, and RetrospectiveStart is its first
            // screen.
            navigation<Retrospective>(
                startDestination = RetrospectiveStart,
                builder = aggregateComposable<RetrospectiveStart>(navController),
            )
        }
    }

    @Composable
    override fun Composable(navController: NavHostController, backStackEntry: NavBackStackEntry) {
        // Read during composition, because a CompositionLocal cannot be read from the later click
        // callback. If there is no owner, back press does nothing.
        val onBackPressDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        RetrospectiveScreen(
            navController = navController,
            onBackPressed = { onBackPressDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() },
            navigateToMuchPlus = {
                navController.navigate(
                    RetrospectiveMuchPlusRoute(it),
                )
            },
        )
    }

    override fun NavGraphBuilder.subNavigation(navController: NavHostController) {
        muchPlusFeature.addToNavigation(this, navController)
        // At most one Pix destination is registered: the last match in the set's iteration order.
        // If none is present, nothing is added.
        featureDestinations
            .filterIsInstance<PixPaymentMethod>()
            .lastOrNull()
            ?.addToNavigation(this, navController)
    }
}
