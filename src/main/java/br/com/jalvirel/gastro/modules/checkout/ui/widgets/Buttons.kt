/*
 * Renders the checkout action area as a column: an optional line explaining why checkout is
 * disabled, then a full-width primary button and a full-width secondary text button. It holds no
 * state of its own. The caller passes the button state and the loading flag, and receives taps
 * through the three callbacks. Every change arrives by recomposing with new arguments. The loading
 * flag replaces the primary label with a spinner and disables the secondary button.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.checkout.DrawableIds
import app.checkout.StringIds
import app.theme.ColorPalette
import app.theme.DMTheme
import app.ui.model.ButtonState
import app.ui.model.UiLineItemInfo

import br.com.jalvirel.gastro.modules.checkout.ui.widgets.common.LineItem
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton

@Composable
internal fun ButtonsSection(
    modifier: Modifier = Modifier,
    checkoutButtonState: ButtonState,
    loading: Boolean = false,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onChange: (UiLineItemInfo) -> Unit = {},
) {
    Column(
        modifier = modifier,
    ) {
        // The explanation line appears only for a DisabledButton whose reason is non-null. Every
        // other state goes straight to the buttons.
        if (checkoutButtonState is ButtonState.DisabledButton) {
            // takeIf returns null when hasInfo is false, so the info icon is left out. Tapping the
            // line passes the state's details to onChange.
            checkoutButtonState.reason?.let { disabledReason ->
                LineItem(
                    text = disabledReason.message,
                    icon = DrawableIds.infoIcon.takeIf { checkoutButtonState.hasInfo },
                    textStyle = DMTheme.typography.caption.copy(
                        color = ColorPalette.shade3,
                    ),
                    onClick = { onChange(checkoutButtonState.details) },
                )
            }
        }
        // The enabled flag comes from checkoutButtonState.isEnabled alone. The loading flag does
        // not affect it.
        Button(
            onClick = onPrimaryClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            enabled = checkoutButtonState.isEnabled,
        ) {
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = if (checkoutButtonState.isEnabled) {
                        DMTheme.colors.onPrimary
                    } else {
                        DMTheme.colors.onSurface
                    },
                )
            } else {
                Text(text = stringResource(id = StringIds.primaryButtonText))
            }
        }

        // This button is disabled whenever loading is true, whatever checkoutButtonState says. So
        // the secondary action cannot be tapped while the primary button shows progress.
        TextButton(
            onClick = onSecondaryClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            enabled = loading.not(),
        ) {
            Text(text = stringResource(id = StringIds.secondaryButtonText))
        }
    }
}
