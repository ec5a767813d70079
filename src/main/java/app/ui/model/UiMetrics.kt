package app.ui.model

import androidx.compose.ui.graphics.Color

/**
 * The tag chip of a selectable option: [label] is a string resource, [content] the text colour
 * and [tint] the chip background.
 */
interface UiMetrics {
    val label: Int
    val content: Color
    val tint: Color
}
