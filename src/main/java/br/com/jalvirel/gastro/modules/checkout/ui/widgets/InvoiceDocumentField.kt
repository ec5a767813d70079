/*
 * Renders a single-line numeric text field for an invoice document and reports each change to the
 * caller with a flag that marks whether the report came from losing focus. The caller owns both
 * the value and the error text: the field shows what it is given and adds an icon when an error is
 * present. It also supplies an input transform that keeps at most 14 digits.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextField
import icons.IconResources
import app.checkout.StringIds

@Composable
public fun InvoiceDocumentField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String = stringResource(StringIds.invoiceDocumentLabel),
    placeholder: String = stringResource(StringIds.invoiceDocumentPlaceholder),
    value: String = "",
    error: String? = null,
    onValueChange: (String, Boolean) -> Unit = { _, _ -> }
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            onValueChange = { onValueChange(it, false) },
            errorText = error,
            label = label,
            placeholder = placeholder,
            leadingIconRes = if (error != null) IconResources.errorIcon else null,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            onBlur = { onValueChange(it, true) },
            enabled = enabled,
            inputTransform = { value: String ->
                // Keep digits only, limited to 14 digits
                value.digitsOnly().take(14)
            },
            singleLine = true,
            focusDirection = FocusDirection.Next
        )
    }
}

/**
 * Char.isDigit accepts any Unicode decimal digit, not just ASCII 0-9.
 */
private fun String.digitsOnly(): String = this.filter { it.isDigit() }
