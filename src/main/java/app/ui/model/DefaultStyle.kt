package app.ui.model

import app.checkout.StringIds
import app.theme.ColorPalette

/**
 * The "new" tag: its label and colours are read from shared constants instead of being set here.
 */
object DefaultStyle : UiMetrics {
    override val label: Int = StringIds.defaultCount
    override val tint = ColorPalette.BrandColors.tone3
    override val content = ColorPalette.BrandColors.tone1
}
