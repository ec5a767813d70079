package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SimpleTextField
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.R

/**
 * onValueChange gets false for each immediate edit and true for the submitted value, so callers
 * can act only on settled text.
 */
@Composable
fun CommentsSection(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String, Boolean) -> Unit = { _, _ -> },
) {
    ProductSection(
        modifier = modifier,
        title = stringResource(R.string.product_comments_title),
    ) {
        // With the transform below, a 300-character paste is cut to 250 characters. Text of
        // 250 or fewer passes unchanged.
        SimpleTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
            value = value,
            onValueChange = {
                onValueChange(it, false)
            },
            onSubmit = {
                onValueChange(it, true)
            },
            label = stringResource(R.string.product_comments_label),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            // Limits the comment to its first 250 characters
            transform = { it.take(250) },
            singleLine = false,
            focusDirection = FocusDirection.Next,
        )
    }
}
