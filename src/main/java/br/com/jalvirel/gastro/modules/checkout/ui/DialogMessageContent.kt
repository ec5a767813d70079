/*
 * Renders the dialog's message by passing its state straight to Message.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.runtime.Composable
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutState.DialogState

@Composable
fun DialogMessageContent(context: DialogState) = Message(context)
