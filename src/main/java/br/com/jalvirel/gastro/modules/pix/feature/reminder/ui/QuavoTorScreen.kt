/*
 * Renders a bottom-sheet Pix payment reminder whose body is chosen by the status in QuavoTorState:
 * a done view, an error view, the reminder itself or a loader. One remembered SnackbarHostState is
 * shared between the layout and QuavoTorEvents. QuavoTorEvents reacts to the state's one-off event
 * by copying the QR code, closing after a snackbar, or passing a Uri back to the caller. The
 * caller's click lambdas are rerouted, so onPrimaryClick is reported when an event has been
 * consumed and onFooterClick when the sheet closes.
 */
package br.com.jalvirel.gastro.modules.pix.feature.reminder.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import androidx.core.content.getSystemService
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.BottomSheetHandle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.GeneralError
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Snackbar
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarDuration
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.duration
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarHost
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarHostState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.state.EventEffect
import br.com.jalvirel.gastro.modules.pix.feature.reminder.ui.QuavoTorState.QuavoTorEvent
import br.com.jalvirel.gastro.modules.pix.feature.reminder.ui.QuavoTorState.QuavoTorStatus
import br.com.jalvirel.gastro.modules.pix.feature.ui.PixPaymentPixLoading
import br.com.jalvirel.gastro.modules.pix.feature.ui.widgets.PixPaymentDone
import br.com.jalvirel.gastro.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Upper bound on the sheet's width, applied to the Surface only; the outer Box still spans
 * whatever its parent gives it.
 */
private val ContentWidth = 306.dp

@Composable
internal fun QuavoTorScreen(
    modifier: Modifier = Modifier,
    state: QuavoTorState,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onTertiaryClick: () -> Unit = {},
    onUriSelected: (Uri) -> Unit = {},
    onFooterClick: () -> Unit = {},
) {
    // Remembered so the same host survives recompositions, and a snackbar queued by an event still
    // shows when the state changes afterwards.
    val snackbarHostState = remember { SnackbarHostState() }

    // The caller's modifier goes to the Surface, not this Box, so size and padding from outside
    // shape the card while the snackbar is aligned against the plain Box.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        Surface(modifier = modifier.widthIn(max = ContentWidth)) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                BottomSheetHandle()

                // Any status other than these three matches the empty else branch, so only the
                // handle is drawn.
                when (val status = state.status) {
                    is QuavoTorStatus.Done -> {
                        PixPaymentDone(
                            modifier = Modifier.fillMaxWidth(),
                            purchaseInfo = status.purchaseInfo,
                        )
                    }

                    is QuavoTorStatus.Failure -> {
                        // Its main action reuses onTertiaryClick, the same callback as the
                        // reminder's text button.
                        GeneralError(
                            modifier = Modifier.fillMaxWidth(),
                            error = status.error,
                            onMainActionClick = onTertiaryClick,
                        )
                    }

                    is QuavoTorStatus.Waiting -> {
                        val pixInfo = status.pixInfo

                        // A Waiting status without Pix data yet shows a non-filling loader instead
                        // of the reminder.
                        if (pixInfo != null) {
                            PixPaymentReminder(
                                modifier = Modifier.fillMaxWidth(),
                                pixInfo = pixInfo,
                                title = status.getLabel(),
                                onActionClick = onSecondaryClick,
                                onTextButtonClick = onTertiaryClick,
                            )
                        } else {
                            PixPaymentPixLoading(
                                modifier = Modifier.fillMaxWidth(),
                                fill = false,
                            )
                        }
                    }

                    else -> {}
                }
            }
        }

        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 8.dp, vertical = 16.dp),
        ) { snackbarData ->
            Snackbar(snackbarData)
        }
    }

    // Called beside the Box rather than inside it, so events are handled whatever status is being
    // drawn.
    QuavoTorEvents(
        state = state,
        snackbarHostState = snackbarHostState,
        onUriSelected = onUriSelected,
        onClose = onFooterClick,
        onEventConsumed = onPrimaryClick,
    )
}

@Composable
private fun QuavoTorEvents(
    state: QuavoTorState,
    snackbarHostState: SnackbarHostState,
    onUriSelected: (Uri) -> Unit,
    onClose: () -> Unit,
    onEventConsumed: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current

    // When EventEffect handles state.event, onPrimaryClick is passed as its onConsumed callback.
    br.com.jalvirel.gastro.modules.foundation.ui.state.EventEffect(event = state.event, onConsumed = onEventConsumed) { event ->
        when (event) {
            is QuavoTorEvent.CopyQrCode -> {
                // The clipboard is written before the snackbar is requested, and haptic feedback
                // is triggered after that request.
                context.copyToClipboard(event.qrcode)
                snackbarHostState.showSnackbar(message = context.getString(R.string.pix_reminder_code_copied))
                triggerHapticFeedback(haptic)
            }

            QuavoTorEvent.Close -> {
                // Runs in its own coroutine so the close timer below starts at the same time and
                // does not wait for the snackbar call to finish.
                scope.launch {
                    snackbarHostState.showSnackbar(
                        message = context.getString(R.string.pix_reminder_closing_message)
                    )
                }

                // Closes only after the snackbar had time to be shown
                scope.launch {
                    // Waits twice the short snackbar duration before closing, so the closing
                    // message has time to appear before the sheet goes away.
                    delay(SnackbarDuration.Short.duration * 2)

                    onClose()
                }
            }

            is QuavoTorEvent.LaunchUri -> {
                onUriSelected(event.uri)
            }
        }
    }
}

private fun Context.copyToClipboard(qrCode: String) {
    // getSystemService can return null; the safe call on the next use then skips the copy
    // silently, with no error raised.
    val clipboardManager = getSystemService<ClipboardManager>()
    // The QR code is stored as plain text with the label "text".
    val clipboardData = ClipData.newPlainText("text", qrCode)
    clipboardManager?.setPrimaryClip(clipboardData)
}

/**
 * Any exception thrown by the haptic call is caught by runCatching and discarded, so a device
 * without haptics cannot interrupt the copy flow.
 */
private fun triggerHapticFeedback(haptic: HapticFeedback) {
    // Failures of the haptic feedback are ignored
    runCatching { haptic.performHapticFeedback(HapticFeedbackType.LongPress) }
}
