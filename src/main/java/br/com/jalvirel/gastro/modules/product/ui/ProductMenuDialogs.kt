/*
 * Turns a ProductState.Choosing.DialogResult into the title, message and buttons of a dialog.
 * Confirmed gives the clear-selections texts with a confirm button and a cancel button. Dismissed
 * gives the change-product texts with only an OK button. Each function chooses its content from
 * its receiver alone.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.R as FoundationR
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import br.com.jalvirel.gastro.R

@Composable
internal fun ProductState.Choosing.DialogResult.ConfirmButton(
    onClick: () -> Unit = {},
) {
    // This when has no else branch, so the compiler requires a branch for every DialogResult case;
    // a new case must also be handled in Message and Title.
    val text = when (this) {
        ProductState.Choosing.DialogResult.Confirmed -> stringResource(FoundationR.string.confirm)
        ProductState.Choosing.DialogResult.Dismissed -> stringResource(R.string.dialog_ok)
    }
    TextButton(
        onClick = onClick,
        content = {
            Text(text = text)
        }
    )
}

@Composable
internal fun ProductState.Choosing.DialogResult.DismissButton(
    onClick: () -> Unit = {},
) {
    // Only the Confirmed dialog offers a dismiss button
    if (this is ProductState.Choosing.DialogResult.Confirmed) {
        TextButton(
            onClick = onClick,
            content = {
                Text(text = stringResource(R.string.cancel))
            }
        )
    }
}

@Composable
internal fun ProductState.Choosing.DialogResult.Message() {
    // The message and title below branch the same way, so one receiver always pairs matching
    // texts.
    Text(
        text = when (this) {
            ProductState.Choosing.DialogResult.Confirmed -> stringResource(R.string.clear_selections_dialog_message)
            ProductState.Choosing.DialogResult.Dismissed -> stringResource(R.string.change_product_dialog_message)
        }
    )
}

@Composable
internal fun ProductState.Choosing.DialogResult.Title() {
    Text(
        text = when (this) {
            ProductState.Choosing.DialogResult.Confirmed -> stringResource(R.string.clear_selections_dialog_title)
            ProductState.Choosing.DialogResult.Dismissed -> stringResource(R.string.change_product_dialog_title)
        }
    )
}
