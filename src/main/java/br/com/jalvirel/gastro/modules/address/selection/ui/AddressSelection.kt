/*
 * Renders an address selection screen from an AddressSelectionState and passes every user action
 * back through caller-supplied callbacks. AddressSelection always shows a header, then picks one
 * of three branches: a loading indicator; the current location with an error and retry action; or
 * the current location with the address list built by AddressesLoaded. A SimpleDialog driven by
 * state.dialogState is layered on top. Apart from scroll and list positions, these composables
 * keep no state, so the caller must update the state in response to callbacks such as
 * onIndexChanged and onItemClick.
 */
package br.com.jalvirel.gastro.modules.address.selection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SimpleDialog
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface

@Composable
fun AddressSelection(
    modifier: Modifier = Modifier,
    state: AddressSelectionState,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    onCurrentAddressClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onIndexChanged: (Int) -> Unit = {},
    onRetryClick: () -> Unit = {},
    onItemClick: (AddressSelectionState.DialogRequest) -> Unit = {},
    onDialogDismiss: (AddressSelectionState.DialogRequest) -> Unit = {},
) {
    // Keeps only the start and end parts of contentPadding, resolved for the current layout
    // direction, so right-to-left layouts mirror them. Top and bottom are applied once on the
    // Column instead. With the default 16.dp on every side, each row gets 16.dp on the left and
    // right, and the column gets 16.dp at the top and bottom.
    val horizontalPadding = PaddingValues(
        start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
        end = contentPadding.calculateEndPadding(LocalLayoutDirection.current),
    )
    // The interop connection lets scrolling inside this screen cooperate with an enclosing
    // View-based scrolling parent.
    Surface(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // The caller's modifier is applied to this Column, not to the Surface, and children are
        // spaced 8.dp apart.
        Column(
            modifier = modifier
                .padding(
                    top = contentPadding.calculateTopPadding(),
                    bottom = contentPadding.calculateBottomPadding(),
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            AddressSelectionHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontalPadding),
                onClick = onBackClick,
            )
            // Loading takes precedence over an error. If isLoading is true and error is also set,
            // only the loading indicator is shown.
            if (state.isLoading) {
                AddressSelectionLoading(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontalPadding),
                )
            } else if (state.error != null) {
                AddressItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontalPadding),
                    address = state.userLocation,
                    onClick = onCurrentAddressClick,
                )
                Divider(thickness = 16.dp)

                // weight(1f) gives the error view all the height left below the header, current
                // address and divider. Unlike the rows, it takes the full contentPadding on every
                // side.
                AddressSelectionError(
                    modifier = Modifier
                        .weight(1f)
                        .padding(contentPadding),
                    error = state.error,
                    onAction = onRetryClick,
                )
            } else {
                AddressItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontalPadding),
                    address = state.userLocation,
                    onClick = onCurrentAddressClick,
                )
                Divider(thickness = 16.dp)
                // weight(1f) limits the lazy list to the remaining height. Horizontal padding is
                // applied per item, not on the list itself.
                AddressesLoaded(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    state = state,
                    onIndexChanged = onIndexChanged,
                    contentPadding = contentPadding,
                )
            }
        }
        // The five positional lambdas are no-ops. Only confirm and dismiss reach the caller, each
        // receiving a DialogRequest.
        SimpleDialog(
            state = state.dialogState,
            {},
            {},
            {},
            { _, _ -> },
            { _, _ -> },
            onConfirmClick = onItemClick,
            onDismiss = onDialogDismiss,
        )
    }
}

@Composable
private fun AddressesLoaded(
    modifier: Modifier = Modifier,
    state: AddressSelectionState,
    onIndexChanged: (Int) -> Unit,
    contentPadding: PaddingValues,
) {
    // The scroll position survives recomposition but is lost whenever this branch leaves
    // composition, for example while loading is shown.
    val addressListState = rememberLazyListState()
    LazyColumn(
        modifier = modifier,
        state = addressListState,
    ) {
        // The loop iterates over indices so that a click can report the position. Items are keyed
        // by id, and ids must be unique because LazyColumn rejects duplicate keys.
        for (index in state.addresses.indices) {
            item(
                key = state.addresses[index].id,
            ) {
                // The click reports the index captured when the item was composed, so the caller
                // must resolve it against the same addresses list.
                AddressItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                            end = contentPadding.calculateEndPadding(LocalLayoutDirection.current),
                        ),
                    address = state.addresses[index],
                    onClick = { onIndexChanged(index) },
                )
                // The divider is inset only at the start, so it runs to the end edge.
                Divider(
                    modifier = Modifier.padding(
                        start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                    ),
                )
            }
        }
    }
}
