/*
 * Holds shared styling values for modal bottom sheets, including a shape that rounds only the top
 * two corners.
 */
package ui.widgets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.DMTheme

object ModalBottomSheetDefaults {
    val contentPadding = 16.dp
    val elevation = 16.dp
    val shape: RoundedCornerShape = RoundedCornerShape(
        topStart = 24.dp,
        topEnd = 24.dp,
    )

    /**
     * Computed from the theme on each read inside composition, as the theme's onSurface color at
     * 32% opacity.
     */
    val scrimColor: Color
        @Composable
        @JvmName("getScrimColor")
        get() = DMTheme.colors.onSurface.copy(alpha = 0.32f)
}
