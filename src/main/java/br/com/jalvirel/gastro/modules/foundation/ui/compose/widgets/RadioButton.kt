/*
 * Renders a radio button in one of two ways, chosen by `customDraw`: a Canvas that draws an
 * outlined ring with an animated inner dot, or the Material radio button. Both paths share the
 * caller's `modifier`, `enabled` flag, `interactionSource` and `colors`, so pressed state and
 * theming stay the same whichever path is taken.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton as MaterialRadioButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ui.widgets.RadioButtonColors
import ui.widgets.RadioButtonDefaults

/**
 * Full diameter of the selected dot; the animation targets half of this as its radius.
 */
private val dotSize = 6.dp

private val rippleRadius = 16.dp

/**
 * Padding applied after `selectable`, so the clickable area is 12dp plus 4dp on each side, 20dp in
 * all.
 */
private val horizontalPadding = 4.dp

private val boxSize = 12.dp

private val borderWidth = 1.dp

/**
 * Outer ring radius before the stroke inset: 12dp / 2 = 6dp.
 */
private val halfBoxSize = boxSize / 2

@Composable
fun RadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    customDraw: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
) {
    if (customDraw) {
        // Outlined circle with an animated inner dot instead of the Material drawing.
        val dotRadius by animateDpAsState(if (selected) dotSize / 2 else 0.dp, tween(100))

        val color = colors.color(enabled, selected)

        Canvas(
            modifier =
                modifier
                    .selectable(
                        selected = selected,
                        interactionSource = interactionSource,
                        indication = remember { ripple(false, rippleRadius) },
                        enabled = enabled,
                        role = Role.RadioButton,
                    ) { onClick?.invoke() }
                    .wrapContentSize(Alignment.Center)
                    .padding(horizontalPadding)
                    .size(boxSize),
            onDraw = {
                val borderWidthPx = borderWidth.toPx()
                drawCircle(
                    color = color.value,
                    radius = halfBoxSize.toPx() - borderWidthPx / 2,
                    style = Stroke(borderWidthPx),
                )
                if (dotRadius > 0.dp) {
                    // When fully selected the dot is drawn at 3 − 0.5 = 2.5dp, which leaves a gap
                    // between the dot and the ring.
                    drawCircle(
                        color = color.value,
                        radius = dotRadius.toPx() - borderWidthPx / 2,
                        style = Fill,
                    )
                }
            },
        )
    } else {
        // `RadioButtonColorsDelegate` adapts the project's colors type to the type this Material
        // component expects.
        MaterialRadioButton(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            interactionSource = interactionSource,
            colors = RadioButtonColorsDelegate(colors),
        )
    }
}
