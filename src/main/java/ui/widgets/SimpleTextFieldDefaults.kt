/*
 * Holds the fixed sizes, padding and color defaults for a simple text field. The size constants
 * are private and read through public getters, so callers see the values but cannot reassign them.
 * paddingValues packs four Dp values into a PaddingValues, using 1.dp for start and end and taking
 * both vertical defaults from getIconPadding. textFieldColors reads the current DMTheme colors and
 * LocalContentAlpha, so it must run in composition, and passes every color by name into
 * DefaultSimpleTextFieldColors. Its defaults are Kotlin default arguments evaluated in order, so
 * several take an earlier parameter. For example, disabledTextColor copies textColor with alpha
 * set to ContentAlpha.disabled. Because copy replaces alpha rather than scaling it, that disabled
 * alpha is the same whatever alpha textColor had. Overriding textColor also changes the disabled
 * default unless disabledTextColor is passed too. No remember wraps the result, so each call
 * builds a new colors object.
 */
package ui.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentAlpha
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.getIconPadding

object SimpleTextFieldDefaults {

    /**
     * MinHeight of 32.dp and MaxWidth of 120.dp are read only through the minHeight and maxWidth
     * getters below.
     */
    private val MinHeight = 32.dp
    private val MaxWidth = 120.dp
    private val BorderWidth = 1.dp
    /**
     * FocusedBorderWidth is twice BorderWidth: 2.dp against 1.dp.
     */
    private val FocusedBorderWidth = 2.dp

    /**
     * Border width of a TextField in its focused state.
     */
    val focusedBorderWidth
        get() = FocusedBorderWidth

    val minHeight
        get() = MinHeight

    val maxWidth
        get() = MaxWidth

    /**
     * Each getter returns its constant unchanged, so editing a constant above changes it for every
     * caller.
     */
    val borderWidth
        get() = BorderWidth

    /**
     * Padding values for a TextField.
     * @param start padding at the start of the TextField
     * @param top padding at the top of the TextField
     * @param end padding at the end of the TextField
     * @param bottom padding at the bottom of the TextField
     */
    fun paddingValues(
        start: Dp = 1.dp,
        top: Dp = getIconPadding(),
        end: Dp = 1.dp,
        bottom: Dp = getIconPadding()
    ): PaddingValues = PaddingValues(start, top, end, bottom)

    /**
     * Creates the colors used by a simple text field in different states.
     */
    @Composable
    fun textFieldColors(
        textColor: Color = DMTheme.colors.onBackground.copy(alpha = LocalContentAlpha.current),
        disabledTextColor: Color = textColor.copy(alpha = ContentAlpha.disabled),
        focusedLabelColor: Color = DMTheme.colors.surface.copy(
            alpha = 0.005f
        ),
        cursorColor: Color = DMTheme.colors.background,
        errorCursorColor: Color = DMTheme.colors.surfaceVariant,
        focusedIndicatorColor: Color = DMTheme.colors.background
            .copy(alpha = ContentAlpha.high),
        unfocusedIndicatorColor: Color = DMTheme.colors.surface
            .copy(alpha = 0.1216f),
        disabledIndicatorColor: Color = unfocusedIndicatorColor
            .copy(alpha = ContentAlpha.disabled),
        errorIndicatorColor: Color = DMTheme.colors.surfaceVariant,
        leadingIconColor: Color = DMTheme.colors.onBackground.copy(
            alpha = 0.54f
        ),
        disabledLeadingIconColor: Color = leadingIconColor
            .copy(alpha = ContentAlpha.disabled),
        errorLeadingIconColor: Color = leadingIconColor,
        trailingIconColor: Color = DMTheme.colors.onBackground.copy(
            alpha = 0.54f
        ),
        disabledTrailingIconColor: Color = trailingIconColor
            .copy(alpha = ContentAlpha.disabled),
        backgroundColor: Color = DMTheme.colors.surfaceVariant,
        unfocusedLabelColor: Color = DMTheme.colors.background
            .copy(alpha = ContentAlpha.high),
        errorLabelColor: Color = DMTheme.colors.surface
            .copy(alpha = ContentAlpha.medium),
        disabledLabelColor: Color = errorLabelColor
            .copy(alpha = ContentAlpha.disabled),
        disabledBackgroundColor: Color = DMTheme.colors.surfaceVariant,
        errorTrailingIconColor: Color = DMTheme.colors.error,
        disabledErrorTrailingIconColor: Color = errorTrailingIconColor
            .copy(alpha = ContentAlpha.disabled)
    ): TextFieldColors2 = DefaultSimpleTextFieldColors(
        textColor = textColor,
        disabledTextColor = disabledTextColor,
        cursorColor = cursorColor,
        errorCursorColor = errorCursorColor,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        errorIndicatorColor = errorIndicatorColor,
        disabledIndicatorColor = disabledIndicatorColor,
        leadingIconColor = leadingIconColor,
        disabledLeadingIconColor = disabledLeadingIconColor,
        errorLeadingIconColor = errorLeadingIconColor,
        trailingIconColor = trailingIconColor,
        disabledTrailingIconColor = disabledTrailingIconColor,
        backgroundColor = backgroundColor,
        focusedLabelColor = focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
        errorLabelColor = errorLabelColor,
        disabledLabelColor = disabledLabelColor,
        disabledBackgroundColor = disabledBackgroundColor,
        errorTrailingIconColor = errorTrailingIconColor,
        disabledErrorTrailingIconColor = disabledErrorTrailingIconColor
    )
}
