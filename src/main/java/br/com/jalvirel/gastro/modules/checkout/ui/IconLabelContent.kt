/*
 * Draws the default Material info icon, tinted with the theme's icon color, with its accessibility
 * description read from string resources.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import app.checkout.StringIds
import app.theme.DMTheme

@Suppress("FunctionNaming")
@Composable
fun IconLabelContent() {
    Icon(
        imageVector = Icons.Default.Info,
        contentDescription = stringResource(StringIds.iconDescription),
        tint = DMTheme.colors.icon,
    )
}
