/*
 * Holds the invoice document bottom sheet's UI state: the typed document, its validity and
 * requirement flags, and a one-shot Close event.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.invoicedocument

import ui.eventstate.EventState
import ui.eventstate.neither

data class InvoiceDocumentBottomSheetState(
    val invoiceDocument: String = "",
    val isValid: Boolean = true,
    val isRequired: Boolean = true,
    val event: EventState<InvoiceDocumentEvent> = neither(),
) {
    sealed interface InvoiceDocumentEvent {
        data object Close : InvoiceDocumentEvent
    }
}
