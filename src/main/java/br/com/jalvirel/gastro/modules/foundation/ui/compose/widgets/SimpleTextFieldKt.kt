/*
 * Builds a form text field on Compose's BasicTextField, with a small caption row below it.
 * SimpleTextField turns the optional label, error and placeholder strings into composable slots
 * and passes everything to simpleTextFieldImpl. The impl works out the content color and text
 * style once and provides them through LocalContentColor and LocalTextStyle, so the nested Text
 * and Icon calls inherit them. Edits pass through the optional transform before reaching
 * onValueChange. Losing focus calls onSubmit. The Done key clears focus, and Next moves focus in
 * focusDirection.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalTextStyle
import app.theme.DMTheme
import br.com.jalvirel.gastro.R
import ui.widgets.SimpleTextFieldDefaults
import ui.widgets.TextFieldColors2

/**
 * A null label, error or placeholder becomes a null slot, so nothing is drawn for it. A null error
 * also means the field is not shown in the error state.
 */
@Composable
fun SimpleTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onSubmit: (String) -> Unit = {},
    enabled: Boolean = true,
    textStyle: TextStyle = DMTheme.typography.textField,
    label: String? = null,
    error: String? = null,
    placeholder: String? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    transform: ((String) -> String)? = null,
    singleLine: Boolean = false,
    focusDirection: FocusDirection = FocusDirection.Down,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors2 = SimpleTextFieldDefaults.textFieldColors()
) {
    // The slot uses a RowScope receiver because the impl invokes it inside the caption Row.
    val hint: (@Composable RowScope.() -> Unit)? = label?.let {
        {
            Text(text = it)
        }
    }

    // Any non-null error switches the impl into error state, because the impl checks only whether
    // this slot exists. The icon sits between two 4dp gaps, and the message uses visible overflow
    // rather than being cut off.
    val errorBlock: (@Composable RowScope.() -> Unit)? = error?.let {
        {
            Spacer(modifier = Modifier.width(4.dp))
            Icon(painter = painterResource(R.drawable.ic_error), contentDescription = null)
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = it, overflow = TextOverflow.Visible)
        }
    }

    // The placeholder is ellipsized and limited to one line when singleLine is true. Otherwise it
    // may use any number of lines.
    val placeholderText: (@Composable () -> Unit)? = placeholder?.let {
        {
            Text(
                text = it,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE
            )
        }
    }

    simpleTextFieldImpl(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        onSubmit = onSubmit,
        enabled = enabled,
        textStyle = textStyle,
        hintBox = hint,
        errorBox = errorBlock,
        placeholderBox = placeholderText,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        transform = transform,
        singleLine = singleLine,
        focusDirection = focusDirection,
        interactionSource = interactionSource,
        colors = colors
    )
}

/**
 * Takes ready-made slots so callers can supply custom content. Error state comes only from
 * errorBox being non-null, not from any flag.
 */
@Composable
fun simpleTextFieldImpl(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onSubmit: (String) -> Unit = {},
    enabled: Boolean = true,
    textStyle: TextStyle = DMTheme.typography.textField,
    hintBox: (@Composable RowScope.() -> Unit)? = null,
    errorBox: (@Composable RowScope.() -> Unit)? = null,
    placeholderBox: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    transform: ((String) -> String)? = null,
    singleLine: Boolean = false,
    focusDirection: FocusDirection = FocusDirection.Down,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors2 = SimpleTextFieldDefaults.textFieldColors(),
) {

    // Remembers the previous focus state so a focused-to-unfocused change can be detected. The
    // first focus callback reports unfocused while this is still false, so it does not submit.
    var isFocused by remember { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current

    // An explicit color in textStyle wins. For example, a style colored red gives red text and a
    // red LocalContentColor. Only Color.Unspecified falls back to colors.textColor(enabled).
    val contentColor = textStyle.color
        .takeIf { it != Color.Unspecified } ?: colors.textColor(enabled).value

    val isError = errorBox != null

    // This shadows the parameter. Merging forces the resolved color and start alignment onto the
    // caller's style, and the result is used both by the field and by LocalTextStyle.
    val textStyle = textStyle.merge(TextStyle(color = contentColor, textAlign = TextAlign.Start))

    // Done clears focus, which triggers the focus-loss submit below. Next moves focus in
    // focusDirection, which loses focus the same way and also submits.
    val keyboardActions = KeyboardActions(
        onDone = { focusManager.clearFocus() },
        onNext = { focusManager.moveFocus(focusDirection) }
    )

    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalTextStyle provides textStyle
    ) {
        // The column is measured at its minimum intrinsic height, so the field and caption take
        // only the height their content needs.
        Column(
            modifier = modifier
                .height(IntrinsicSize.Min),
            horizontalAlignment = Alignment.Start
        ) {

            // Each edit runs through transform before the caller sees it. For example, an
            // uppercasing transform turns typed "ab" into "AB". The displayed text only changes
            // once the caller feeds the new value back in. The background shape has its bottom
            // corners zeroed so it meets the indicator line squarely. The default minimum width is
            // taken from SimpleTextFieldDefaults.maxWidth.
            BasicTextField(
                value = value,
                onValueChange = {
                    onValueChange(transform?.invoke(it) ?: it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("textfield")
                    .onFocusChanged { state ->
                        // Submits the current value when the field loses focus
                        if (!state.isFocused && isFocused) {
                            // This submits the value parameter from the current composition, which
                            // is the state the caller has already received through onValueChange.
                            onSubmit(value)
                        }
                        // The flag is updated after the check, so the comparison above always sees
                        // the previous focus state.
                        isFocused = state.isFocused
                    }
                    .background(
                        colors.backgroundColor(enabled).value,
                        DMTheme.shapes.small.copy(
                            bottomEnd = ZeroCornerSize,
                            bottomStart = ZeroCornerSize
                        )
                    )
                    .indicatorLine(enabled, isError, interactionSource, colors)
                    .defaultMinSize(
                        minWidth = SimpleTextFieldDefaults.maxWidth,
                        minHeight = SimpleTextFieldDefaults.minHeight
                    ),
                enabled = enabled,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(colors.cursorColor(isError).value),
                decorationBox = { innerTextField ->
                    SimpleTextFieldBox(
                        value,
                        visualTransformation,
                        innerTextField,
                        placeholderBox,
                        leadingIcon,
                        trailingIcon,
                        enabled,
                        isError,
                        SimpleTextFieldDefaults.paddingValues(),
                        colors
                    )
                }
            )

            // The 4dp gap is added only when a caption exists, so a field with neither hint nor
            // error has no trailing space.
            if (errorBox != null || hintBox != null) {
                Spacer(modifier = Modifier.height(4.dp))
            }

            // The error line replaces the hint while an error is shown
            CompositionLocalProvider(
                LocalContentColor provides if (isError) DMTheme.colors.error else contentColor,
                LocalTextStyle provides DMTheme.typography.textField.copy(fontSize = 10.sp, lineHeight = 12.sp)
            ) {
                // Centering vertically keeps the error icon lined up with the small 10sp caption
                // text.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only one caption shows at a time. An error takes priority, and the hint
                    // returns once errorBox is null again.
                    if (isError) {
                        errorBox?.invoke(this)
                    } else {
                        hintBox?.invoke(this)
                    }
                }
            }
        }
    }
}
