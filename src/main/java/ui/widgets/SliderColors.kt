package ui.widgets

import androidx.compose.runtime.Stable
import ui.material.SliderColorsBase

/**
 * Represents the colors used by a Slider and its parts in different states.
 */
@Stable
interface SliderColors : SliderColorsBase
