package ui.widgets

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.localContentAlpha

/**
 * Builds the colors with Material's TextFieldDefaults.textFieldColors and wraps the result.
 * Several defaults derive from earlier parameters through copy(alpha), which replaces the alpha.
 * For example, disabledIndicatorColor drops the 0.1216 alpha and uses ContentAlpha.disabled.
 * Overriding a base color also changes its derived defaults unless those are passed too.
 * errorLeadingIconColor equals leadingIconColor, so the leading icon stays the same in the error
 * state.
 */
object TextFieldColorDefaults {
    /**
     * Creates the colors used by a TextField in different states.
     */
    @Composable
    fun colors(
        textColor: Color = AppTheme.colors.onBackground.copy(alpha = localContentAlpha.current),
        disabledTextColor: Color = textColor.copy(alpha = ContentAlpha.disabled),
        backgroundColor: Color = AppTheme.colors.surface.copy(alpha = 0.005f),
        cursorColor: Color = AppTheme.colors.background,
        errorCursorColor: Color = AppTheme.colors.surfaceVariant,
        focusedIndicatorColor: Color = AppTheme.colors.background.copy(alpha = ContentAlpha.high),
        unfocusedIndicatorColor: Color = AppTheme.colors.surface.copy(alpha = 0.1216f),
        disabledIndicatorColor: Color = unfocusedIndicatorColor.copy(alpha = ContentAlpha.disabled),
        errorIndicatorColor: Color = AppTheme.colors.surfaceVariant,
        leadingIconColor: Color = AppTheme.colors.onBackground.copy(alpha = 0.54f),
        disabledLeadingIconColor: Color = leadingIconColor.copy(alpha = ContentAlpha.disabled),
        errorLeadingIconColor: Color = leadingIconColor,
        trailingIconColor: Color = AppTheme.colors.onBackground.copy(alpha = 0.54f),
        disabledTrailingIconColor: Color = trailingIconColor.copy(alpha = ContentAlpha.disabled),
        errorTrailingIconColor: Color = AppTheme.colors.surfaceVariant,
        focusedLabelColor: Color = AppTheme.colors.background.copy(alpha = ContentAlpha.high),
        unfocusedLabelColor: Color = AppTheme.colors.surface.copy(alpha = ContentAlpha.medium),
        disabledLabelColor: Color = unfocusedLabelColor.copy(alpha = ContentAlpha.disabled),
        errorLabelColor: Color = AppTheme.colors.surfaceVariant,
        placeholderColor: Color = AppTheme.colors.error,
        disabledPlaceholderColor: Color = placeholderColor.copy(alpha = ContentAlpha.disabled)
    ): TextFieldColors = MaterialTextFieldColorsWrapper(
        values = TextFieldDefaults.textFieldColors(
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
