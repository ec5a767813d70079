/*
 * Builds a text field color set by passing every color, one to one by name, to Material's
 * TextFieldDefaults.textFieldColors. It then wraps the Material result in
 * MaterialTextFieldColorsWrapper so it can be returned as this package's TextFieldColors. The
 * defaults read DMTheme colors and LocalContentAlpha during composition, which is why colors is
 * composable. Later defaults take earlier parameters. disabledTextColor, disabledIndicatorColor,
 * disabledLeadingIconColor, disabledTrailingIconColor, disabledLabelColor and
 * disabledPlaceholderColor each copy their base color with alpha set to ContentAlpha.disabled.
 */
package ui.widgets

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentAlpha

/**
 * errorLeadingIconColor defaults to leadingIconColor itself, so the leading icon keeps its normal
 * color in the error state unless a color is passed. Unlike
 * SimpleTextFieldDefaults.textFieldColors, this set has placeholder colors and no separate
 * disabled background color. Its error trailing icon also defaults to surfaceVariant rather than
 * the theme's error color.
 */
object TextFieldColorDefaults {
    /**
     * Creates the colors used by a TextField in different states.
     */
    @Composable
    fun colors(
        textColor: Color = DMTheme.colors.onBackground.copy(alpha = LocalContentAlpha.current),
        disabledTextColor: Color = textColor.copy(alpha = ContentAlpha.disabled),
        backgroundColor: Color = DMTheme.colors.surface.copy(alpha = 0.005f),
        cursorColor: Color = DMTheme.colors.background,
        errorCursorColor: Color = DMTheme.colors.surfaceVariant,
        focusedIndicatorColor: Color = DMTheme.colors.background.copy(alpha = ContentAlpha.high),
        unfocusedIndicatorColor: Color = DMTheme.colors.surface.copy(alpha = 0.1216f),
        disabledIndicatorColor: Color = unfocusedIndicatorColor.copy(alpha = ContentAlpha.disabled),
        errorIndicatorColor: Color = DMTheme.colors.surfaceVariant,
        leadingIconColor: Color = DMTheme.colors.onBackground.copy(alpha = 0.54f),
        disabledLeadingIconColor: Color = leadingIconColor.copy(alpha = ContentAlpha.disabled),
        errorLeadingIconColor: Color = leadingIconColor,
        trailingIconColor: Color = DMTheme.colors.onBackground.copy(alpha = 0.54f),
        disabledTrailingIconColor: Color = trailingIconColor.copy(alpha = ContentAlpha.disabled),
        errorTrailingIconColor: Color = DMTheme.colors.surfaceVariant,
        focusedLabelColor: Color = DMTheme.colors.background.copy(alpha = ContentAlpha.high),
        unfocusedLabelColor: Color = DMTheme.colors.surface.copy(alpha = ContentAlpha.medium),
        disabledLabelColor: Color = unfocusedLabelColor.copy(alpha = ContentAlpha.disabled),
        errorLabelColor: Color = DMTheme.colors.surfaceVariant,
        placeholderColor: Color = DMTheme.colors.error,
        disabledPlaceholderColor: Color = placeholderColor.copy(alpha = ContentAlpha.disabled)
    ): TextFieldColors = MaterialTextFieldColorsWrapper(
        materialTextFieldColors = TextFieldDefaults.textFieldColors(
            textColor = textColor,
            disabledTextColor = disabledTextColor,
            backgroundColor = backgroundColor,
            cursorColor = cursorColor,
            errorCursorColor = errorCursorColor,
            focusedIndicatorColor = focusedIndicatorColor,
            unfocusedIndicatorColor = unfocusedIndicatorColor,
            disabledIndicatorColor = disabledIndicatorColor,
            errorIndicatorColor = errorIndicatorColor,
            leadingIconColor = leadingIconColor,
            disabledLeadingIconColor = disabledLeadingIconColor,
            errorLeadingIconColor = errorLeadingIconColor,
            trailingIconColor = trailingIconColor,
            disabledTrailingIconColor = disabledTrailingIconColor,
            errorTrailingIconColor = errorTrailingIconColor,
            focusedLabelColor = focusedLabelColor,
            unfocusedLabelColor = unfocusedLabelColor,
            disabledLabelColor = disabledLabelColor,
            errorLabelColor = errorLabelColor,
            placeholderColor = placeholderColor,
            disabledPlaceholderColor = disabledPlaceholderColor
        )
    )
}
