package br.com.jalvirel.gastro.modules.pix.feature.reminder.ui

import androidx.compose.runtime.Composable
import br.com.jalvirel.gastro.modules.pix.feature.reminder.ui.QuavoTorState.QuavoTorStatus

/**
 * The status line of the reminder, worded by the purchase kind; a failure uses the expired wording.
 */
@Composable
internal fun statusLabel(status: QuavoTorStatus): String = when (status) {
    is QuavoTorStatus.Done -> status.purchaseInfo.doneMessage
    is QuavoTorStatus.Waiting -> status.purchaseInfo.waitingMessage
    is QuavoTorStatus.Failure -> status.purchaseInfo.expiredMessage
}
