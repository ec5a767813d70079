/*
 * Shows a centered purchase error whose main and secondary actions call the retry and cancel
 * callbacks, and records one analytics event with the error's code, type and message text.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.coupon.analytics.EvnoVoPurchaseErrorShowed
import br.com.jalvirel.gastro.modules.analytics.compose.LocalMetricsTracker
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.GeneralError
import ui.widgets.GeneralError as GeneralErrorModel

@Composable
fun ErrorEvnoVoPurchase(
    modifier: Modifier = Modifier,
    error: GeneralErrorModel,
    onRetry: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // The text is read here, outside the effect, which is keyed on Unit and so never restarts when
    // a different error arrives later.
    val errorMessage = error.message.text
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        GeneralError(
            error = error,
            onMainActionClick = onRetry,
            onSecondaryActionClick = onCancel
        )
    }
    val metricsTracker = LocalMetricsTracker.current
    // Reports the shown error once when the screen enters composition
    LaunchedEffect(Unit) {
        // With no tracker in the composition, the safe call skips the event silently.
        metricsTracker?.trackEvent(
            EvnoVoPurchaseErrorShowed(error.code, error.type, errorMessage)
        )
    }
}
