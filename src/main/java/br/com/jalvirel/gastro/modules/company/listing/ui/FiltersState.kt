/*
 * Holds the immutable state of the company-listing filter screen: loading and error flags, one
 * value per filter kind, an optional modal dialog and a one-shot event.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState as ModalState
import ui.widgets.GeneralError
import ui.eventstate.EventState
import ui.eventstate.neither
import app.layout.DistanceFilter

/**
 * The internal constructor keeps creation inside this module, and every field has a default, so
 * FiltersState() needs no arguments.
 */
data class FiltersState internal constructor(
    val isLoading: Boolean = false,
    val error: GeneralError? = null,
    val distanceFilter: DistanceFilter = DistanceFilter(),
    val sortFilter: SortFilter = SortFilter(),
    val paymentFilter: PaymentFilter = PaymentFilter(),
    val deliveryMethodFilter: DeliveryMethodFilter = DeliveryMethodFilter(),
    val companyTypeFilter: CompanyTypeFilter = CompanyTypeFilter(),
    val badgesFilter: BadgesFilter = BadgesFilter(),
    val categoriesFilter: CategoriesFilter = CategoriesFilter(),
    val dialogState: ModalState<DialogState>? = null,
    val event: EventState<FiltersEvent> = neither(),
) {
    sealed interface DialogState {
        /**
         * Carries the payment group being edited together with the set of strings currently
         * selected for it while the dialog is open.
         */
        data class SelectingPaymentMethods(val group: PaymentFilter.PaymentGroup, val selected: Set<String>) : DialogState
    }
    sealed interface FiltersEvent {
        data object FiltersApplied : FiltersEvent
    }
}
