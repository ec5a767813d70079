/*
 * Builds the decoration around a text field: a row with optional leading and trailing icons around
 * a weighted centre, where a placeholder and the inner text field are stacked. Decoration hands
 * each slot its content colour, and optionally a merged text style, through composition locals.
 * SimpleTextFieldBox shows the placeholder only while the visually transformed value is empty,
 * takes slot colours from TextFieldColors2, and widens horizontal padding on any side that has an
 * icon. The indicatorLine modifier reads focus from the interaction source to choose line width
 * and colour, then hands drawing to drawIndicatorLine.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.R
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalTextStyle
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.ui.composed
import ui.widgets.SimpleTextFieldDefaults
import ui.widgets.TextFieldColors2

private val zeroConstraints = Constraints(0, 0, 0, 0)
/**
 * Exposed to other code through getIconPadding.
 */
private val iconPadding = 4.dp
/**
 * Added to the content padding on each side that has an icon.
 */
private val iconOffset = 7.dp
/**
 * Both icon slots get this fixed 10dp square, whatever the icon's own size.
 */
private val iconSizeModifier = Modifier.size(10.dp, 10.dp)

@Composable
fun Decoration(
    contentColor: Color,
    textStyle: TextStyle? = null,
    content: @Composable () -> Unit
) {
    // The colour provider sits innermost, so when a style is also given, content sees both the
    // colour and the merged style.
    val withColor: @Composable () -> Unit = @Composable {
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            content = content
        )
    }
    if (textStyle != null) {
        // Merging keeps the inherited style and lets values set in textStyle override it.
        CompositionLocalProvider(
            LocalTextStyle provides LocalTextStyle.current.merge(textStyle),
            content = withColor
        )
    } else {
        withColor()
    }
}

@Composable
fun SimpleTextFieldBox(
    value: String,
    visualTransformation: VisualTransformation,
    innerTextField: @Composable () -> Unit,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    contentPadding: PaddingValues,
    colors: TextFieldColors2
) {
    // Recomputed only when value or transformation changes; a transformation that adds characters
    // to an empty value therefore hides the placeholder.
    val transformedText = remember(value, visualTransformation) {
        visualTransformation.filter(AnnotatedString(value))
    }

    // Null when no placeholder is given or the transformed text is non-empty, so nothing is
    // composed for that slot.
    val placeholderComposable: (@Composable (Modifier) -> Unit)? =
        if (placeholder != null && transformedText.text.text.isEmpty()) {
            @Composable { measurablePlaceHolderModifier ->
                Box(modifier = measurablePlaceHolderModifier) {
                    val placeholderColor = colors.placeholderColor(enabled).value
                    // The style is copied with the placeholder colour so the text style and
                    // LocalContentColor agree.
                    Decoration(
                        contentColor = placeholderColor,
                        textStyle = DMTheme.typography.placeholderStyle.copy(color = placeholderColor),
                        content = placeholder
                    )
                }
            }
        } else {
            null
        }

    // Resolved here because the semantics block below is not composable and cannot read resources.
    val error = stringResource(R.string.default_error_message)
    // Error semantics are added only while isError is set, and they cover the whole row.
    val errorModifier = Modifier.semantics {
        if (isError) {
            error(error)
        }
    }
    // The leading icon takes its colour from iconColor, while the trailing icon below takes
    // labelColor.
    val leadingIconColor = colors.iconColor(
        enabled,
        isError
    ).value
    val trailingIconColor = colors.labelColor(
        enabled,
        isError
    ).value

    // Icons take extra horizontal room, so the text is pushed away from them
    val layoutDirection = LocalLayoutDirection.current
    // Example: a start padding of 16dp with a leading icon gives 23dp; the result is clamped so it
    // never drops below zero.
    val start = if (leadingIcon != null) {
        (contentPadding.calculateStartPadding(layoutDirection) + iconOffset).coerceAtLeast(0.dp)
    } else {
        contentPadding.calculateStartPadding(layoutDirection)
    }
    val end = if (trailingIcon != null) {
        (contentPadding.calculateEndPadding(layoutDirection) + iconOffset).coerceAtLeast(0.dp)
    } else {
        contentPadding.calculateEndPadding(layoutDirection)
    }
    // Shared by the placeholder and the text field so the placeholder starts where typed text
    // starts.
    val containerModifier = Modifier.padding(start = start, end = end)

    Row(
        errorModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if (leadingIcon != null) {
            Box(
                Modifier.layoutId("Leading").then(iconSizeModifier),
                contentAlignment = Alignment.Center
            ) {
                Decoration(
                    contentColor = leadingIconColor,
                    textStyle = null,
                    content = leadingIcon
                )
            }
        }
        // The centre takes all width left over after the fixed-size icon boxes.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // Composed before the text field, so the text field box is drawn above the
            // placeholder.
            placeholderComposable?.invoke(
                Modifier
                    .fillMaxWidth()
                    .layoutId("Placeholder")
                    .then(containerModifier)
            )

            // The minimum constraints are passed on so innerTextField fills the full padded width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .layoutId("SimpleTextField")
                    .then(containerModifier),
                contentAlignment = Alignment.Center,
                propagateMinConstraints = true
            ) {
                innerTextField()
            }
        }
        if (trailingIcon != null) {
            Box(
                Modifier.layoutId("Trailing").then(iconSizeModifier),
                contentAlignment = Alignment.Center
            ) {
                Decoration(
                    contentColor = trailingIconColor,
                    textStyle = null,
                    content = trailingIcon
                )
            }
        }
    }
}

internal fun getIconPadding() = iconPadding

// Draws a line of the border's width along the bottom edge of the content
fun Modifier.drawIndicatorLine(indicatorBorder: BorderStroke): Modifier {
    val strokeWidthDp = indicatorBorder.width
    return drawWithContent {
        drawContent()
        // A hairline border draws nothing here, leaving only the content.
        if (strokeWidthDp == Dp.Hairline) return@drawWithContent
        // Converts dp to pixels; for 2dp at density 3 the stroke is 6px and y is height minus 3,
        // so the whole line stays inside the bottom edge.
        val strokeWidth = strokeWidthDp.value * density
        val y = size.height - strokeWidth / 2
        drawLine(
            indicatorBorder.brush,
            Offset(0f, y),
            Offset(size.width, y),
            strokeWidth
        )
    }
}

/** The bottom line of the field in the indicator colour, thicker while focused. */
fun Modifier.indicatorLine(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: TextFieldColors2
): Modifier = composed {
    // Focus is collected as state, so the line is redrawn whenever focus changes.
    val focused = interactionSource.collectIsFocusedAsState().value
    val color = colors.indicatorColor(enabled, isError, interactionSource).value
    // The focused width is used while focused and the normal border width otherwise.
    val width = if (focused) SimpleTextFieldDefaults.focusedBorderWidth else SimpleTextFieldDefaults.borderWidth
    drawIndicatorLine(BorderStroke(width, color))
}
