/*
 * Keeps the editable state of the company listing filter screen in one state flow and turns user
 * actions into copies of that state. initialize fetches the available filters for the range
 * already held by the filter manager, then maps them together with the manager's current filters
 * into the state, or stores a UI error on failure. onAction sends each option type to a toggle or
 * select helper. A payment group opens a dialog whose working selection is edited on its own copy
 * and merged into the payment filter only when the dialog is confirmed. applyFilters and
 * clearFilters push a filter to the manager and raise a one-shot FiltersApplied event that the UI
 * acknowledges through onConsumed.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.jalvirel.gastro.modules.company.listing.CompanyFiltersView
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.company.listing.ui.BadgesFilter.Badge
import br.com.jalvirel.gastro.modules.company.listing.ui.CategoriesFilter.Category
import br.com.jalvirel.gastro.modules.company.listing.ui.CompanyTypeFilter.CompanyType
import br.com.jalvirel.gastro.modules.company.listing.ui.DeliveryMethodFilter.DeliveryMethod
import br.com.jalvirel.gastro.modules.company.listing.ui.FiltersState.DialogState.SelectingPaymentMethods
import br.com.jalvirel.gastro.modules.company.listing.ui.FiltersState.FiltersEvent.FiltersApplied
import br.com.jalvirel.gastro.modules.company.listing.ui.PaymentFilter.PaymentGroup
import br.com.jalvirel.gastro.modules.company.listing.ui.PaymentFilter.PaymentGroup.Machine
import br.com.jalvirel.gastro.modules.company.listing.ui.PaymentFilter.PaymentGroup.PaymentOption
import br.com.jalvirel.gastro.modules.company.listing.ui.SortFilter.SortOption
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState
import ui.eventstate.consumed
import ui.eventstate.triggered
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import filters.Actionable
import mapper.Mapper
import lanrifen.mapping.FiltersData
import app.company.listing.RangeFiltersSource as FetchAvailableFiltersUseCase
import app.company.listing.RangeFiltersSource.FiltersResult as FetchAvailableFiltersResponse
import ui.widgets.GeneralError

internal class FiltersViewModel(
    private val fetchAvailableFilters: FetchAvailableFiltersUseCase,
    private val filtersDataToState: Mapper<FiltersData, FiltersState>,
    private val filtersStateToManager: Mapper<FiltersState, LanriFenArg.Filter>,
    private val filtersFailureToUi: Mapper<FetchAvailableFiltersResponse.Error, GeneralError>,
    private val filterManager: CompanyFiltersView,
) : ViewModel() {

    /**
     * Starts in loading so the screen shows progress before initialize has run; every change goes
     * through update, which swaps in a whole new FiltersState.
     */
    private val state = MutableStateFlow(FiltersState(isLoading = true))
    val stateFlow = state.asStateFlow()

    private fun togglePaymentOption(paymentOption: PaymentOption) {
        // Acts only while the payment-method dialog is open, otherwise the tap is ignored. It
        // toggles the option's name in the dialog's working set, so {A, B} with B tapped becomes
        // {A}, and the payment filter itself stays untouched until onContextSelected.
        val context = state.value.dialogState?.context as? SelectingPaymentMethods ?: return
        val selected = if (context.selected.contains(paymentOption.name)) {
            context.selected - paymentOption.name
        } else {
            context.selected + paymentOption.name
        }
        // Wraps the changed context in a fresh CustomState instead of changing the old one in
        // place.
        state.update { state ->
            state.copy(
                dialogState = DialogState.CustomState(
                    context = context.copy(selected = selected),
                ),
            )
        }
    }

    private fun selectSortOption(option: SortOption) {
        state.update { state ->
            state.copy(
                sortFilter = state.sortFilter.copy(selected = option),
            )
        }
    }

    private suspend fun fetchFilters() {
        // The range already set on the manager is passed to the fetch.
        val distanceFilter = filterManager.filters.value.range
        when (
            val result = fetchAvailableFilters.fetchAvailableFilters(distanceFilter)
        ) {
            is FetchAvailableFiltersResponse.Success -> {
                // On success the whole state is replaced by the mapper's output, built from the
                // fetched options and the manager's current selection, so edits made on the screen
                // but not yet applied are dropped.
                state.update {
                    filtersDataToState.map(
                        FiltersData(
                            availableFilters = result.availableFilters,
                            selectedFilters = filterManager.filters.value,
                        ),
                    )
                }
            }
            else -> {
                // Any result other than Success takes this path: loading is turned off and the
                // mapped error is stored, while the other fields keep their values.
                state.update { state ->
                    state.copy(
                        isLoading = false,
                        error = filtersFailureToUi.map(result as FetchAvailableFiltersResponse.Error),
                    )
                }
            }
        }
    }

    private fun toggleBadge(badge: Badge) {
        // Set toggle: a badge already selected is removed, otherwise it is added; as a data class,
        // a badge with the same name counts as the same badge.
        val selected = state.value.badgesFilter.selected
        val badgesSelected = if (selected.contains(badge)) {
            selected - badge
        } else {
            selected + badge
        }

        state.update { state ->
            state.copy(
                badgesFilter = state.badgesFilter.copy(selected = badgesSelected),
            )
        }
    }

    private fun toggleCategory(category: Category) {
        // Same toggle as for badges, applied to the category selection.
        val selected = state.value.categoriesFilter.selected
        val categoriesSelected = if (selected.contains(category)) {
            selected - category
        } else {
            selected + category
        }

        state.update { state ->
            state.copy(
                categoriesFilter = state.categoriesFilter.copy(selected = categoriesSelected),
            )
        }
    }

    /**
     * Single choice: the chosen type replaces the previous one, and choosing the same type again
     * keeps it selected.
     */
    private fun selectType(type: CompanyType) {
        state.update { state ->
            state.copy(
                companyTypeFilter = state.companyTypeFilter.copy(selectedType = type),
            )
        }
    }

    /**
     * Single choice like selectType: the chosen delivery method replaces the previous one.
     */
    private fun selectOption(option: DeliveryMethod) {
        state.update { state ->
            state.copy(
                deliveryMethodFilter = state.deliveryMethodFilter.copy(selectedOption = option),
            )
        }
    }

    private fun handleActionable(actionable: Actionable) {
        when (actionable) {
            is PaymentGroup -> {
                // A group without an id is ignored. The dialog is seeded with the names already
                // stored for this group in the payment filter, or an empty set, so later toggles
                // work on that copy.
                actionable.getId()?.let { id ->
                    val selected = state.value.paymentFilter.selected[id].orEmpty()
                    state.update { state ->
                        state.copy(
                            dialogState = DialogState.CustomState(
                                context = SelectingPaymentMethods(
                                    group = actionable,
                                    selected = selected,
                                ),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Machine and Online groups open the payment dialog through handleActionable; every other
     * listed type changes its own part of the state directly.
     */
    fun onAction(actionable: Actionable) {
        when (actionable) {
            is Machine, is PaymentGroup.Online -> handleActionable(actionable)
            is SortOption -> selectSortOption(actionable)
            is DeliveryMethod -> selectOption(actionable)
            is Category -> toggleCategory(actionable)
            is CompanyType -> selectType(actionable)
            is Badge -> toggleBadge(actionable)
            is PaymentOption -> togglePaymentOption(actionable)
        }
    }

    // Hands the filters currently held in the state over to the filter manager.
    fun applyFilters() {
        // The whole current state is mapped into the manager's filter type.
        filterManager.setFilter(
            filtersStateToManager.map(state.value),
        )
        // The event is raised after the manager holds the new filter, so whatever reacts to
        // FiltersApplied finds it already set.
        state.update { state ->
            state.copy(event = triggered(FiltersApplied))
        }
    }

    /**
     * Changes only the local state; the distance reaches the manager when applyFilters runs.
     */
    fun setDistance(distanceInKilometers: Float) {
        state.update { state ->
            state.copy(
                distanceFilter = state.distanceFilter.copy(distanceInKilometers = distanceInKilometers),
            )
        }
    }

    fun clearFilters() {
        // Sends a Filter built with its defaults to the manager; the local state is not reset
        // here.
        filterManager.setFilter(
            LanriFenArg.Filter(),
        )
        state.update { state ->
            state.copy(event = triggered(FiltersApplied))
        }
    }

    /**
     * Confirming the payment dialog writes its working selection into the payment map under the
     * group's id, replacing any earlier entry for that group, and closes the dialog; other dialog
     * kinds are ignored.
     */
    fun onContextSelected(context: FiltersState.DialogState) {
        when (context) {
            is SelectingPaymentMethods -> state.update { state ->
                state.copy(
                    paymentFilter = state.paymentFilter.copy(
                        selected = state.paymentFilter.selected.plus(
                            mapOf(context.group.getId() to context.selected),
                        ),
                    ),
                    dialogState = null,
                )
            }
            else -> Unit
        }
    }

    /**
     * Dismissing only closes the dialog, so the working selection is discarded and the payment
     * filter keeps what it had.
     */
    fun onContextDismissed(context: FiltersState.DialogState) {
        when (context) {
            is SelectingPaymentMethods -> state.update { state ->
                state.copy(
                    dialogState = null,
                )
            }
            else -> Unit
        }
    }

    /**
     * Loading is set before the suspending fetch so a repeated call shows progress again; the
     * launched work is cancelled together with viewModelScope when the view model is cleared.
     */
    fun initialize() = viewModelScope.launch {
        state.update {
            it.copy(isLoading = true)
        }
        fetchFilters()
    }

    // Marks the pending event as consumed.
    fun onConsumed() {
        state.update { state ->
            state.copy(event = consumed())
        }
    }
}
