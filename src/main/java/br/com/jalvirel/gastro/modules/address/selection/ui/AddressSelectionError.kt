/*
 * Shows an error screen as a scrollable, centered column with an image, a title, a message and an
 * action button, all taken from a UiAddressSelectionError. Each field falls back to a default
 * resource when the error leaves it null. The strings are resolved before the list is built, so
 * each item only reads them. A remembered list state lets a one-time effect scroll the list to its
 * end.
 */
package br.com.jalvirel.gastro.modules.address.selection.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import address4.UiAddressSelectionError
import resources.ContentStyle
import resources.IconResources
import java.util.Locale

@Composable
internal fun AddressSelectionError(
    modifier: Modifier,
    error: UiAddressSelectionError,
    onAction: () -> Unit = {},
) {
    val titleString = error.titleRes?.let { stringResource(it) }
    // A raw message takes priority over the message resource, and the default message is used only
    // when both are null.
    val messageString = error.message ?: error.messageRes?.let { stringResource(it) }
    // Locale.ROOT makes the upper-casing the same on every device locale, and both the custom and
    // the default label get it.
    val actionTransformed = error.actionRes?.let { stringResource(it) }?.uppercase(Locale.ROOT)
        ?: stringResource(ContentStyle.defaultAction).uppercase(Locale.ROOT)

    val lazyListState = rememberLazyListState()

    // rola a lista até o último item
    LaunchedEffect(LocalContext.current) {
        // With the four items below, this gives index 3, which is the action button; if the count
        // is 0, the index is -1 and the guard skips the scroll.
        val lastItemIndex = lazyListState.layoutInfo.totalItemsCount - 1
        if (lastItemIndex >= 0) {
            lazyListState.scrollToItem(lastItemIndex)
        }
    }

    LazyColumn(
        modifier = modifier.then(
            Modifier
                .padding(horizontal = 16.dp)
        ),
        state = lazyListState,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {

        // Each spacer sits inside its item, so the gap scrolls with the content above it.
        item(key = "error-image") {
            Image(
                painter = painterResource(id = error.iconRes ?: IconResources.defaultErrorIcon),
                contentDescription = null
            )
            Spacer(Modifier.size(28.dp))
        }

        item(key = "error-title") {
            Text(
                text = titleString ?: stringResource(ContentStyle.defaultTitle),
                textAlign = TextAlign.Center,
                style = DMTheme.typography.h6.copy(
                    color = DMTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp
                )
            )
            Spacer(Modifier.size(16.dp))
        }

        item(key = "error-description") {
            Text(
                text = messageString ?: stringResource(ContentStyle.defaultMessage),
                textAlign = TextAlign.Center,
                style = DMTheme.typography.body1.copy(
                    color = DMTheme.colors.textSecondary,
                    lineHeight = 16.sp
                )
            )
            Spacer(Modifier.size(44.dp))
        }

        // When no onAction is passed, the button still shows and can be clicked but does nothing.
        item(key = "error-action") {
            TextButton(
                onClick = onAction,
            ) {
                Text(
                    text = actionTransformed,
                    style = DMTheme.typography.button
                )
            }
        }
    }
}
