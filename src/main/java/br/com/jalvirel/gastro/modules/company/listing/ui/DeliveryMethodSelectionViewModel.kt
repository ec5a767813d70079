/*
 * Keeps the delivery-method choice for a selection screen, starting from the delivery method
 * already in the shared filters, and writes each new choice back into those filters.
 * selectDeliveryMethod updates the local selected value first, then copies the shared filters with
 * the new method, waits half a second and raises a one-shot SelectionDone event in the same state.
 * clearSelection marks that event consumed so it is not handled twice.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.jalvirel.gastro.modules.company.listing.CompanyFiltersView
import br.com.jalvirel.gastro.modules.company.listing.ui.DeliveryMethodFilter.DeliveryMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.eventstate.consumed
import ui.eventstate.triggered
import kotlin.time.Duration.Companion.seconds

class DeliveryMethodSelectionViewModel(
    private val filterManager: CompanyFiltersView
) : ViewModel() {
    /**
     * The current filter's method is matched by its enum name; a name fromValue does not recognise
     * falls back to All, so the screen always starts with a choice.
     */
    private val deliveryMethod =
        DeliveryMethod.fromValue(filterManager.filters.value.deliveryMethod.name)
            ?: DeliveryMethod.All
    private val selectionState = MutableStateFlow(
        DeliveryMethodSelectionState(
            selected = deliveryMethod
        )
    )
    val state = selectionState.asStateFlow()

    /**
     * Returns the launched Job; cancelling it during the delay leaves both the local choice and
     * the shared filter already changed but no SelectionDone event raised.
     */
    fun selectDeliveryMethod(deliveryMethod: DeliveryMethod): Job =
        viewModelScope.launch {
            selectionState.update {
                it.copy(
                    selected = deliveryMethod
                )
            }
            filterManager.setFilter(
                filterManager.filters.value
                    .copy(
                        deliveryMethod = deliveryMethod.toDeliveryMethod()
                    )
            )
            // The event is only raised after this pause, so it always follows the filter update.
            delay(0.5.seconds)
            selectionState.update {
                it.copy(
                    event = triggered(
                        DeliveryMethodSelectionState.SelectionEvent.SelectionDone
                    )
                )
            }
        }

    /**
     * Only the event is replaced; the selected method stays as it was.
     */
    fun clearSelection() {
        selectionState.update {
            it.copy(
                event = consumed()
            )
        }
    }
}
