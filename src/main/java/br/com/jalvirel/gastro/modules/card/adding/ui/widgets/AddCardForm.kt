/*
 * Builds the add-card screen and connects it to a caller-owned AddCardFormState. AddCardForm wraps
 * AddCardFormContent in a scaffold with a back-arrow top bar. It also owns a short-lived
 * isSubmitting flag and reports each new error message through onErrorShown. AddCardFormContent
 * draws every field from the state, sends each edit up as (text, false) and each keyboard submit
 * as (text, true), and opens an error sheet while state.error is set. The screen changes only when
 * the caller supplies a new state. Private helpers filter typed characters before the masks format
 * them, and errorMessage turns a save error's cause into display text.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.testTag
import br.com.jalvirel.gastro.modules.card.adding.domain.SaveCardError
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState
import br.com.jalvirel.gastro.modules.card.adding.ui.CardImageState
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError
import br.com.jalvirel.gastro.modules.foundation.data.helper.network.NoInternetConnectionException
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ModalBottomSheetLayout
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SimpleTextField
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SmallTopAppBar
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import app.input.validation.CardNumberMask
import app.input.validation.DocumentMask
import app.input.validation.ExpiryDateMask
import cardresources.CardBrandIcons
import cardresources.ValidationErrorMessage
import coil.compose.rememberAsyncImagePainter
import app.theme.AppColors
import app.theme.DMTheme
import foundationresources.ContentStyle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stateless towards the form data: every field value, error, validity and saving flag is read from
 * state, and every user action goes out through a callback. The only local state is the
 * isSubmitting timer and the remembered coroutine scope.
 */
