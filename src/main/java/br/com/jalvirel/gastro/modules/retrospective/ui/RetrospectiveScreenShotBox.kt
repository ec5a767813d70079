/*
 * Draws the caller's content inside a ScreenShotBox bound to the given state, then lays a column
 * over it with a handle text at the top and a tinted logo at the bottom. getTextStyle gives that
 * text the theme's body style in the foreground color, which is the same color used to tint the
 * logo.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ScreenShotBox
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ScreenshotBoxState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.rememberScreenshotBoxState
import resources.IconResources
import app.theme.DMTheme

/**
 * With the default empty content, only the text and the logo are drawn.
 */
@Composable
fun RetrospectiveScreenShotBox(
    state: ScreenshotBoxState = rememberScreenshotBoxState(),
    content: @Composable () -> Unit = { }
) {
    ScreenShotBox(screenshotBoxState = state) {
        // Box draws its children in order, so the column below is painted over the caller's
        // content.
        Box {
            content.invoke()
            // fillMaxSize with SpaceBetween pushes the text to the top and the logo to the bottom,
            // and the 24dp vertical padding keeps both away from the edges.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 24.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "@exampleshop", style = getTextStyle(),
                )
                // The tint replaces the logo's own colors with the foreground color. A null
                // contentDescription marks the logo as decorative.
                Image(
                    modifier = Modifier.width(300.dp),
                    painter = painterResource(IconResources.screenshotLogo),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        DMTheme.colors.foreground
                    )
                )
            }
        }
    }
}

/**
 * Reads DMTheme, so it must be called from a composable.
 */
@Composable
fun getTextStyle() = DMTheme.typography.body1.copy(
    color = DMTheme.colors.foreground
)
