/*
 * Provides internal home-screen pieces that draw loading, title and icon visuals from theme styles
 * and drawable resources alone, without holding any state.
 */
package br.com.jalvirel.gastro.modules.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.theme.DMTheme
import app.legacy.DrawableIds
import br.com.jalvirel.gastro.modules.bridge.home.ui.LegacyHomeLoading
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ResponsiveText

@Composable
internal fun renderLoadingHome() {
    LegacyHomeLoading(
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
internal fun renderTitle(title: String) {
    ResponsiveText(
        text = title,
        style = DMTheme.typography.h5.copy(
            color = ColorPalette.shade8,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        ),
        maxLines = 1,
    )
}

@Composable
internal fun renderIcon() {
    Image(
        painter = painterResource(DrawableIds.homeIcon),
        contentDescription = null
    )
}
