/*
 * Picks the high content alpha from the luminance of the current content color and from whether
 * the theme is light.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor

/**
 * 依內容色明度與主題明暗挑選透明度。
 */
object ContentAlpha {
    val high: Float
        @Composable get() = contentAlpha(highOnLight = 1.00f, highOnDark = 0.87f)

    @Composable
    private fun contentAlpha(highOnLight: Float, highOnDark: Float): Float {
        val onSurface = LocalContentColor.current
        val themeIsLight = DMTheme.colors.isLight
        // A light theme with content luminance above 0.5, or a dark theme with luminance below
        // 0.5, picks highOnLight; anything else picks highOnDark. For example, a dark theme with
        // white content gives 0.87.
        return if (if (themeIsLight) (onSurface.luminance() > 0.5) else (onSurface.luminance() < 0.5)) {
            highOnLight
        } else {
            highOnDark
        }
    }
}
