/*
 * Shows a snackbar for the given data by wrapping Material's Snackbar. The message goes in as
 * full-width text, and if the data has an action label, a text button is added that calls
 * performAction on the data. The theme's own LocalContentColor is set to contentColor around the
 * whole snackbar, so content that reads it gets the snackbar's color.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import ui.widgets.SnackbarDefaults

@Composable
fun Snackbar(
    snackbarData: ui.widgets.SnackbarData,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    actionOnNewLine: Boolean = false,
    shape: Shape = DMTheme.shapes.medium,
    backgroundColor: Color = SnackbarDefaults.backgroundColor,
    contentColor: Color = DMTheme.colors.onSurface,
    actionColor: Color = SnackbarDefaults.primaryActionColor,
    elevation: Dp = 6.dp,
) {
    val message = snackbarData.message
    val actionLabel = snackbarData.actionLabel

    // Null when there is no action label, so Material's Snackbar leaves out the action slot.
    // Otherwise the button's text is colored with actionColor instead of contentColor.
    val actionComposable: (@Composable () -> Unit)? =
        if (actionLabel != null) {
            @Composable {
                TextButton(
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = actionColor,
                    ),
                    onClick = { snackbarData.performAction() },
                    content = { Text(actionLabel) },
                )
            }
        } else null

    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // The 12dp padding is appended after the caller's modifier, so the snackbar surface sits
        // 12dp inside any size the caller sets.
        androidx.compose.material.Snackbar(
            modifier = modifier.padding(12.dp),
            action = actionComposable,
            actionOnNewLine = actionOnNewLine,
            shape = shape,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            elevation = elevation,
        ) {
            // The text fills the width so that textAlign has room to take effect; a null textAlign
            // keeps Text's default alignment.
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                textAlign = textAlign
            )
        }
    }
}
