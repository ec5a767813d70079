/*
 * Wraps the Material text field with an optional label, placeholder, leading and trailing icons,
 * and a small support line underneath. Edited text first passes through an optional transform
 * before it reaches the caller. A blur callback fires when focus leaves the field. The keyboard's
 * Done action clears focus and its Next action moves focus in the given direction. When errorText
 * is set, the field is flagged as an error and the support line turns the error color. The private
 * icon helper draws drawable resources as decorative icons.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextFieldColors
import androidx.compose.material.Text as MaterialText
import androidx.compose.material.TextField as MaterialTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalTextStyle
import app.theme.DMTheme

@Composable
fun TextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onBlur: (String) -> Unit = {},
    enabled: Boolean = true,
    textStyle: TextStyle = DMTheme.typography.body1,
    label: String? = null,
    helperText: String? = null,
    errorText: String? = null,
    placeholder: String? = null,
    @DrawableRes trailingIconRes: Int? = null,
    @DrawableRes leadingIconRes: Int? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    inputTransform: ((String) -> String)? = null,
    singleLine: Boolean = false,
    focusDirection: FocusDirection = FocusDirection.Next,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = TextFieldDefaults.textFieldColors()
) {
    // Remembers whether the field was focused at the previous focus event. This lets onBlur fire
    // only on a real focused-to-unfocused change, not on an unfocused report while the field was
    // never focused.
    val focused = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // Support text falls back to the field's text color when the style leaves it unspecified
    val textColor = if (textStyle.color == Color.Unspecified) colors.textColor(enabled).value else textStyle.color

    // Any non-null errorText, even an empty one, puts the field in the error state and counts as
    // support text.
    val isError = errorText != null
    val hasSupportText = errorText != null || helperText != null

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Each edit is transformed before it reaches onValueChange. For example, a digits-only
        // filter turns "a1b2" into "12". The field then shows whatever value the caller passes
        // back, not the raw keystrokes.
        MaterialTextField(
            value = value,
            onValueChange = { newText ->
                val text = if (inputTransform != null) inputTransform(newText) else newText
                onValueChange(text)
            },
            modifier = modifier.onFocusChanged { state ->
                if (!state.isFocused && focused.value) {
                    // Reports the value held by this composition, which is the text the caller
                    // last supplied, not any pending transformed edit.
                    onBlur(value)
                }
                // Written after the check so the check compares against the previous focus state.
                focused.value = state.isFocused
            },
            enabled = enabled,
            textStyle = textStyle,
            label = if (label != null) ({ MaterialText(label) }) else null,
            placeholder = if (placeholder != null) ({ MaterialText(placeholder) }) else null,
            leadingIcon = if (leadingIconRes != null) ({ TextFieldIcon(leadingIconRes) }) else null,
            trailingIcon = if (trailingIconRes != null) ({ TextFieldIcon(trailingIconRes) }) else null,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
                onNext = { focusManager.moveFocus(focusDirection) }
            ),
            singleLine = singleLine,
            interactionSource = interactionSource,
            colors = colors
        )

        // The gap is added only when a support line will show, so plain fields stay compact.
        if (hasSupportText) {
            Spacer(Modifier.height(4.dp))
        }

        // The error color takes priority over the field's text color. The support line's content
        // gets body1 reduced to 10sp with a 12sp line height.
        CompositionLocalProvider(
            LocalContentColor provides if (isError) DMTheme.colors.error else textColor,
            LocalTextStyle provides DMTheme.typography.body1.copy(fontSize = 10.sp, lineHeight = 12.sp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The error message takes the place of the helper text
                errorText?.let { Text(it) } ?: helperText?.let { Text(it) }
            }
        }
    }
}

@Composable
private fun TextFieldIcon(@DrawableRes icon: Int) {
    // A null content description marks the icon as decorative, so accessibility services skip it.
    Icon(
        painter = painterResource(icon),
        contentDescription = null
    )
}
