package theme

import app.theme.ColorPalette

/** The palette as the checkout coupon row and the coupon companies loading read it. */
object Palette {
    val icon = ColorPalette.NeutralColors.hue4
    val AccentColors = ColorPalette.AccentColors

    object Action {
        val color = ColorPalette.BrandColors.tone2
    }
}
