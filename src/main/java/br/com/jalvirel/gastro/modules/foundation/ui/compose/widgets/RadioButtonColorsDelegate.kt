/*
 * Adapts a ui.widgets RadioButtonColors scheme to Material's RadioButtonColors interface by
 * forwarding each color lookup to the wrapped scheme.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.material.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import ui.widgets.RadioButtonColors as RadioButtonColorScheme

internal class RadioButtonColorsDelegate(private val colors: RadioButtonColorScheme) : RadioButtonColors {

    @Composable
    override fun radioColor(enabled: Boolean, checked: Boolean): State<Color> {
        // Passes enabled and checked through unchanged and returns the scheme's State as it is.
        return colors.color(enabled, checked)
    }

}
