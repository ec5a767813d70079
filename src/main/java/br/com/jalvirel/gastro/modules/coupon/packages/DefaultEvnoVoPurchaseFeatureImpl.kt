/*
 * Builds the coupon-detail feature. addToNavigation registers the EvnoVoDetail destination with
 * this object's transitions, and Composable renders the detail screen with the injected analytics
 * tracker provided through composition. Both enabled checks read the same remote flag,
 * "is_sell_coupon_enabled": one blocks and one suspends. Transitions come from DefaultTransitions
 * by delegation, except the overridden pop-enter one.
 */
package br.com.jalvirel.gastro.modules.coupon.packages

import app.analytics3.AnalyticsTracker
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import br.com.jalvirel.gastro.modules.analytics.compose.LocalMetricsTracker
import br.com.jalvirel.gastro.modules.foundation.ui.arch.DefaultTransitions
import br.com.jalvirel.gastro.modules.foundation.ui.arch.composable
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.transitions.NavigableFeature
import coupon.packages.EvnoVoDetailFetcher

internal class DefaultEvnoVoPurchaseFeatureImpl(
    private val appMetricsTracker: AnalyticsTracker,
    private val remoteConfigProvider: ConfigStore,
) : EvnoVoDetailFetcher, NavigableFeature by DefaultTransitions {
    override val name = "Venda de cupons (detalhe do cupom)"

    /**
     * This is a getter, so each read calls EvnoVoPurchaseFeature_CC.deepLinks again with this
     * instance rather than caching a list.
     */
    override val deepLinks get() = EvnoVoPurchaseFeature_CC.deepLinks(this)

    // Returning to this screen shows it without an enter animation.
    override val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        EnterTransition.None
    }

    override fun isEnabled(): Boolean {
        return remoteConfigProvider.toBooleanConfig().getBoolean("is_sell_coupon_enabled")
    }

    /**
     * Suspending read of the same flag as isEnabled; a missing key yields false.
     */
    override suspend fun isEnabledSuspend(): Boolean {
        return remoteConfigProvider.getOrDefault("is_sell_coupon_enabled", false)
    }

    override fun addToNavigation(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
    ) {
        // apply makes navGraphBuilder the receiver that the composable extension needs.
        navGraphBuilder.apply {
            // Passing this feature lets the EvnoVoDetail route use its transitions.
            composable<EvnoVoDetail>(this@DefaultEvnoVoPurchaseFeatureImpl, navController)
        }
    }

    @Composable
    override fun Composable(
        navController: NavHostController,
        backStackEntry: NavBackStackEntry,
    ) {
        // Any code under EvnoVoDetailsScreenImpl that reads LocalMetricsTracker gets
        // appMetricsTracker.
        CompositionLocalProvider(LocalMetricsTracker provides appMetricsTracker) {
            EvnoVoDetailsScreenImpl(navController)
        }
    }
}
