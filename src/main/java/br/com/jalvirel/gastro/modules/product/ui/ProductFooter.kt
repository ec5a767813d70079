/*
 * Renders the product screen's bottom bar from a ProductState.Choosing snapshot and reports every
 * tap through callbacks, so it keeps no state of its own. Quantity, price text, warning and
 * validity all come from the state, and a change shows only when the caller recomposes with a new
 * state. Every callback defaults to a no-op.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.DMTheme
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

/**
 * Bottom bar of the product screen: the selection warning, the quantity stepper and the add button.
 * While the selection is not valid the add button reports a warning click instead of adding.
 */
@Composable
fun ProductFooter(
    state: ProductState.Choosing,
    modifier: Modifier = Modifier,
    onWarningClick: () -> Unit = {},
    onIncreaseClick: () -> Unit = {},
    onDecreaseClick: () -> Unit = {},
    onAddProductClick: () -> Unit = {},
) {
    Surface(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The warning line appears only when the state carries one. When it is null, the
            // column starts with the stepper row.
            state.warning?.let {
                Text(text = it.text, style = DMTheme.typography.caption.copy(color = DMTheme.colors.error))
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The stepper only reports taps. Any bound on the quantity is up to whoever
                // handles the callbacks.
                IconButton(onClick = onDecreaseClick) { Text(text = "-") }
                Text(text = state.quantity.toString(), style = DMTheme.typography.subtitle1)
                IconButton(onClick = onIncreaseClick) { Text(text = "+") }
                Spacer(modifier = Modifier.padding(start = 8.dp))
                // The target is picked at composition. While valid is false a tap calls
                // onWarningClick, so this button never reports an add for an invalid selection.
                Button(onClick = if (state.valid) onAddProductClick else onWarningClick) {
                    Text(text = stringResource(R.string.product_add_action))
                    Spacer(modifier = Modifier.padding(start = 8.dp))
                    Text(text = state.priceText)
                }
            }
        }
    }
}
