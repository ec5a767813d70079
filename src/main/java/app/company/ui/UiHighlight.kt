/*
 * Describes a highlight label by its kind, title, background and tint colors, and an optional icon
 * resource id.
 */
package app.company.ui

import androidx.compose.ui.graphics.Color
import br.com.jalvirel.gastro.modules.company.ui.HighlightType

data class UiHighlight(
    val type: HighlightType,
    val title: String,
    val background: Color,
    val tint: Color,
    val iconRes: Int? = null
)
