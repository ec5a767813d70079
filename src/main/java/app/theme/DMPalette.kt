package app.theme

/** Status colours of the order screens. */
object DMPalette {
    object Success {
        val main = ColorPalette.NeutralColors.hue7
    }
}
