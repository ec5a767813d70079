/*
 * Picks the colour of each part of a text field from its enabled, error and focus flags, out of
 * the colours it was built with. Every method wraps its pick in rememberUpdatedState, so the State
 * it hands back keeps one identity and takes the newest pick on each recomposition. Only
 * indicatorColor reads focus, through the field's InteractionSource.
 */
package ui.widgets

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * The colors SimpleTextFieldDefaults.textFieldColors builds: disabled wins, then error, then
 * focused or unfocused.
 */
@Immutable
internal data class DefaultSimpleTextFieldColors(
    private val textColor: Color,
    private val disabledTextColor: Color,
    private val cursorColor: Color,
    private val errorCursorColor: Color,
    private val focusedIndicatorColor: Color,
    private val unfocusedIndicatorColor: Color,
    private val errorIndicatorColor: Color,
    private val disabledIndicatorColor: Color,
    private val leadingIconColor: Color,
    private val disabledLeadingIconColor: Color,
    private val errorLeadingIconColor: Color,
    private val trailingIconColor: Color,
    private val disabledTrailingIconColor: Color,
    private val backgroundColor: Color,
    private val focusedLabelColor: Color,
    private val unfocusedLabelColor: Color,
    private val errorLabelColor: Color,
    private val disabledLabelColor: Color,
    private val disabledBackgroundColor: Color,
    private val errorTrailingIconColor: Color,
    private val disabledErrorTrailingIconColor: Color,
) : TextFieldColors2 {

    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) backgroundColor else disabledBackgroundColor)

    /**
     * The placeholder reuses the label colours: unfocusedLabelColor when enabled,
     * disabledLabelColor otherwise.
     */
    @Composable
    override fun placeholderColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) unfocusedLabelColor else disabledLabelColor)

    @Composable
    override fun iconColor(enabled: Boolean, isError: Boolean): State<Color> =
        rememberUpdatedState(
            when {
                // Disabled outranks error: a disabled field with an error still shows
                // disabledLeadingIconColor.
                !enabled -> disabledLeadingIconColor
                isError -> errorLeadingIconColor
                else -> leadingIconColor
            }
        )

    @Composable
    override fun textColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) textColor else disabledTextColor)

    /**
     * The cursor depends on the error flag alone; a disabled field still gets cursorColor or
     * errorCursorColor.
     */
    @Composable
    override fun cursorColor(isError: Boolean): State<Color> =
        rememberUpdatedState(if (isError) errorCursorColor else cursorColor)

    @Composable
    override fun indicatorColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // Subscribes to focus interactions, so gaining or losing focus recomposes this call with
        // the new value.
        val focused = interactionSource.collectIsFocusedAsState().value
        return rememberUpdatedState(
            when {
                // Order sets priority: disabled, then error, then focus; e.g. an enabled, focused
                // field with an error gets errorIndicatorColor.
                !enabled -> disabledIndicatorColor
                isError -> errorIndicatorColor
                focused -> focusedIndicatorColor
                else -> unfocusedIndicatorColor
            }
        )
    }

    /** The trailing icon's colour (the field box reads it through this name). */
    @Composable
    override fun labelColor(enabled: Boolean, isError: Boolean): State<Color> =
        rememberUpdatedState(
            when {
                // Unlike the other parts, disabled plus error has its own colour here; the order
                // matters, since checking !enabled first would hide this case.
                !enabled && isError -> disabledErrorTrailingIconColor
                !enabled -> disabledTrailingIconColor
                isError -> errorTrailingIconColor
                else -> trailingIconColor
            }
        )
}