@Composable
fun AddCardForm(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    state: AddCardFormState,
    isCardNameVisible: Boolean = false,
    onCardNumberChange: (String, Boolean) -> Unit = { _, _ -> },
    onExpirationDateChange: (String, Boolean) -> Unit = { _, _ -> },
    onCvvChange: (String, Boolean) -> Unit = { _, _ -> },
    onHolderNameChange: (String, Boolean) -> Unit = { _, _ -> },
    onHolderDocumentChange: (String, Boolean) -> Unit = { _, _ -> },
    onCardNameChange: (String, Boolean) -> Unit = { _, _ -> },
    onSaveClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onErrorShown: (String) -> Unit = {},
    onSheetDismiss: () -> Unit = {},
) {
    // Separate from state.isSaving. It only controls the trailing brand image on the card number
    // field, which is shown for about two seconds after a brand image loads.
    var isSubmitting by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Restarts whenever cardBinState changes by equality. A Loaded value sets the flag to true and
    // any other value sets it to false at once. The reset runs in the composition-scoped
    // coroutineScope rather than the effect's own scope, so a later change of cardBinState does
    // not cancel a pending two-second reset.
    LaunchedEffect(state.cardBinState) {
        isSubmitting = state.cardBinState is CardImageState.Loaded
        if (isSubmitting) {
            coroutineScope.launch {
                delay(2000)
                isSubmitting = false
            }
        }
    }

    // Recomputed on every recomposition and null when state has no error. For example, an error
    // whose cause is NoInternetConnectionException maps to the network error string.
    val error = state.error?.let { errorMessage(it) }
    // Keyed on the message text, so onErrorShown fires once per distinct message. The same message
    // twice in a row fires again only if error passes through null in between, for example
    // message, then null, then message.
    LaunchedEffect(error) {
        if (error != null) onErrorShown(error)
    }

    // The padding lambda argument from the scaffold is ignored, and the content uses
    // contentPadding instead.
    Scaffold(
        modifier = modifier,
        topBar = {
            SmallTopAppBar(
                navigationIcon = {
                    Icon(
                        modifier = Modifier.clickable(onClick = onCancelClick),
                        painter = rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowBack),
                        contentDescription = null,
                    )
                },
                title = { Text(stringResource(ValidationErrorMessage.addCardTitle)) },
            )
        },
    ) { _ ->

        AddCardFormContent(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(contentPadding),
            state = state,
            isSubmitting = isSubmitting,
            isCardNameVisible = isCardNameVisible,
            onSheetDismiss = onSheetDismiss,
            onCardNumberChange = onCardNumberChange,
            onExpirationDateChange = onExpirationDateChange,
            onCvvChange = onCvvChange,
            onHolderNameChange = onHolderNameChange,
            onHolderDocumentChange = onHolderDocumentChange,
            onCardNameChange = onCardNameChange,
            onSaveClick = onSaveClick,
            onCancelClick = onCancelClick,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddCardFormContent(
    modifier: Modifier = Modifier,
    state: AddCardFormState,
    isSubmitting: Boolean = false,
    isCardNameVisible: Boolean = false,
    onSheetDismiss: () -> Unit = {},
    onCardNumberChange: (String, Boolean) -> Unit = { _, _ -> },
    onExpirationDateChange: (String, Boolean) -> Unit = { _, _ -> },
    onCvvChange: (String, Boolean) -> Unit = { _, _ -> },
    onHolderNameChange: (String, Boolean) -> Unit = { _, _ -> },
    onHolderDocumentChange: (String, Boolean) -> Unit = { _, _ -> },
    onCardNameChange: (String, Boolean) -> Unit = { _, _ -> },
    onSaveClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    // Request focus on first field when screen loads
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so this runs once when the content enters composition. It focuses the card
    // number field, which is the only field given this requester.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // The sheet is visible exactly while state.error is non-null. Both the OK button and a dismiss
    // gesture call onSheetDismiss, so the sheet only closes after the caller clears the error in a
    // new state.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 32.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(ContentStyle.ErrorTitle),
                    style = DMTheme.typography.h5.copy(fontWeight = FontWeight.Bold),
                )
                // Reads state.error directly. When it is null, errorMessage falls through to the
                // unknown-error string rather than failing.
                Text(
                    text = errorMessage(state.error),
                    color = DMTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = DMTheme.typography.body1,
                )
                Button(
                    onClick = onSheetDismiss,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(ValidationErrorMessage.okButton))
                }
            }
        },
        visible = state.error != null,
        onDismiss = onSheetDismiss,
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(ValidationErrorMessage.addCardTitle),
                textAlign = TextAlign.Center,
                softWrap = true,
                style = DMTheme.typography.h5.copy(
                    color = DMTheme.colors.textPrimary,
                    fontSize = 18.sp,
                    lineHeight = 18.sp,
                ),
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(ValidationErrorMessage.addCardSubtitle),
                color = DMTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                softWrap = true,
                style = DMTheme.typography.subtitle1,
            )
            Spacer(Modifier.height(30.dp))

            // Card number field. The masked display comes from CardNumberMask over a value that
            // the transform reduces to digits. The leading icon always shows the brand image,
            // while the trailing copy appears only during the isSubmitting window. Its error text
            // comes from cardFieldError rather than straight from the field state.
            SimpleTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("card-field")
                    .focusRequester(focusRequester),
                value = state.getFieldState(AddCardFormState.CardField.CARD_NUMBER).value,
                onValueChange = { onCardNumberChange(it, false) },
                onSubmit = { onCardNumberChange(it, true) },
                error = state.cardFieldError(),
                placeholder = stringResource(ValidationErrorMessage.cardNumber),
                trailingIcon = {
                    AnimatedVisibility(visible = isSubmitting) {
                        // Uses the same cardBinState as the leading icon, so both icons show the
                        // same image whenever the trailing one is visible.
                        CardBrandImage(state.cardBinState)
                    }
                },
                leadingIcon = { CardBrandImage(state.cardBinState) },
                visualTransformation = CardNumberMask(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
                transform = { it.digitsOnly() },
                singleLine = true,
                focusDirection = FocusDirection.Down,
            )
            Spacer(Modifier.height(24.dp))
            // Expiration date and CVV split the row evenly through weight 1f with a fixed 36dp
            // gap. Focus moves Right from the date to the CVV, then Down from the CVV.
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                SimpleTextField(
                    modifier = Modifier.weight(1f),
                    value = state.getFieldState(AddCardFormState.CardField.EXPIRATION_DATE).value,
                    onValueChange = { onExpirationDateChange(it, false) },
                    onSubmit = { onExpirationDateChange(it, true) },
                    label = stringResource(ValidationErrorMessage.expirationDateHint),
                    error = state.getFieldState(AddCardFormState.CardField.EXPIRATION_DATE).error?.string(),
                    placeholder = stringResource(ValidationErrorMessage.expirationDate),
                    visualTransformation = ExpiryDateMask(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next,
                    ),
                    transform = { it.digitsOnly() },
                    singleLine = true,
                    focusDirection = FocusDirection.Right,
                )
                Spacer(Modifier.size(36.dp))
                SimpleTextField(
                    modifier = Modifier.weight(1f),
                    value = state.getFieldState(AddCardFormState.CardField.CVV).value,
                    onValueChange = { onCvvChange(it, false) },
                    onSubmit = { onCvvChange(it, true) },
                    label = stringResource(ValidationErrorMessage.cvvHint),
                    error = state.getFieldState(AddCardFormState.CardField.CVV).error?.string(),
                    placeholder = stringResource(ValidationErrorMessage.cvv),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next,
                    ),
                    transform = { it.digitsOnly() },
                    singleLine = true,
                    focusDirection = FocusDirection.Down,
                )
            }
            Spacer(Modifier.height(24.dp))
            // removeDigits keeps letters, spaces and punctuation, so typing "Ana 2 Lima" yields
            // "Ana  Lima" with the digit dropped.
            SimpleTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.getFieldState(AddCardFormState.CardField.HOLDER_NAME).value,
                onValueChange = { onHolderNameChange(it, false) },
                onSubmit = { onHolderNameChange(it, true) },
                error = state.getFieldState(AddCardFormState.CardField.HOLDER_NAME).error?.string(),
                placeholder = stringResource(ValidationErrorMessage.holderName),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                transform = { it.removeDigits() },
                singleLine = true,
                focusDirection = FocusDirection.Down,
            )
            Spacer(Modifier.height(24.dp))
            // Accepts digits only, and DocumentMask adds the visual formatting. The keyboard
            // action switches between Next and Done depending on whether a card name field
            // follows.
            SimpleTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.getFieldState(AddCardFormState.CardField.HOLDER_DOCUMENT).value,
                onValueChange = { onHolderDocumentChange(it, false) },
                onSubmit = { onHolderDocumentChange(it, true) },
                error = state.getFieldState(AddCardFormState.CardField.HOLDER_DOCUMENT).error?.string(),
                placeholder = stringResource(ValidationErrorMessage.holderDocument),
                visualTransformation = DocumentMask(),
                // The document is the last field unless the card name field is shown
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (isCardNameVisible) ImeAction.Next else ImeAction.Done,
                ),
                transform = { it.digitsOnly() },
                singleLine = true,
                focusDirection = FocusDirection.Down,
            )
            // The card name field is left out of composition entirely when hidden, not just made
            // invisible, so it has no layout slot and receives no focus.
            if (isCardNameVisible) {
                Spacer(Modifier.height(24.dp))
                // alphanumericOnly keeps letters, digits and whitespace, so "Work-1!" becomes
                // "Work1".
                SimpleTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = state.getFieldState(AddCardFormState.CardField.CARD_NAME).value,
                    onValueChange = { onCardNameChange(it, false) },
                    onSubmit = { onCardNameChange(it, true) },
                    error = state.getFieldState(AddCardFormState.CardField.CARD_NAME).error?.string(),
                    placeholder = stringResource(ValidationErrorMessage.cardName),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    transform = { it.alphanumericOnly() },
                    singleLine = true,
                    focusDirection = FocusDirection.Down,
                )
            }
            Spacer(Modifier.weight(1f))
            // While saving, the click handler is an empty lambda, so extra taps do not call
            // onSaveClick again. Enabled is driven separately by state.isValid, and while saving
            // the button stays enabled and shows a spinner.
            Button(
                onClick = if (state.isSaving) { {} } else onSaveClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .testTag("save-button"),
                enabled = state.isValid,
            ) {
                // The spinner replaces the label inside the button for as long as state.isSaving
                // is true.
                when {
                    state.isSaving -> CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        strokeWidth = 2.dp,
                    )
                    else -> Text(text = stringResource(ValidationErrorMessage.saveButton))
                }
            }
            Spacer(Modifier.height(8.dp))
            // Uses the same callback as the top bar's back arrow, so both exits behave the same.
            TextButton(
                onClick = onCancelClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
            ) {
                Text(stringResource(ValidationErrorMessage.cancelButton))
            }
        }
    }
}

