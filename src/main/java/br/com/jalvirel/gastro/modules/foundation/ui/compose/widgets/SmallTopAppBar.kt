/*
 * Renders a Material top app bar with a default background of DMTheme's primarySurface and a
 * default content color derived from that background. All seven arguments pass unchanged to the
 * Material TopAppBar.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentAlpha
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import app.theme.DMTheme
import app.theme.primarySurface
import app.theme.contentColorFor

/**
 * contentColor's default is computed from backgroundColor, so passing only a custom background
 * also changes the default content color. Pass contentColor explicitly to keep the two
 * independent.
 */
@Composable
fun SmallTopAppBar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = DMTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = 4.dp
) {
    // Also sets this module's theme locals, so children that read LocalContentColor and
    // LocalContentAlpha see contentColor at high alpha.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalContentAlpha provides ContentAlpha.high
    ) {
        // contentColor is passed here as well, so the Material content-color local and this
        // module's locals carry the same color.
        TopAppBar(
            title = title,
            modifier = modifier,
            navigationIcon = navigationIcon,
            actions = actions,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            elevation = elevation
        )
    }
}

private val SmallTopAppBarHeight = 56.dp
