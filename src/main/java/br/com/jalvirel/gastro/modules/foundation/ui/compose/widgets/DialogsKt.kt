/*
 * Shows a modal dialog chosen by the subtype of a DialogState, passing the state's context value
 * to every slot lambda and callback. SimpleDialog is the entry point: confirmation and warning
 * states become a Material AlertDialog, custom states go to CustomDialog, and empty or other
 * states show nothing. CustomDialog builds its own card layout inside a plain Dialog, with a
 * title, content and a right-aligned button row. Dismissal, whether from a button or from the
 * window, ends in onDismiss, and confirmation ends in onConfirmClick. The caller hides the dialog
 * by changing or clearing the state.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalTextStyle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState.ConfirmationState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState.CustomState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState.EmptyState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState.WarningState
import app.theme.DMTheme

/**
 * Upper bound for the CustomDialog card width; on screens narrower than this the card takes the
 * full available width instead.
 */
val dialogWidth: Dp = 340.dp

@Composable
fun <T> CustomDialog(
    state: CustomState<T>,
    title: @Composable T.() -> Unit,
    content: @Composable T.() -> Unit,
    dismissButton: (@Composable T.(onDismissClick: () -> Unit) -> Unit)? = null,
    confirmButton: (@Composable T.(onConfirmClick: () -> Unit) -> Unit)? = null,
    onDismiss: (T) -> Unit,
    onConfirmClick: (T) -> Unit,
) {
    // Closing the window through Dialog's dismiss request calls the same onDismiss as the dismiss
    // button, so the caller handles both in one place.
    Dialog(onDismissRequest = { onDismiss(state.context) }) {
        // widthIn comes before fillMaxWidth, so the card spans narrow screens but stops at
        // dialogWidth on wide ones.
        Card(
            modifier = Modifier
                .widthIn(max = dialogWidth)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Box(modifier = Modifier.padding(16.dp)) {
                    // The h6 title style is supplied through the theme's LocalTextStyle, so title
                    // content that reads it gets heading styling without setting a style itself.
                    CompositionLocalProvider(
                        LocalTextStyle provides DMTheme.typography.h6
                    ) {
                        title.invoke(state.context)
                    }
                }
                // weight(1f, fill = false) lets the content be only as tall as it needs, but caps
                // it at the space left after the title and buttons, so long content cannot push
                // the button row off the card.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(weight = 1f, fill = false),
                    contentAlignment = Alignment.Center
                ) {
                    content.invoke(state.context)
                }
                // Buttons are packed against the end edge 4dp apart; dismiss is placed before
                // confirm, so confirm sits rightmost.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End)
                ) {
                    // Each button slot receives a click handler already bound to the context; a
                    // null slot draws nothing, and the row keeps its padding even when both slots
                    // are null.
                    dismissButton?.invoke(state.context) { onDismiss(state.context) }
                    confirmButton?.invoke(state.context) { onConfirmClick(state.context) }
                }
            }
        }
    }
}

@Composable
fun <T> SimpleDialog(
    state: DialogState<T>?,
    title: @Composable (T) -> Unit,
    text: (@Composable (T) -> Unit)? = {},
    content: @Composable (T) -> Unit,
    dismissButton: (@Composable (T, onDismissClick: () -> Unit) -> Unit)? = null,
    confirmButton: (@Composable (T, onConfirmClick: () -> Unit) -> Unit)? = null,
    onDismiss: (T) -> Unit,
    onConfirmClick: (T) -> Unit,
) {
    // Nothing is drawn unless a state with a non-null context is set, so setting the state to null
    // or clearing its context removes the dialog.
    if (state?.context != null) {
        when (state) {
            is ConfirmationState -> {
                // Both button slots are optional here; if neither is given, the alert has no
                // buttons and can only be closed through its dismiss request.
                AlertDialog(
                    onDismissRequest = { onDismiss(state.context) },
                    confirmButton = {
                        confirmButton?.invoke(state.context) { onConfirmClick(state.context) }
                    },
                    dismissButton = {
                        dismissButton?.invoke(state.context) { onDismiss(state.context) }
                    },
                    title = {
                        CompositionLocalProvider(
                            LocalTextStyle provides DMTheme.typography.h6
                        ) {
                            title(state.context)
                        }
                    },
                    text = {
                        CompositionLocalProvider(
                            LocalTextStyle provides DMTheme.typography.body1
                        ) {
                            // The text slot defaults to an empty lambda, and passing null also
                            // renders nothing, so an alert without body text still gets a title.
                            text?.invoke(state.context)
                        }
                    }
                )
            }
            is CustomState -> CustomDialog(
                state = state,
                title = title,
                content = content,
                dismissButton = dismissButton,
                confirmButton = confirmButton,
                onDismiss = onDismiss,
                onConfirmClick = onConfirmClick
            )
            // An empty state deliberately renders nothing, and so does any other subtype.
            EmptyState -> {}
            is WarningState -> {
                // A warning has only a confirm action and no dismiss button; closing the window
                // still routes to onDismiss.
                AlertDialog(
                    onDismissRequest = { onDismiss(state.context) },
                    confirmButton = {
                        // Without a custom confirm button a default one is shown
                        confirmButton?.invoke(state.context) { onConfirmClick(state.context) }
                            ?: TextButton(onClick = {
                                onConfirmClick(state.context)
                            }) {
                                // Uses the platform's localized OK label, so the default button
                                // needs no string resource of the app's own.
                                Text(text = stringResource(id = android.R.string.ok))
                            }
                    },
                    title = {
                        CompositionLocalProvider(
                            LocalTextStyle provides DMTheme.typography.h6
                        ) {
                            title(state.context)
                        }
                    },
                    text = {
                        CompositionLocalProvider(
                            LocalTextStyle provides DMTheme.typography.body1
                        ) {
                            text?.invoke(state.context)
                        }
                    }
                )
            }
            else -> {}
        }
    }
}
