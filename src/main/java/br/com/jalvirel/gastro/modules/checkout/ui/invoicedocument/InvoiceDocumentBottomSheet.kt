/*
 * Shows the invoice document bottom sheet by wiring a Hilt view model into a stateless
 * implementation. The public composable collects the view model's state, calls init once, and
 * passes the view model's action methods down as callbacks. The implementation draws the content
 * and turns a Close event in the state into the caller's onDismiss.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.invoicedocument

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import br.com.jalvirel.gastro.modules.foundation.ui.state.EventEffect

@Composable
fun InvoiceDocumentBottomSheet(
    modifier: Modifier = Modifier,
    isRequired: Boolean,
    onDismiss: () -> Unit = { }
) {

    // Previews render the implementation with its default state and return before hiltViewModel is
    // called.
    if (LocalInspectionMode.current) {
        InvoiceDocumentBottomSheetImpl(
            modifier = modifier
        )
        return
    }

    val viewModel: InvoiceDocumentViewModel = hiltViewModel()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collection follows the lifecycle, so state updates stop arriving while the owner is below
    // STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on the lifecycle owner, so init runs once per owner with the first value of
    // isRequired; later changes to isRequired do not re-run it.
    LaunchedEffect(lifecycleOwner) {
        viewModel.init(isRequired)
    }

    InvoiceDocumentBottomSheetImpl(
        modifier = modifier,
        state = state,
        onDocumentChanged = viewModel::documentChanged,
        onSaveDocumentClick = viewModel::saveDocumentClick,
        onCancelDocumentClick = viewModel::cancelDocumentClick,
        onConsumed = viewModel::onConsumed,
        onDismiss = onDismiss
    )
}

@Composable
private fun InvoiceDocumentBottomSheetImpl(
    modifier: Modifier = Modifier,
    state: InvoiceDocumentBottomSheetState = InvoiceDocumentBottomSheetState(),
    onDocumentChanged: (document: String, isSameValue: Boolean) -> Unit = { _, _ -> },
    onSaveDocumentClick: () -> Unit = { },
    onCancelDocumentClick: () -> Unit = { },
    onConsumed: () -> Unit = { },
    onDismiss: () -> Unit = { }
) {
    InvoiceDocumentBottomSheetContent(
        modifier = modifier,
        state = state,
        onValueChange = onDocumentChanged,
        onPrimaryClick = onSaveDocumentClick,
        onSecondaryClick = onCancelDocumentClick
    )

    // The event comes from state; onConsumed goes to the view model's onConsumed in the stateful
    // path and does nothing in previews.
    EventEffect(
        event = state.event,
        onConsumed = onConsumed
    ) { event ->
        when (event) {
            // Only Close maps to an action here; a null event is ignored.
            InvoiceDocumentBottomSheetState.InvoiceDocumentEvent.Close -> onDismiss()
            null -> Unit
        }
    }
}
