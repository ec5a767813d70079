/*
 * Turns one checkout DialogState into the parts of a dialog: title, message, body, confirm button
 * and dismiss button. Each composable switches on the state's subtype and draws nothing when it
 * finds no text or body, so a caller can fill every dialog slot and let the state decide which
 * parts appear. Text typed into the body goes out through callbacks with a flag that tells plain
 * edits from a Done submit. The state is only read here; changes come back through those
 * callbacks.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.checkout.StringIds
import androidx.compose.ui.res.stringResource
import app.ui.model.SelectableOption
import app.ui.model.UiCardBrand
import style.ContentStyle
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutState.DialogState
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.common.SelectionList
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SimpleTextField
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.verticalScrollbar
import text.mask.MaskedTextTransformation
import text.mask.InputMask

@Composable
internal fun ConfirmButton(
    dialogState: DialogState,
    callback: () -> Unit,
) {
    // Info uses its own ContentStyle label, while the other listed states share the generic
    // confirm text. SelectingCardBrand and any unlisted state fall to null, so they get no confirm
    // button, and picking a brand goes through onSelect in Content instead.
    val text = when (dialogState) {
        is DialogState.Info -> stringResource(ContentStyle.infoConfirm)
        is DialogState.AskingMoneyChange -> stringResource(StringIds.confirm)
        is DialogState.AskingCardCVVBeforeCheckout -> stringResource(StringIds.confirm)
        is DialogState.NoDialog -> stringResource(StringIds.confirm)
        is DialogState.RemovingProduct -> stringResource(StringIds.confirm)
        else -> null
    }

    // Only the two input states can disable confirm, through their confirmEnabled flag. Every
    // other state leaves it enabled.
    val enabled = when (dialogState) {
        is DialogState.AskingMoneyChange -> dialogState.confirmEnabled
        is DialogState.AskingCardCVVBeforeCheckout -> dialogState.confirmEnabled
        else -> true
    }
    text?.let {
        TextButton(onClick = callback, enabled = enabled) {
            Text(it)
        }
    }
}

@Composable
internal fun Content(
    dialogState: DialogState,
    onSelect: (SelectableOption<UiCardBrand>) -> Unit = {},
    onMoneyChangeChanged: (String, Boolean) -> Unit = { _, _ -> },
    onCvvChanged: (String, Boolean) -> Unit = { _, _ -> },
) {
    when (dialogState) {
        is DialogState.AskingMoneyChange -> {
            // The transform drops non-digits and keeps at most five characters, matching the
            // five-slot mask. For example, "12a3456" becomes "123456" and then "12345". Editing
            // passes false and Done passes true, so the caller can tell typing from submitting.
            // The error text appears whenever the state's error is non-null, and the error's own
            // value is not shown.
            SimpleTextField(
                modifier = Modifier.fillMaxWidth(),
                value = dialogState.value,
                onValueChange = { onMoneyChangeChanged(it, false) },
                onSubmit = { onMoneyChangeChanged(it, true) },
                label = "",
                error = dialogState.error?.let { stringResource(StringIds.moneyChangeError) },
                visualTransformation = MaskedTextTransformation(InputMask("#####")),
                placeholder = stringResource(StringIds.moneyChangePlaceholder),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                transform = { it.digitsOnly().take(5) },
                singleLine = true,
            )
        }
        is DialogState.AskingCardCVVBeforeCheckout -> {
            // This works like the money change field but allows four digits. For example, "12 34
            // 5" becomes "12345" and then "1234". The cvvError text appears whenever the state
            // carries an error.
            SimpleTextField(
                modifier = Modifier.fillMaxWidth(),
                value = dialogState.value,
                onValueChange = { onCvvChanged(it, false) },
                onSubmit = { onCvvChanged(it, true) },
                label = "",
                error = dialogState.error?.let { stringResource(StringIds.cvvError) },
                visualTransformation = MaskedTextTransformation(InputMask("####")),
                placeholder = stringResource(StringIds.cvvPlaceholder),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                transform = { it.digitsOnly().take(4) },
                singleLine = true,
            )
        }
        is DialogState.SelectingCardBrand -> {
            // One remembered scroll state feeds both the scrollbar and verticalScroll, so the
            // drawn scrollbar follows the list's real position across recompositions.
            val scrollState = rememberScrollState()
            SelectionList(
                options = dialogState.options,
                selectedOption = dialogState.selected,
                onItemSelected = onSelect,
                modifier = Modifier.verticalScrollbar(scrollState, alwaysVisible = true).verticalScroll(scrollState),
            )
        }
        else -> {}
    }
}

/**
 * Char.isDigit accepts any Unicode decimal digit, not just ASCII 0 to 9, so such characters pass
 * this filter too.
 */
private fun String.digitsOnly(): String = this.filter { it.isDigit() }

@Composable
internal fun DismissButton(
    dialogState: DialogState,
    callback: () -> Unit,
) {
    // A null text means no dismiss button is drawn. Info and any unlisted state get none.
    val text = when (dialogState) {
        is DialogState.SelectingCardBrand -> stringResource(StringIds.cardBrandDismiss)
        is DialogState.AskingMoneyChange -> stringResource(StringIds.dismiss)
        is DialogState.AskingCardCVVBeforeCheckout -> stringResource(StringIds.dismiss)
        is DialogState.NoDialog -> stringResource(StringIds.dismiss)
        is DialogState.RemovingProduct -> stringResource(StringIds.dismiss)
        else -> null
    }
    // Only the card brand picker stretches its dismiss button to full width. In that state it is
    // the only button, since ConfirmButton returns nothing for SelectingCardBrand.
    val modifier =
        if (dialogState is DialogState.SelectingCardBrand) Modifier.fillMaxWidth() else Modifier
    text?.let {
        TextButton(onClick = callback, modifier = modifier) {
            Text(it)
        }
    }
}

@Composable
internal fun Message(dialogState: DialogState) {
    // For Info a literal message wins over messageRes. When both are null, no message is
    // shown.
    val text = when (dialogState) {
        is DialogState.Info -> dialogState.message ?: dialogState.messageRes?.let {
            // The resource id is resolved only when no literal message is present.
            stringResource(it)
        }
        is DialogState.NoDialog -> stringResource(StringIds.noDialogMessage)
        is DialogState.RemovingProduct -> stringResource(StringIds.removingProductMessage)
        else -> null
    }
    text?.let {
        Text(it)
    }
}

@Composable
internal fun Title(dialogState: DialogState) {
    // For Info a literal title wins over titleRes. When both are null, no title is shown.
    val text = when (dialogState) {
        is DialogState.SelectingCardBrand -> stringResource(StringIds.cardBrandTitle)
        is DialogState.Info -> dialogState.title ?: dialogState.titleRes?.let {
            // Title and Message resolve Info text the same way, so an Info state with neither
            // title field set shows a dialog with no title.
            stringResource(it)
        }
        is DialogState.AskingMoneyChange -> stringResource(StringIds.moneyChangeTitle)
        is DialogState.AskingCardCVVBeforeCheckout -> stringResource(StringIds.cvvTitle)
        is DialogState.NoDialog -> stringResource(ContentStyle.dialogTitle)
        is DialogState.RemovingProduct -> stringResource(ContentStyle.dialogTitle)
        else -> null
    }
    // SelectingCardBrand has a title but no message, so its dialog shows the title above the
    // scrolling list.
    text?.let {
        Text(it)
    }
}
