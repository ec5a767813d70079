/*
 * Wraps the Material modal bottom sheet with app theme defaults, in two forms. The first takes a
 * sheet state owned by the caller and passes each argument to the Material layout under its
 * sheet-prefixed name. The second builds its own state from a boolean, drives it with effects,
 * then hands it to the first.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import ui.widgets.ModalBottomSheetDefaults
import app.theme.DMTheme
import app.theme.contentColorFor
import androidx.compose.material.ModalBottomSheetLayout as MaterialModalBottomSheetLayout

/**
 * The caller owns state, so showing, hiding and reacting to swipes are its job. The default
 * content color is derived from whichever background color is passed.
 */
@ExperimentalMaterialApi
@Composable
fun ModalBottomSheetLayout(
    modifier: Modifier = Modifier,
    sheetContent: @Composable ColumnScope.() -> Unit,
    state: ModalBottomSheetState,
    sheetGesturesEnabled: Boolean = true,
    shape: Shape = ModalBottomSheetDefaults.shape,
    elevation: Dp = ModalBottomSheetDefaults.elevation,
    sheetBackgroundColor: Color = DMTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    content: @Composable () -> Unit,
) = MaterialModalBottomSheetLayout(
    sheetContent = sheetContent,
    modifier = modifier,
    sheetState = state,
    sheetGesturesEnabled = sheetGesturesEnabled,
    sheetShape = shape,
    sheetElevation = elevation,
    sheetBackgroundColor = sheetBackgroundColor,
    sheetContentColor = sheetContentColor,
    scrimColor = scrimColor,
    content = content,
)

// Shows or hides the sheet following [visible] and calls [onDismiss] once it is hidden.
@ExperimentalMaterialApi
@Composable
fun ModalBottomSheetLayout(
    modifier: Modifier = Modifier,
    sheetContent: @Composable ColumnScope.() -> Unit,
    visible: Boolean = false,
    onDismiss: () -> Unit = {},
    sheetGesturesEnabled: Boolean = true,
    shape: Shape = ModalBottomSheetDefaults.shape,
    elevation: Dp = ModalBottomSheetDefaults.elevation,
    sheetBackgroundColor: Color = DMTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    content: @Composable () -> Unit,
) {
    // The initial value is read only on first composition; later changes of visible reach the
    // sheet through the effect below. skipHalfExpanded makes show() go straight to Expanded.
    val sheetState = rememberModalBottomSheetState(
        if (visible) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // The effect restarts only when visible flips, and a flip mid-animation cancels the running
    // show or hide.
    LaunchedEffect(visible) {
        if (visible) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // This is keyed on the settled value, so a swipe that hides the sheet also reports back,
    // letting the caller set visible to false.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            onDismiss()
        }
    }

    // Passing state selects the state-based overload above.
    ModalBottomSheetLayout(
        modifier = modifier,
        sheetContent = sheetContent,
        state = sheetState,
        sheetGesturesEnabled = sheetGesturesEnabled,
        shape = shape,
        elevation = elevation,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContentColor = sheetContentColor,
        scrimColor = scrimColor,
        content = content,
    )
}
