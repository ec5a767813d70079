package ui.widgets

import androidx.compose.runtime.Stable

/**
 * Represents the colors used by a Slider and its parts in different states.
 */
@Stable
interface SliderColors : androidx.compose.material.SliderColors
