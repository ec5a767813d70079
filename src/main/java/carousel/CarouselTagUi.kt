/*
 * Plain value holder for a tag's optional label, two colors and optional integer icon.
 */
package carousel

import androidx.compose.ui.graphics.Color

data class CarouselTagUi(
    val name: String?,
    val color: Color,
    val background: Color,
    val icon: Int?
)
