/*
 * Renders the dialog's title by passing its state straight to Title.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.runtime.Composable
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutState.DialogState

@Composable
fun DialogTitleContent(context: DialogState) = Title(context)
