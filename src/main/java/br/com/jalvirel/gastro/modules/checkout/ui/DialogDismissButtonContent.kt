/*
 * Forwards the dialog state and click callback unchanged to DismissButton as a composable.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.runtime.Composable
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutState.DialogState

@Composable
fun DialogDismissButtonContent(
    context: DialogState,
    callback: () -> Unit,
) = DismissButton(context, callback)
