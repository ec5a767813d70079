/*
 * Renders a centered error layout from a GeneralErrorModel: an image, a bold title, a
 * secondary-colored message, and then either custom content or up to two action buttons. The
 * public GeneralError passes a null body to the private overload, which selects the button branch,
 * so callers outside this file get the model's actions. Text styles are read from DMTheme while
 * composing, and the click lambdas pass straight through to the buttons, defaulting to no-ops.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.widgets.GeneralError as GeneralErrorModel
import ui.widgets.TextResource
import app.theme.DMTheme

@Composable
fun GeneralError(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    error: GeneralErrorModel,
    onMainActionClick: () -> Unit = {},
    onSecondaryActionClick: () -> Unit = {}
) {
    // Passing body = null selects the action-button branch in the private overload below.
    GeneralError(
        modifier = modifier,
        contentPadding = contentPadding,
        error = error,
        onMainActionClick = onMainActionClick,
        onSecondaryActionClick = onSecondaryActionClick,
        body = null
    )
}

/**
 * Shows the error image, title and message; below them either [body] or,
 * when [body] is null, the error's action buttons.
 */
@Composable
private fun GeneralError(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    error: GeneralErrorModel,
    onMainActionClick: () -> Unit = {},
    onSecondaryActionClick: () -> Unit = {},
    body: (@Composable ColumnScope.() -> Unit)?
) {
    // The caller's modifier comes first and contentPadding is added inside it, so a caller-set
    // size or background also covers the padding. spacedBy puts 12dp between children and centers
    // the group when the column is taller than its content.
    Column(
        modifier = modifier
            .then(
                Modifier.padding(contentPadding)
            ),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription leaves the image undescribed for accessibility services; the
        // title and message carry the text.
        Image(
            painter = painterResource(error.image),
            contentDescription = null
        )
        Text(
            text = error.title.text,
            textAlign = TextAlign.Center,
            style = DMTheme
                .typography
                .h6
                .copy(
                    color = DMTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold
                )
        )
        // The 12dp bottom padding adds to the 12dp column spacing, so the message sits 24dp above
        // the first button.
        Text(
            text = error.message.text,
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 12.dp),
            textAlign = TextAlign.Center,
            style = DMTheme
                .typography
                .body1
                .copy(
                    color = DMTheme.colors.textSecondary,
                    lineBreak = messageLineBreak
                )
        )
        // A non-null body replaces both buttons, and the two click callbacks then go unused.
        if (body != null) {
            body.invoke(this)
        } else {
            // Each action is shown only when its text is non-null; if both are null, the column
            // ends at the message.
            error.mainActionText?.let { mainActionText ->
                ActionButton(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth(),
                    text = mainActionText,
                    textStyle = actionTextStyle,
                    onClick = onMainActionClick
                )
            }

            error.secondaryActionText?.let { secondaryActionText ->
                ActionTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = secondaryActionText,
                    textStyle = secondaryActionTextStyle,
                    onClick = onSecondaryActionClick
                )
            }
        }
    }
}

/**
 * The 48dp height and full width come from the caller's modifier, not from this function.
 */
@Composable
private fun ActionButton(
    modifier: Modifier,
    text: TextResource,
    textStyle: TextStyle,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier
    ) {
        Text(
            text = text.text,
            style = textStyle
        )
    }
}

@Composable
private fun ActionTextButton(
    modifier: Modifier,
    text: TextResource,
    textStyle: TextStyle,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(6.dp)
    ) {
        Text(
            text = text.text,
            style = textStyle
        )
    }
}

/**
 * The getter reads DMTheme, so it is composable and runs again on each read during composition.
 */
@get:Composable
private val actionTextStyle: TextStyle
    get() = DMTheme
        .typography
        .button

/**
 * Nothing here reads the theme, so no composable getter is needed; each access builds a new
 * LineBreak.
 */
private val messageLineBreak: LineBreak
    get() = LineBreak(
        strategy = LineBreak.Strategy.HighQuality,
        strictness = LineBreak.Strictness.Strict,
        wordBreak = LineBreak.WordBreak.Default
    )

/**
 * Keeps the theme's button style but sets 14sp, so the secondary action can differ in size from
 * the main one.
 */
@get:Composable
private val secondaryActionTextStyle: TextStyle
    get() = DMTheme
        .typography
        .button
        .copy(
            fontSize = 14.sp
        )

/**
 * Wraps a plain string as TextResource.Raw so that literal text can be used where a TextResource
 * is expected.
 */
fun String.toText(): TextResource = TextResource.Raw(this)
