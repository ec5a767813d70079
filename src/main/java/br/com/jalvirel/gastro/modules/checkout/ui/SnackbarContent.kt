/*
 * Displays the given snackbar data through the shared Snackbar widget, always with its text
 * centered.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Snackbar
import ui.widgets.SnackbarData

@Suppress("FunctionNaming")
@Composable
fun SnackbarContent(data: SnackbarData) =
    Snackbar(snackbarData = data, textAlign = TextAlign.Center)
