/*
 * Derives content alpha levels from the current content color and the theme. Content whose
 * brightness matches the theme keeps the higher alpha, and any other content gets the lower one.
 */
package ui.widgets

import androidx.compose.runtime.Composable
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import androidx.compose.ui.graphics.luminance

object ContentAlpha {

    @Composable
    private fun contentAlpha(highEmphasisAlpha: Float, mediumEmphasisAlpha: Float): Float {
        val contentColor = LocalContentColor.current

        val colors = DMTheme.colors
        // Content as bright as the theme (light on light, dark on dark) keeps the high alpha
        return if (if (colors.isLight) contentColor.luminance() > 0.5 else contentColor.luminance() < 0.5) {
            highEmphasisAlpha
        } else {
            mediumEmphasisAlpha
        }
    }

    /**
     * Example: in a dark theme with content luminance 0.2, high yields 1 and medium yields 0.74.
     */
    val high: Float
        @Composable
        get() = contentAlpha(highEmphasisAlpha = 1f, mediumEmphasisAlpha = 0.87f)

    val medium: Float
        @Composable
        get() = contentAlpha(highEmphasisAlpha = 0.74f, mediumEmphasisAlpha = 0.60f)

    /**
     * Both branches give 0.38, so disabled ignores the content color.
     */
    val disabled: Float
        @Composable
        get() = contentAlpha(highEmphasisAlpha = 0.38f, mediumEmphasisAlpha = 0.38f)
}