// The generic card error is only shown when the card brand could not be resolved
@Composable
private fun AddCardFormState.cardFieldError(): String? {
    // The card number's own validation error always takes precedence. The unknown-card text is
    // produced only when that error is absent and the brand state is Fallback; any other case
    // returns null. The map lookup returning null, for a missing entry, is treated the same as a
    // field with no error.
    return formFieldStates[AddCardFormState.CardField.CARD_NUMBER]?.error?.string()
        ?: stringResource(ValidationErrorMessage.unknownCard).takeIf { cardBinState is CardImageState.Fallback }
}

/**
 * Loaded and Fallback both carry an imageUrl and are drawn alike through Coil at 20dp with Fit
 * scaling. Any other state, or a null URL, shows the placeholder icon resource instead.
 */
@Composable
fun CardBrandImage(cardBinState: CardImageState) {
    val imageUrl = (cardBinState as? CardImageState.Loaded)?.imageUrl
        ?: (cardBinState as? CardImageState.Fallback)?.imageUrl

    when {
        imageUrl != null -> {
            Image(
                painter = rememberAsyncImagePainter(imageUrl),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.Fit,
            )
        }
        else -> {
            Icon(
                painter = painterResource(CardBrandIcons.placeholder),
                contentDescription = null,
            )
        }
    }
}

/**
 * Keeps only characters for which Char.isDigit is true, so "4111 1111-1111" becomes
 * "411111111111". Non-ASCII Unicode digits also pass this filter.
 */
internal fun String.digitsOnly() = filter { it.isDigit() }

/**
 * The exact complement of digitsOnly: it drops every character that digitsOnly would keep.
 */
internal fun String.removeDigits() = filterNot { it.isDigit() }

/**
 * Drops punctuation and symbols but keeps any Unicode letter, digit or whitespace character.
 */
internal fun String.alphanumericOnly() = filter { it.isLetterOrDigit() || it.isWhitespace() }

/**
 * Chooses the text by the type of error.cause. A null error, or a null or unrecognized cause,
 * gives the unknown-error string. An ApiError is shown through its own toString rather than a
 * string resource, so its wording is not localized here.
 */
@Composable
fun errorMessage(error: SaveCardError?): String {
    return when (error?.cause) {
        is NoInternetConnectionException -> stringResource(ContentStyle.NetworkError)
        is ApiError -> error?.cause.toString()
        else -> stringResource(ValidationErrorMessage.unknownError)
    }
}
