/*
 * Runs the coupon-package purchase screen from a Hilt-provided view model. The view model's UI
 * state is collected with the lifecycle and passed to EvnoVoPurchaseScreen. Flags and ids in that
 * state trigger navigation effects, and each of those effects calls clearErrorState after
 * navigating. User actions go back to the view model as method references, or pop the back stack.
 */
package br.com.jalvirel.gastro.modules.coupon.packages

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navOptions
import br.com.jalvirel.gastro.modules.analytics.compose.LocalMetricsTracker
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.ui.EvnoVoPurchaseScreen
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.ui.EvnoVoPurchaseViewModel
import br.com.jalvirel.gastro.modules.coupon.packages.utils.UrlLauncher
import br.com.jalvirel.gastro.modules.foundation.ui.extensions.LocalNavController
import app.coupon.analytics.EvnoVoPurchaseCloseClicked
import pix.PixPayment
import auth.LoginRequest

@Composable
internal fun EvnoVoDetailsScreenImpl(
    navController: NavHostController,
    model: EvnoVoPurchaseViewModel = hiltViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val details by model.uiStateFlow.collectAsStateWithLifecycle()
    val trackEvent = LocalMetricsTracker.current

    LaunchedEffect(lifecycleOwner) {
        // Calls onResume every time the lifecycle reaches RESUMED, so it runs again whenever the
        // screen comes back to the foreground.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            model.onResume()
        }
    }

    UrlLauncher(details.launchingUrl) { model.clearErrorState() }

    // The effect is keyed on the flag, so it runs again only when the flag changes. Popping
    // EvnoVoDetail inclusively removes this screen, and launchSingleTop stops a second BriveVel
    // from stacking on top of an existing one.
    LaunchedEffect(details.isChoosingAnotherPackage) {
        if (details.isChoosingAnotherPackage) {
            navController.navigate(
                route = BriveVel(),
                navOptions = navOptions {
                    launchSingleTop = true
                    popUpTo<EvnoVoDetail> { inclusive = true }
                },
            )
            model.clearErrorState()
        }
    }

    LaunchedEffect(details.purchaseId) {
        // A null purchaseId skips this step. Once an id appears, it opens the Pix payment route
        // with that id and the fixed origin tag.
        details.purchaseId?.let {
            navController.navigate(
                route = PixPayment(
                    id = it,
                    type = PIX_PAYMENT_ORIGIN,
                ),
            )
            model.clearErrorState()
        }
    }

    LaunchedEffect(details.isUserLoggingIn) {
        if (details.isUserLoggingIn) {
            navController.navigate(route = LoginRequest())
            model.clearErrorState()
        }
    }

    // Keyed on the observed back-stack entry, so this runs again whenever navigation changes the
    // top entry.
    LaunchedEffect(navController.currentBackStackEntryAsState().value) {
        val currentEntry = navController.currentBackStackEntry ?: return@LaunchedEffect

        // Hands a result left on this screen over to the previous entry and closes this screen.
        if (currentEntry.savedStateHandle?.contains("result") == true) {
            // The value is read as a Boolean and copied under the same key to the previous entry
            // before this entry is popped.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "result",
                navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("result"),
            )
            navController.popBackStack()
        }
    }

    CompositionLocalProvider(LocalNavController provides navController) {
        // Dismissing an error and pressing back both pop this screen. Only back logs
        // EvnoVoPurchaseCloseClicked, and only when a metrics tracker is provided.
        EvnoVoPurchaseScreen(
            modifier = Modifier.fillMaxSize(),
            state = details,
            onRetry = model::onErrorActionClick,
            onDismissError = { navController.popBackStack() },
            onConfirmPurchaseClick = model::onBuyClick,
            onPaymentMethodClick = model::onRefreshClick,
            onBackClick = {
                trackEvent?.trackEvent(EvnoVoPurchaseCloseClicked)
                navController.popBackStack()
            },
        )
    }
}

/**
 * The origin tag sent as the type of the Pix payment route opened from this screen.
 */
private const val PIX_PAYMENT_ORIGIN = "coupon-package"
