package app.ui.modifiers

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Size, density and layout direction handed to [LayerConfigurator.configure]. */
interface LayoutScope {
    /**
     * The default scope reports Size.Unspecified, so check before using its dimensions.
     */
    val size: Size
    val density: Density
    val layoutDirection: LayoutDirection
}
