/*
 * Three composables wrap Material buttons and a clickable text behind the app's own SwitchColors
 * and DMTheme. Each resolves a content color from the colors object for the current enabled flag
 * and publishes it through the app's own composition locals, so content inside reads it without
 * passing it down. Button and TextButton then call the Material counterparts, with colors, and for
 * Button the elevation, wrapped in delegate adapters. ClickableText instead renders Text with a
 * clickable modifier. Button and TextButton also add a 48dp minimum height to the caller's
 * modifier.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentAlpha
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalTextStyle
import ui.widgets.ButtonElevation
import ui.widgets.SwitchColors

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    border: BorderStroke? = null,
    shape: Shape = RoundedCornerShape(8.dp),
    colors: SwitchColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.contentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // The resolved value is read twice below: its alpha goes to LocalContentAlpha and the full
    // color to LocalContentColor.
    val contentColor = colors.disabledContainerColor(enabled = enabled)
    // The minimum is chained after the caller's modifier, so it only applies when nothing earlier
    // fixes the height: content measuring 30dp grows to 48dp, while an earlier height(36.dp) keeps
    // 36dp.
    val modifierWithMissingMinSize: Modifier =
        modifier
            .defaultMinSize(
                minHeight = 48.dp,
            )

    // These are the app's theme locals rather than Material's, so content that reads them sees the
    // color resolved above.
    CompositionLocalProvider(
        LocalContentAlpha provides contentColor.value.alpha,
        LocalContentColor provides contentColor.value,
    ) {
        // The button typography is set around the Material call, so text inside content picks it
        // up by default.
        ProvideTextStyle(DMTheme.typography.button) {
            androidx.compose.material.Button(
                onClick = onClick,
                modifier = modifierWithMissingMinSize,
                enabled = enabled,
                interactionSource = interactionSource,
                elevation = elevation?.let { ButtonElevationDelegate(it) },
                shape = shape,
                border = border,
                colors = ButtonColorsDelegate(colors),
                contentPadding = contentPadding,
                content = content,
            )
        }
    }
}

@Composable
fun ClickableText(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors = ButtonDefaults.textButtonColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    text: String,
    style: TextStyle = DMTheme.typography.button.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
    ),
) {
    val contentColor = colors.disabledContainerColor(enabled = enabled)
    // Unbounded ripple, kept across recompositions
    val focusable = remember {
        // With bounded set to false the ripple is not clipped to the text's bounds.
        ripple(bounded = false)
    }
    // With enabled false the modifier ignores clicks and shows no indication.
    val clickableModifier: Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = focusable,
        onClick = onClick,
        enabled = enabled,
    )

    CompositionLocalProvider(
        LocalContentColor provides contentColor.value,
        LocalTextStyle provides style,
    ) {
        // No style or color is passed here; both come from the locals provided just above.
        Text(
            text = text,
            modifier = clickableModifier,
        )
    }
}

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = DMTheme.shapes.small,
    border: BorderStroke? = null,
    colors: SwitchColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.iconButtonPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Same 48dp fallback minimum as Button, chained after the caller's modifier.
    val modifierWithMissingMinSize: Modifier =
        modifier
            .defaultMinSize(
                minHeight = 48.dp,
            )
    val contentColor = colors.disabledContainerColor(enabled = enabled)

    // The text style goes straight into LocalTextStyle here, not through ProvideTextStyle as in
    // Button.
    CompositionLocalProvider(
        LocalContentColor provides contentColor.value,
        LocalTextStyle provides DMTheme.typography.button,
    ) {
        // Elevation is passed as null, so this button has no elevation.
        androidx.compose.material.TextButton(
            onClick = onClick,
            modifier = modifierWithMissingMinSize,
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = null,
            shape = shape,
            border = border,
            colors = ButtonColorsDelegate(colors),
            contentPadding = contentPadding,
            content = content,
        )
    }
}
