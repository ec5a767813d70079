/*
 * Renders a Pix payment screen from a FlexiblePixPaymentState, showing an error view, a completion
 * view, the payment view or a loading placeholder depending on its status. The top bar follows the
 * same status, and its click calls onBack. Analytics events go to the metrics tracker read from
 * the composition local. User actions leave only through the callbacks, and the composable keeps
 * no state of its own.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.pix.events.PixPaymentEvent
import app.pix.payment.FlexiblePixPaymentState
import app.pix.payment.PixPaymentStatus
import br.com.jalvirel.gastro.modules.analytics.compose.LocalMetricsTracker
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.GeneralError
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold
import br.com.jalvirel.gastro.modules.pix.feature.ui.widgets.PixPaymentDone
import br.com.jalvirel.gastro.modules.pix.feature.ui.widgets.PixTopBar

@Composable
fun PixPaymentScreen(
    modifier: Modifier = Modifier,
    state: FlexiblePixPaymentState,
    onEvent: (PixPaymentEvent.EventOrigin) -> Unit = {},
    onRetry: () -> Unit = {},
    onBack: () -> Unit = {},
    onCancel: () -> Unit = {},
    onCopy: () -> Unit = {},
) {
    // The tracker may be null, and every tracking call below uses a safe call, so the screen still
    // renders and reacts without one.
    val metricsTracker = LocalMetricsTracker.current

    Scaffold(
        modifier = modifier,
        topBar = {
            PixTopBar(
                status = state.status,
                onClick = onBack
            )
        }
    ) { innerPadding ->

        val modifierWithPadding = Modifier
            .fillMaxSize()
            .padding(innerPadding)

        // Binding the status lets the Failure branch read its error through a smart cast.
        when(val status = state.status) {

            is PixPaymentStatus.Failure -> {
                val error = status.error
                val errorMessage = error.message.text
                // Keyed on the error, so the shown event is logged once per distinct error, not on
                // every recomposition; a new error object restarts the effect and logs again.
                LaunchedEffect(error) {
                    metricsTracker?.trackEvent(
                        PixPaymentEvent.PaymentErrorShowed(state.purchaseInfo, error.code, errorMessage)
                    )
                }
                // Each button logs its event with the error code first, then calls onRetry or
                // onCancel.
                GeneralError(
                    modifier = modifierWithPadding,
                    error = error,
                    onMainActionClick = {
                        metricsTracker?.trackEvent(
                            PixPaymentEvent.PaymentErrorOkClicked(state.purchaseInfo, error.code)
                        )
                        onRetry()
                    },
                    onSecondaryActionClick = {
                        metricsTracker?.trackEvent(
                            PixPaymentEvent.PaymentErrorBackClicked(state.purchaseInfo, error.code)
                        )
                        onCancel()
                    }
                )
            }

            is PixPaymentStatus.Done -> {
                val purchaseInfo = state.purchaseInfo
                PixPaymentDone(
                    modifier = modifierWithPadding,
                    purchaseInfo = purchaseInfo
                )
            }

            else -> {
                // Shows a loading placeholder until the Pix info is available
                state.pixInfo?.also { pixInfo ->
                    val purchaseInfo = state.purchaseInfo
                    // Once pixInfo exists, the payment view stays in a loading state until
                    // isPixReady is true; its close action is routed to onCopy.
                    PixPayment(
                        modifier = modifierWithPadding,
                        pixInfo = pixInfo,
                        purchaseInfo = purchaseInfo,
                        isLoading = !state.isPixReady,
                        onClose = onCopy,
                        onEvent = onEvent
                    )
                } ?: run { PixPaymentPixLoading(modifier = modifierWithPadding) }
            }

        }

    }
}
