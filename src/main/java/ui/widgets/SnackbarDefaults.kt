package ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.compositeOver
import app.theme.DMTheme

object SnackbarDefaults {
    /**
     * Default background color of a Snackbar.
     */
    val backgroundColor
        @Composable
        get() = DMTheme.colors.surface
            .copy(alpha = 0.8f)
            .compositeOver(DMTheme.colors.onSurface)

    /**
     * Default color of an action in a Snackbar. For light themes, a translucent onSurface color
     * composited over the background is used; otherwise the primary color.
     */
    val primaryActionColor
        @Composable
        get() = DMTheme.colors.run {
            if (isLight) {
                // onSurface at 60% alpha blended over background gives 60% onSurface and 40%
                // background.
                onSurface
                    .copy(alpha = 0.6f)
                    .compositeOver(background)
            } else {
                primary
            }
        }

}
