/*
 * Builds a composable lambda that draws one horizontal row holding a location icon and the home
 * subtitle. The row has 16dp horizontal and 10dp vertical padding, and its two children are
 * centred vertically with an 8dp gap between them.
 */
package br.com.jalvirel.gastro.modules.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

import androidx.compose.material.icons.outlined.LocationOn
import app.home.HomeStrings
import app.theme.ColorPalette
import app.theme.DMTheme

val homeBarLambda: @Composable () -> Unit = {
    Row(
        Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The icon uses the outlined location glyph, tinted with a fixed palette shade rather than
        // a theme color.
        Icon(
            imageVector = Icons.Outlined.LocationOn,
            tint = ColorPalette.shade12
        )

        // The subtitle is read from a string resource and asks for ellipsis overflow. Its style
        // copies body1 and changes only the color to the theme's primary text color.
        Text(
            text = stringResource(HomeStrings.homeSubtitle),
            overflow = TextOverflow.Ellipsis,
            style = DMTheme.typography.body1.copy(color = DMTheme.colors.textPrimary)
        )
    }
}
