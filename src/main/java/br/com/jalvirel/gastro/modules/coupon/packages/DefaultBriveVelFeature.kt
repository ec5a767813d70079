/*
 * Shows the package-browsing screen, keeps its state in step with the lifecycle, and turns state
 * changes into navigation. The view model's state is collected while the screen is active and
 * reloaded each time it resumes. A launching URL is handed to the launcher, a selected package id
 * opens its detail route, and a "result" on the current entry is passed back to the previous one.
 * UI callbacks either go to the view model or pop the back stack.
 */
package br.com.jalvirel.gastro.modules.coupon.packages

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navOptions
import br.com.jalvirel.gastro.modules.analytics.compose.LocalMetricsTracker
import br.com.jalvirel.gastro.modules.coupon.packages.ui.BriveVelScreen
import br.com.jalvirel.gastro.modules.coupon.packages.ui.BriveVelViewModel
import br.com.jalvirel.gastro.modules.coupon.packages.ui.LaunchingUrl
import br.com.jalvirel.gastro.modules.coupon.packages.utils.UrlLauncher
import br.com.jalvirel.gastro.modules.foundation.ui.extensions.LocalNavController
import brivevel.BriveVelCloseClicked

@Composable
internal fun BriveVelScreenImpl(
    navController: NavHostController,
    model: BriveVelViewModel = hiltViewModel()
) {
    // region life cycle
    val lifecycleOwner = LocalLifecycleOwner.current
    val state by model.state.collectAsStateWithLifecycle()
    val tracker = LocalMetricsTracker.current

    LaunchedEffect(lifecycleOwner) {
        // The block restarts on every entry to RESUMED, so load() runs again after returning from
        // a detail screen or an external URL.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            model.load()
        }
    }
    //endregion

    UrlLauncher(state.launchingUrl) {
        // A navigation URL leaves the packages flow by popping BriveVel and everything above
        // it.
        if (state.launchingUrl is LaunchingUrl.NavigationEvent) navController.popBackStack<BriveVel>(true)
        // Runs after every launched URL, whether or not it was a navigation event.
        model.clearError()
    }

    // Keyed on the id, so this reruns only when the selection changes, and a null id does nothing.
    LaunchedEffect(state.selectedPackageId) {
        state.selectedPackageId?.let {
            navController.navigate(
                EvnoVoDetail(it),
                navOptions {
                    launchSingleTop = true
                    // Without inclusive set, BriveVelList stays on the stack and only the entries
                    // above it are removed before the detail opens.
                    popUpTo<BriveVelList> {  }
                }
            )
            model.clearError()
        }
    }

    // Hands a "result" left on the current entry back to the previous entry and leaves this screen
    LaunchedEffect(navController.currentBackStackEntryAsState().value) {
        // The check runs again each time the current back-stack entry changes.
        if (navController.currentBackStackEntry?.savedStateHandle?.contains("result") == true) {
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "result",
                navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("result")
            )
            navController.popBackStack()
        }
    }

    // Descendants of BriveVelScreen read the controller through LocalNavController instead of
    // taking it as a parameter.
    CompositionLocalProvider(LocalNavController provides navController) {
        BriveVelScreen(
            modifier = Modifier.fillMaxSize(),
            state = state,
            onRetry = model::onErrorAction,
            onClose = {
                navController.popBackStack<BriveVel>(true)
            },
            onPageSelected = model::onPackageClick,
            onTermsClick = model::openHelp,
            onBackClick = {
                tracker?.trackEvent(BriveVelCloseClicked)
                navController.popBackStack()
            }
        )
    }
}
