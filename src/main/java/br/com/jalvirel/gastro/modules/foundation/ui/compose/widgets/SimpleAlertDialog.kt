package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable

/** An alert with [message] and one OK button; tapping it or outside calls [onDismiss]. */
@Composable
fun SimpleAlertDialog(
    message: String,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss, content = ComposableSingletonsSimpleAlertDialog.lambda1)
        },
        text = { Text(text = message) },
    )
}
