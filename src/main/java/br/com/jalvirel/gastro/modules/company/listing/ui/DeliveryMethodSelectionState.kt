package br.com.jalvirel.gastro.modules.company.listing.ui

import ui.eventstate.EventState
import ui.eventstate.neither

/**
 * Carries the chosen delivery method, null when none, with an event field that starts from
 * neither() and can carry SelectionDone.
 */
data class DeliveryMethodSelectionState(
    val selected: DeliveryMethodFilter.DeliveryMethod? = null,
    val event: EventState<SelectionEvent> = neither(),
) {
    interface SelectionEvent {
        data object SelectionDone : SelectionEvent
    }
}
