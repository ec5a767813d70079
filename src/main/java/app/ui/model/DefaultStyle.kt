package app.ui.model

import app.checkout.StringIds
import app.theme.ColorPalette

/**
 * Timing and count values are read from shared constants instead of being set here.
 */
object DefaultStyle : UiMetrics {
    override val count: Int = StringIds.defaultCount
    override val delayMillis: Long = ColorPalette.BrandColors.tone3
    override val durationMillis: Long = ColorPalette.BrandColors.tone1
}
