/*
 * Renders the card-editing form from an EditCardFormState and reports user actions back through
 * callbacks, holding no state of its own. The form shows a title, the card's masked number, a name
 * field, a save button and a cancel button, and adds an alert dialog when the state carries an
 * error. Name edits flow out through onValueChanged, whose Boolean is false for typing and true
 * for a keyboard submit. The caller owns the state and must feed updated values back in for the
 * field, button and dialog to change.
 */
package br.com.jalvirel.gastro.modules.card.editing.ui.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.card.editing.domain.UpdateCardError
import br.com.jalvirel.gastro.modules.card.editing.ui.EditCardFormState
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError
import br.com.jalvirel.gastro.modules.foundation.data.helper.network.NoInternetConnectionException
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SimpleAlertDialog
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SimpleTextField
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import cardstrings.EditCardStrings
import commonstrings.CommonStrings
import app.theme.DMTheme
import app.theme.ColorPalette

@Composable
fun EditCardForm(
    modifier: Modifier = Modifier,
    state: EditCardFormState,
    onValueChanged: (String, Boolean) -> Unit = { _, _ -> },
    onSaveClick: () -> Unit = {},
    onTextButtonClick: () -> Unit = {},
    onErrorDismiss: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(16.dp))

        val cardTitle = stringResource(EditCardStrings.title)

        Text(
            text = cardTitle,
            textAlign = TextAlign.Center,
            softWrap = true,
            style = DMTheme.typography.h6.copy(
                color = ColorPalette.shade3,
                fontWeight = FontWeight.Bold,
            ),
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = state.maskedNumber,
            textAlign = TextAlign.Center,
            softWrap = true,
            style = DMTheme.typography.body1.copy(
                color = DMTheme.colors.textSecondary,
            ),
        )

        Spacer(Modifier.height(24.dp))

        // The field displays state.cardName, so an edit only shows up after the caller stores it
        // in the state. A non-null cardNameError is passed in as the field's error text.
        SimpleTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.cardName,
            error = state.cardNameError?.string(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
            placeholder = stringResource(EditCardStrings.cardNamePlaceholder),
            focusDirection = FocusDirection.Next,
            label = stringResource(EditCardStrings.cardNameLabel),
            onValueChange = { newValue ->
                onValueChanged(newValue, false)
            },
            onSubmit = { newValue ->
                onValueChanged(newValue, true)
            },
            // Keeps only letters, digits and whitespace, at most 70 characters.
            transform = { value -> value.filterAlphanumeric().take(70) },
            singleLine = true,
        )

        Spacer(Modifier.height(24.dp))

        // Enabled follows state.isValid alone, so an invalid form disables the button whether or
        // not a save is running.
        Button(
            // Clicks are ignored while the card is being saved.
            onClick = if (state.isSaving) {
                {}
            } else {
                onSaveClick
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .testTag("save-button"),
            enabled = state.isValid,
        ) {
            // While saving, a spinner in the onPrimary colour replaces the label, which matches
            // the no-op onClick above.
            if (state.isSaving) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = DMTheme.colors.onPrimary,
                )
            } else {
                Text(text = stringResource(EditCardStrings.save))
            }
        }

        Spacer(Modifier.height(8.dp))

        // Cancel has no isSaving guard, so onTextButtonClick still fires while a save is in
        // progress.
        TextButton(
            onClick = onTextButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
        ) {
            Text(text = stringResource(EditCardStrings.cancel))
        }
    }

    // The dialog stays up for as long as error is non-null, so onErrorDismiss must clear it
    // in the state or the dialog reappears.
    if (state.error != null) {
        SimpleAlertDialog(
            message = state.error.errorMessage(),
            onDismiss = onErrorDismiss,
        )
    }
}

/**
 * Maps the error's cause to the dialog text. A NoInternetConnectionException gives the shared
 * offline string, and an ApiError gives its own toString(). Anything else, including a null
 * receiver or a null cause, falls to the generic error string. The function is composable because
 * stringResource can only be called during composition.
 */
@Composable
private fun UpdateCardError?.errorMessage(): String {
    return when (this?.cause) {
        is NoInternetConnectionException -> stringResource(CommonStrings.noInternetConnection)
        is ApiError -> this?.cause.toString()
        else -> stringResource(CommonStrings.genericError)
    }
}

/**
 * Keeps each character for which isLetterOrDigit or isWhitespace is true, so accented and
 * non-Latin letters pass while punctuation is dropped. For example, "Cartão #1!" becomes "Cartão
 * 1".
 */
private fun String.filterAlphanumeric(): String {
    return this.filter { it.isLetterOrDigit() || it.isWhitespace() }
}
