/*
 * Registers a coupon-sale navigation feature whose availability comes from the remote flag
 * "is_sell_coupon_enabled". addToNavigation builds a nested BriveVel graph that starts at the list
 * screen, then lets the injected detail fetcher add its own destinations inside the same graph.
 * The list screen is drawn through Composable, which provides the analytics tracker to everything
 * beneath it. The transition properties are passed to the list destination when it is registered.
 */
package br.com.jalvirel.gastro.modules.coupon.packages

import app.analytics3.AnalyticsTracker
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import br.com.jalvirel.gastro.modules.analytics.compose.LocalMetricsTracker
import br.com.jalvirel.gastro.modules.foundation.ui.arch.DefaultTransitions
import coupon.packages.EvnoVoDetailFetcher
import androidx.navigation.NavHostController
import app.transitions.NavigableFeature
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig

internal class DefaultBriveVelFeatureImpl(
	appMetricsTracker: AnalyticsTracker,
	remoteConfigProvider: ConfigStore,
	private val evnoVoPurchaseFeature: EvnoVoDetailFetcher,
) : BriveVelFeature,
	NavigableFeature {
	override val name: String = "Venda de cupons"

	private val analyticsTracker: AnalyticsTracker = appMetricsTracker
	private val remoteConfigProvider: ConfigStore = remoteConfigProvider

	/**
	 * Synchronous check through the boolean view of the config store; the suspend variant below
	 * reads the same key and falls back to false.
	 */
	override fun isEnabled(): Boolean = remoteConfigProvider.toBooleanConfig().getBoolean("is_sell_coupon_enabled")

	override suspend fun isEnabledSuspend(): Boolean = remoteConfigProvider.getOrDefault("is_sell_coupon_enabled", false)

	override fun addToNavigation(
		navGraphBuilder: NavGraphBuilder,
		navController: NavHostController,
	) {
		// The origin is read only once, when the graph is built, from whatever entry is current at
		// that moment; with no current entry it is null.
		val packages =
			navController.currentBackStackEntry?.toRoute<BriveVel?>()
		navGraphBuilder.navigation<BriveVel>(startDestination = BriveVelList(origin = packages?.origin)) {
			composable<BriveVelList>(
				deepLinks = deepLinks,
				enterTransition = enterTransition,
				exitTransition = exitTransition,
				popEnterTransition = popEnterTransition,
				popExitTransition = popExitTransition,
				sizeTransform = null,
			) { backStackEntry ->
				Composable(navController, backStackEntry)
			}

			// Called on the nested builder, so the detail routes become part of the BriveVel graph
			// rather than the root graph.
			addDetailToNavigation(this, navController)
		}
	}

	override fun addDetailToNavigation(
		navGraphBuilder: NavGraphBuilder,
		navController: NavHostController,
	) {
		evnoVoPurchaseFeature.addToNavigation(navGraphBuilder, navController)
	}

	@Composable
	override fun Composable(navController: NavHostController, backStackEntry: NavBackStackEntry) {
		// BriveVelScreenImpl and its children can read the tracker through LocalMetricsTracker.
		CompositionLocalProvider(
			LocalMetricsTracker provides analyticsTracker,
		) {
			BriveVelScreenImpl(navController)
		}
	}

	private val defaultTransitions = DefaultTransitions

	override val enterTransition:
			AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
			slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
		}

	override val exitTransition
		get() = defaultTransitions.exitTransition

	/**
	 * Popping the list screen removes it with no animation, while entering it slides in from the
	 * start edge.
	 */
	override val popExitTransition:
			AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
			ExitTransition.None
		}

	override val popEnterTransition
		get() = defaultTransitions.popEnterTransition

}
