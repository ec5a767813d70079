/*
 * Builds a themed container from a Box and a modifier chain. The shadow, border, background and
 * clip all use the same shape, and the content colour is provided to everything inside.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.DMTheme
import app.theme.contentColorFor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor

/**
 * A themed container: clips [content] to [shape] over [color], with an optional border and
 * shadow, and provides [contentColor] to it. With [onClick] the whole surface is clickable.
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = DMTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Order matters here. The shadow comes before clip so it is not cut off, and clickable comes
    // after clip so its ripple stays inside the shape. propagateMinConstraints passes the Box's
    // minimum size on to the content.
    Box(
        modifier = modifier
            .then(if (elevation > 0.dp) Modifier.shadow(elevation, shape, clip = false) else Modifier)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(color, shape)
            .clip(shape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        propagateMinConstraints = true,
    ) {
        // Text and icons inside default to contentColor, which in turn defaults to the colour
        // contentColorFor picks for the surface colour.
        CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
    }
}
