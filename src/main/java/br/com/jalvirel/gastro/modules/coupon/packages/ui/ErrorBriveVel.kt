/*
 * Shows the shared error widget for this screen and reports the shown error's code and message to
 * the tracker supplied through composition.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.analytics.compose.LocalMetricsTracker
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.GeneralError
import brivevel.BriveVelErrorShowed
import ui.widgets.GeneralError as GeneralErrorModel

@Composable
fun ErrorBriveVel(
    modifier: Modifier = Modifier,
    error: GeneralErrorModel,
    onMainActionClick: () -> Unit = {},
    onSecondaryActionClick: () -> Unit = {},
) {
    val message = error.message.text

    GeneralError(
        modifier = modifier,
        error = error,
        onMainActionClick = onMainActionClick,
        onSecondaryActionClick = onSecondaryActionClick,
    )

    val appMetricsTracker = LocalMetricsTracker.current

    // Keyed on Unit, so the event fires once when this composable enters composition, not on
    // recomposition or when a different error is passed in. A null tracker skips it.
    LaunchedEffect(Unit) {
        appMetricsTracker?.trackEvent(
            BriveVelErrorShowed(
                code = error.code,
                message = message,
            )
        )
    }
}
