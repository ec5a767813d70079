/*
 * Wraps Material's BottomSheetScaffold so callers do not manage sheet state themselves. The sheet
 * starts collapsed. Sheet content gets a callback that collapses it, and main content gets one
 * that expands it. Both callbacks run the state's suspend animations in a coroutine scope tied to
 * this composition. BottomSheetPicker draws a small rounded bar.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldDefaults
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.theme.DMTheme
import app.theme.contentColorFor

@Composable
fun BottomSheetPicker() {
    // The bar is 56 by 4 dp with 6 dp above and below, so it takes 16 dp of height.
    Box(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 6.dp)
            .width(56.dp)
            .height(4.dp)
            .background(Color(0xFFDEDEDE), CircleShape)
    )
}

/**
 * Defaults are computed in order, so passing only sheetBackgroundColor or backgroundColor also
 * changes the default content color derived from it.
 */
@Composable
fun BottomSheetScaffold(
    sheetContent: @Composable ColumnScope.(() -> Unit) -> Unit,
    modifier: Modifier = Modifier,
    topBar: @Composable (() -> Unit)? = null,
    sheetGesturesEnabled: Boolean = true,
    sheetShape: Shape = DMTheme.shapes.large,
    sheetElevation: Dp = BottomSheetScaffoldDefaults.SheetElevation,
    sheetBackgroundColor: Color = DMTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    sheetPeekHeight: Dp = BottomSheetScaffoldDefaults.SheetPeekHeight,
    backgroundColor: Color = DMTheme.colors.background,
    contentColor: Color = contentColorFor(backgroundColor),
    content: @Composable (PaddingValues, () -> Unit) -> Unit
) {
    // The state is remembered, so the sheet's position survives recomposition; starting Collapsed
    // shows only sheetPeekHeight.
    val drawerState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    )
    // collapse and expand are suspend calls, so each callback launches them here; the scope is
    // cancelled when this composable leaves composition.
    val scope = rememberCoroutineScope()

    val collapseCallback: () -> Unit = {
        scope.launch {
            drawerState.bottomSheetState.collapse()
        }
    }

    val expandCallback: () -> Unit = {
        scope.launch {
            drawerState.bottomSheetState.expand()
        }
    }

    // This call resolves to the Material overload, which takes scaffoldState, so it does not
    // recurse.
    BottomSheetScaffold(
        sheetContent = { sheetContent(collapseCallback) },
        modifier = modifier,
        scaffoldState = drawerState,
        topBar = topBar,
        sheetGesturesEnabled = sheetGesturesEnabled,
        sheetShape = sheetShape,
        sheetElevation = sheetElevation,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContentColor = sheetContentColor,
        sheetPeekHeight = sheetPeekHeight,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        content = { content(it, expandCallback) }
    )
}
