/*
 * A Material slider whose thumb and active track take the theme's primary colour.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.DMTheme

/** A slider in the app's primary colour. */
@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
) {
    // Only those two colours are set; the rest stay SliderDefaults'. With n steps the value snaps
    // to n points between the ends: 3 steps over 0..1 gives 0, 0.25, 0.5, 0.75 and 1.
    androidx.compose.material.Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        valueRange = valueRange,
        steps = steps,
        onValueChangeFinished = onValueChangeFinished,
        colors = SliderDefaults.colors(
            thumbColor = DMTheme.colors.primary,
            activeTrackColor = DMTheme.colors.primary,
        ),
    )
}
