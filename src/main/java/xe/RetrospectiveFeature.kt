package xe

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import br.com.jalvirel.gastro.modules.foundation.ui.arch.ComposableNavigableFeature

/**
 * The year-in-review as a string-routed destination (the form before retrospective.RetrospectiveFeature's
 * typed route): its screen is drawn by [Composable] at [route].
 */
interface RetrospectiveFeature : ComposableNavigableFeature {
    val name: String

    val isEnabled: Boolean

    override val route: String
        get() = "retrospective"

    @Composable
    fun Composable(navController: NavController, backStackEntry: NavBackStackEntry)

    @Composable
    override fun renderComposable(navController: NavHostController, backStackEntry: NavBackStackEntry) =
        Composable(navController, backStackEntry)
}
