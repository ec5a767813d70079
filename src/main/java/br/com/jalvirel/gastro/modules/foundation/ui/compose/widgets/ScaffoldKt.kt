/*
 * Wraps the Material Scaffold in two composable overloads, each of which also publishes its
 * content color through LocalContentColor. The first overload holds a remembered scaffold state
 * and coroutine scope. It hands its content a callback that shows a snackbar built from a
 * SnackbarShowRequest on that state. The second passes content straight through and adds a
 * floating action button slot.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.DMTheme
import app.theme.contentColorFor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import kotlinx.coroutines.launch
import androidx.compose.material.Scaffold as MaterialScaffold

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    backgroundColor: Color = DMTheme.colors.background,
    contentColor: Color = contentColorFor(backgroundColor),
    content: @Composable (
        padding: PaddingValues,
        showSnackbar: (SnackbarShowRequest) -> Unit
    ) -> Unit,
) {
    // Both are remembered so they survive recomposition, and the snackbar host inside
    // MaterialScaffold reads this same state.
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()

    val showSnackbarCallback: (SnackbarShowRequest) -> Unit = { request ->
        scope.launch {
            // showSnackbar suspends until the snackbar is dismissed or its action is taken, so it
            // runs in a launched coroutine and the callback returns at once without a result.
            scaffoldState.snackbarHostState.showSnackbar(
                message = request.message,
                actionLabel = request.actionLabel,
                duration = request.toSnackbarDuration()
            )
        }
    }
    // LocalContentColor is given the same color the Material scaffold receives, so widgets reading
    // either see one value.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // Content receives Material's inner padding together with the snackbar callback.
        MaterialScaffold(
            modifier = modifier,
            scaffoldState = scaffoldState,
            content = { content(it, showSnackbarCallback) },
            topBar = topBar,
            bottomBar = bottomBar,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
        )
    }
}

/**
 * No scaffold state is passed here, so MaterialScaffold remembers its own default one.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    backgroundColor: Color = DMTheme.colors.background,
    contentColor: Color = contentColorFor(backgroundColor),
    content: @Composable (PaddingValues) -> Unit,
) {
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        MaterialScaffold(
            modifier = modifier,
            content = content,
            topBar = topBar,
            bottomBar = bottomBar,
            floatingActionButton = floatingActionButton,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
        )
    }
}

/**
 * The when has no else branch, so adding a Duration value will not compile until it is mapped
 * here.
 */
fun SnackbarShowRequest.toSnackbarDuration() =
    when (duration) {
        SnackbarShowRequest.Duration.Short -> androidx.compose.material.SnackbarDuration.Short
        SnackbarShowRequest.Duration.Long -> androidx.compose.material.SnackbarDuration.Long
        SnackbarShowRequest.Duration.Indefinite -> androidx.compose.material.SnackbarDuration.Indefinite
    }
