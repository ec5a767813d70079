/*
 * Builds the core screen, where a menu fed by CoreViewModel's flows wraps a navigation host whose
 * graph holds an empty Root start destination plus the routes that features add. Menu clicks go to
 * viewModel.selectScreen, and the selected screen that flows back is highlighted and, through
 * routeTitles, reported to onIndexSelected. Side effects log each feature's enabled state when the
 * feature list changes, and ask the view model to check open orders each time the lifecycle
 * reaches RESUMED.
 */
package br.com.jalvirel.gastro.modules.core

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.composable
import br.com.jalvirel.gastro.modules.foundation.ui.arch.Root
import br.com.jalvirel.gastro.modules.foundation.ui.arch.compose.LocalFeatureDestinations
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DmNavHost
import app.transitions.FeatureContent
import kotlinx.coroutines.launch
import timber.log.Timber as AppLogger
import androidx.navigation.NavHostController

@Composable
fun CoreScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    viewModel: CoreViewModel,
    onIndexSelected: (Int) -> Unit = {}
) {
    val features = LocalFeatureDestinations.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    LaunchedEffect(features) {
        // Launched in the effect's scope, so a run is cancelled when features changes or when
        // CoreScreen leaves composition.
        launch {
            features.forEach { feature ->
                val canOpen = feature.isEnabledSuspend()
                AppLogger.d("Feature update %s, enabled: %s", feature.name, canOpen)
            }
        }
    }

    LaunchedEffect(lifecycleOwner) {
        // The block starts on each resume and is cancelled when the lifecycle drops below RESUMED,
        // so checkHasOpenOrders runs again after every return to the foreground.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.checkHasOpenOrders()
        }
    }

    val selectedScreenState = viewModel.selectedScreenFlow.collectAsStateWithLifecycle()
    val menuItemsState = viewModel.menuItemsFlow.collectAsStateWithLifecycle()
    // Keyed on the selected screen, so the lookup reruns only when the selection changes, not on
    // every recomposition.
    LaunchedEffect(selectedScreenState.value) {
        val current = selectedScreenState.value
        // When the route has no entry in routeTitles, onIndexSelected is not called.
        routeTitles[current.route]?.let(onIndexSelected::invoke)
    }

    CoreScreenContent(
        modifier = modifier,
        items = menuItemsState.value,
        selected = selectedScreenState.value,
        onItemSelected = viewModel::selectScreen,
        content = {
            DmNavHost(
                modifier = Modifier.fillMaxSize(),
                navController = navController,
                startDestination = Root,
                featureDestinations = features
            ) {
                // Root has an empty body and no transitions, and serves only as the host's start
                // destination.
                composable<Root>(
                    enterTransition = { EnterTransition.None },
                    exitTransition = { ExitTransition.None },
                    popExitTransition = { ExitTransition.None },
                    popEnterTransition = { EnterTransition.None },
                ) {
                }
                // Only features that are FeatureContent add their routes here, though every
                // feature is passed as featureDestinations above.
                features.filterIsInstance<FeatureContent<*>>().forEach { feature ->
                    AppLogger.d("Feature %s, enabled: %s", feature.name, feature.isEnabled())
                    feature.addToNavigation(this, navController)
                }
            }
        }
    )
}
