/*
 * Renders a single-line search input whose keyboard action key is Search. Edits and submissions
 * both reach the caller through one callback, told apart by its Boolean argument.
 */
package br.com.jalvirel.gastro.modules.search.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SimpleTextField
import app.ids.ThemeIds
import ui.widgets.SimpleTextFieldDefaults
import ui.widgets.TextFieldColors2

@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String, Boolean) -> Unit = { _, _ -> },
    colors: TextFieldColors2 = SimpleTextFieldDefaults.textFieldColors(),
) {
    val themeTitle = stringResource(ThemeIds.themeTitle)
    // Typing reports (text, false) and submitting reports (text, true), so one handler can track
    // every change and act only on submit.
    SimpleTextField(
        modifier = modifier,
        value = value,
        onValueChange = { onValueChange(it, false) },
        onSubmit = { onValueChange(it, true) },
        label = themeTitle,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        colors = colors,
    )
}
