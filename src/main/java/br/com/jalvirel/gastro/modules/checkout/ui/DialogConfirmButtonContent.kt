/*
 * Forwards the dialog state and click callback unchanged to ConfirmButton as a composable.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.runtime.Composable
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutState.DialogState

@Composable
fun DialogConfirmButtonContent(
    context: DialogState,
    callback: () -> Unit,
) = ConfirmButton(context, callback)
