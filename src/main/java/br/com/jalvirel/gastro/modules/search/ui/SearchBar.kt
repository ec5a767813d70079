/*
 * Draws a search toolbar whose title is a text field for a query the caller owns: the field always
 * shows `query`, and edits go back through `onQueryChange` instead of being stored here. Focus
 * changes of the field are reported through `onFocusChanged`, and the `active` flag from the
 * caller decides whether the close button is shown. A back button appears only when a back handler
 * is supplied.
 */
package br.com.jalvirel.gastro.modules.search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.DMTheme
import app.theme.lightColors
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalColors
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ButtonDefaults
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SmallTopAppBar
import ui.widgets.SimpleTextFieldDefaults

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    query: String = "",
    active: Boolean = false,
    onQueryChange: (query: String, submitted: Boolean) -> Unit = { _, _ -> },
    onClearClicked: () -> Unit = { },
    onBackClick: (() -> Unit)? = null,
    onFocusChanged: (Boolean) -> Unit = {},
) {
    // The "toolbar" test tag goes on the whole app bar, on top of whatever modifier the caller
    // passed.
    val localModifier = modifier.testTag("toolbar")
    // Remembered so that the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // The `let` wraps the back button in a composable lambda only when `onBackClick` is non-null;
    // otherwise null is passed as the navigation icon.
    SmallTopAppBar(
        modifier = localModifier,
        navigationIcon = onBackClick?.let { {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.a11y_voltar)
                )
            }
        } },
        contentColor = DMTheme.colors.surface,
        title = {
            CompositionLocalProvider(LocalColors provides lightColors()) {
                // Wrapped in a light palette, so the field's colours come from light colours
                // whatever theme surrounds the bar.
                SearchTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    colors = SimpleTextFieldDefaults.textFieldColors(
                        textColor = Color.Black,
                        backgroundColor = Color.Black.copy(alpha = 0.05f),
                        unfocusedLabelColor = DMTheme.colors.onSurface.copy(alpha = 0.5f)
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged { focusState ->
                            onFocusChanged(focusState.isFocused)
                        }
                )
            }
        },
        actions = {
            AnimatedVisibility(
                visible = active,
                modifier = Modifier.padding(8.dp)
            ) {
                // With query "abc", a tap only calls `onClearClicked` and the field keeps focus.
                // With "" or "   ", focus is cleared first and then `onClearClicked` runs.
                IconButton(
                    onClick = {
                        if (query.isBlank()) focusManager.clearFocus()
                        onClearClicked()
                    },
                    colors = ButtonDefaults.iconButtonColors(contentColor = LocalContentColor.current)
                ) {
                    // Tinted with the content colour in effect here, through the colours passed to
                    // the button.
                    Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.a11y_cancelar))
                }
            }
        }
    )
}
