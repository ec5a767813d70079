package app.transitions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * A feature the main NavHost shows: its destinations (route type [T]) go into the graph through
 * [addToNavigation] when it is enabled, and [Composable] draws its screen.
 */
interface FeatureContent<T : Any> : NavigableFeature {
    /** A readable name, for logs. */
    val name: String

    /** Whether the feature is on, from what is known now. */
    fun isEnabled(): Boolean = true

    /** Whether the feature is on, checked against remote settings. */
    suspend fun isEnabledSuspend(): Boolean = isEnabled()

    val deepLinks: List<NavDeepLink>
        get() = emptyList()

    fun addToNavigation(navGraphBuilder: NavGraphBuilder, navController: NavHostController)

    @Composable
    fun Composable(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    }

    /** The destinations the feature opens from its own screens. */
    fun NavGraphBuilder.subNavigation(navController: NavHostController) {
    }
}
