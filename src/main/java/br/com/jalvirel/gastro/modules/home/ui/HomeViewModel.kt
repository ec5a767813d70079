/*
 * Drives the home screen by keeping one HomeState in a StateFlow. For the selected address and
 * current filters it loads the home configuration and the first page of companies in parallel,
 * then turns the results, an empty list or a failure into that state and sends analytics events.
 * Once initialize runs, every change of the selected address or of filterManager's filters starts
 * a reload, and collectLatest cancels any reload still in progress. Clicks go through
 * actionableClick, which either raises a one-shot event or runs a command. Paging appends
 * companies using the list size as the offset, and the floating campaign button appears a second
 * after a successful load when the display manager allows it.
 */
package br.com.jalvirel.gastro.modules.home.ui

import androidx.navigation.toRoute
import app.address.AddressInfo
import app.analytics3.AnalyticsTracker
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.jalvirel.gastro.modules.company.listing.CompanyFiltersView
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.company.listing.ui.Filters
import br.com.jalvirel.gastro.modules.home.HomeStart
import br.com.jalvirel.gastro.modules.home.domain.FloatingCampaignButtonDisplayManager
import br.com.jalvirel.gastro.modules.home.domain.HomeError
import br.com.jalvirel.gastro.modules.home.domain.HomeErrorMessage
import br.com.jalvirel.gastro.modules.home.ui.analytics.HomeLoaded
import app.company.listing.AvailableFilters
import app.company.listing.CompanyLoader
import app.company.listing.CompanyLoader.CompanyLoadResult
import app.home.model2.FilterAction
import app.home.model2.HomeAction
import app.home.model2.HomeComponent
import app.home.model2.ToggleFilterByOnlinePaymentMethod
import home.events.ErrorShowed
import home.events.HomeOpened
import ui.eventstate.consumed
import ui.eventstate.triggered
import home.UiHomeCompany
import app.home.model.HomeConfiguration
import app.home.model.HomeConfigurationFetcher
import app.home.model.HomeErrorMapper
import app.home.mapper.HomeGeneralError
import app.home.mapper.HomeListedCompany
import app.home.mapper.UiHomeConfiguration
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.Mapper
import mapper.SuspendMapper
import app.home.ui.mapCompanies
import kotlin.time.Duration.Companion.seconds

/**
 * Takes initial filters that are already resolved. The secondary constructor derives them from the
 * navigation route, and both constructors end up seeding filterManager through the init block.
 */
internal class HomeViewModel(
    private val appMetricsTracker: AnalyticsTracker,
    private val fetchCompanies: CompanyLoader<LanriFenArg.Filter>,
    private val fetchHomeConfiguration: HomeConfigurationFetcher,
    private val companyToUi: Mapper<HomeListedCompany, UiHomeCompany>,
    private val filtersToUi: Mapper<LanriFenArg.Filter, Filters>,
    private val fetchCompaniesFailureToUi: SuspendMapper<CompanyLoadResult.CompanyLoadError, HomeGeneralError>,
    private val homeErrorMessageToUi: Mapper<HomeErrorMessage?, HomeGeneralError>,
    private val homeConfigurationToUi: Mapper<HomeConfiguration, UiHomeConfiguration>,
    private val homeErrorMessagesProvider: HomeErrorMapper,
    private val selectedAddressFlow: Flow<AddressInfo?>,
    private val filterManager: CompanyFiltersView,
    private val floatingCampaignButtonDisplayManager: FloatingCampaignButtonDisplayManager,
    private val initialFilters: LanriFenArg.Filter,
) : ViewModel() {

    /**
     * Builds initialFilters from the HomeStart route held in savedStateHandle, mapped through
     * homeRouteToFilters. If the route cannot be read, a default Filter is used. Every other
     * dependency is passed through unchanged.
     */
    @Suppress("LongParameterList")
    constructor(
        appMetricsTracker: AnalyticsTracker,
        fetchCompanies: CompanyLoader<LanriFenArg.Filter>,
        fetchHomeConfiguration: HomeConfigurationFetcher,
        companyToUi: Mapper<HomeListedCompany, UiHomeCompany>,
        filtersToUi: Mapper<LanriFenArg.Filter, Filters>,
        fetchCompaniesFailureToUi: SuspendMapper<CompanyLoadResult.CompanyLoadError, HomeGeneralError>,
        homeErrorMessageToUi: Mapper<HomeErrorMessage?, HomeGeneralError>,
        homeConfigurationToUi: Mapper<HomeConfiguration, UiHomeConfiguration>,
        homeRouteToFilters: Mapper<HomeStart, LanriFenArg.Filter>,
        homeErrorMessagesProvider: HomeErrorMapper,
        selectedAddressFlow: Flow<AddressInfo?>,
        filterManager: CompanyFiltersView,
        floatingCampaignButtonDisplayManager: FloatingCampaignButtonDisplayManager,
        savedStateHandle: SavedStateHandle,
    ) : this(
        appMetricsTracker = appMetricsTracker,
        fetchCompanies = fetchCompanies,
        fetchHomeConfiguration = fetchHomeConfiguration,
        companyToUi = companyToUi,
        filtersToUi = filtersToUi,
        fetchCompaniesFailureToUi = fetchCompaniesFailureToUi,
        homeErrorMessageToUi = homeErrorMessageToUi,
        homeConfigurationToUi = homeConfigurationToUi,
        homeErrorMessagesProvider = homeErrorMessagesProvider,
        selectedAddressFlow = selectedAddressFlow,
        filterManager = filterManager,
        floatingCampaignButtonDisplayManager = floatingCampaignButtonDisplayManager,
        initialFilters = savedStateHandle.getHomeStart(homeRouteToFilters),
    )

    /**
     * Page number used only in HomeLoaded analytics. It is reset to 0 by each full load and goes
     * up by one for each successful loadMoreCompanies. Paging offsets come from the list size, not
     * from this counter.
     */
    private var currentPage = 0
    /**
     * The collector started by initialize, which onCleared cancels.
     */
    private var initializeJob: Job? = null

    /**
     * Starts with isLoading true, so the screen shows a loader before initialize starts any load.
     */
    private val uiStateMutable = MutableStateFlow(value = HomeState(isLoading = true))
    /**
     * Set by initialize before collection starts. It blocks a second initialize, and
     * collectCombinedFlow checks it on every emission.
     */
    private val initializedFlag = MutableStateFlow(false)

    init {
        // Seeds the filter manager at construction, so the combined flow's emissions after
        // initialize carry the route's filters unless they have changed since.
        filterManager.setFilter(initialFilters)
    }

    val uiState: StateFlow<HomeState> = uiStateMutable.asStateFlow()

    /**
     * Reads the address once before branching, although only the fallback branch uses it. The
     * filter branches only call filterManager, so any reload that follows comes from the combined
     * flow observing filterManager.filters after initialize.
     */
    private suspend fun executeCommand(command: HomeAction) {
        val selectedAddress = selectedAddressFlow.first()
        when (command) {
            is HomeAction.ClearFilters -> filterManager.clearFilters()

            // If either online payment name is among the categories, this passes the categories
            // without both names; otherwise it passes just the two names. Example: categories
            // [PixPayment, X] pass [X], while categories [X] pass [CreditCardPayment, PixPayment].
            ToggleFilterByOnlinePaymentMethod -> {
                val filter = filterManager.filters.value
                val availableFilters = setOf(
                    AvailableFilters.PaymentMethod.OnlinePaymentMethod.CreditCardPayment.name,
                    AvailableFilters.PaymentMethod.OnlinePaymentMethod.PixPayment.name,
                )

                if (filter.categories.any { it in availableFilters }) {
                    filterManager.setPaymentMethods(filter.categories - availableFilters)
                } else {
                    filterManager.setPaymentMethods(availableFilters.toList())
                }
            }

            is HomeAction.DismissFloatingActionButton -> {
                // Hides the button in state first, then reads its id back from the updated state
                // to record the dismissal. If the state has no floating button, nothing is
                // recorded.
                uiStateMutable.update {
                    it.copy(configuration = it.configuration.copy(floatingButton = it.configuration.floatingButton?.copy(visible = false)))
                }
                uiStateMutable.value.configuration.floatingButton?.id?.let {
                    floatingCampaignButtonDisplayManager.dismiss(it)
                }
            }

            else -> reloadHomeAndCompanies(selectedAddress = selectedAddress, filters = filterManager.filters.value)
        }
    }

    /**
     * Starts the configuration request and the first-page company request together in
     * viewModelScope and suspends until both finish. Companies always load from offset 0, so the
     * result replaces the list rather than extending it.
     */
    private suspend fun fetchHomeAndCompanies(
        selectedAddress: AddressInfo,
        filter: LanriFenArg.Filter,
    ): Pair<HomeConfiguration, CompanyLoadResult> = viewModelScope.async {
        val configDeferred =
            async<HomeConfiguration> { fetchHomeConfiguration.fetchConfiguration(selectedAddress.location, null) }
        val companiesDeferred =
            async<CompanyLoadResult> {
                fetchCompanies.loadCompanies(
                    from = 0,
                    location = selectedAddress.location,
                    arg = filter,
                )
            }

        // awaitAll keeps the order of the list, so destructuring yields the configuration and then
        // the companies. The shared list loses the element types, which is why the casts on the
        // next line are needed. If either request fails, awaitAll throws.
        val (config, companies) = listOf(configDeferred, companiesDeferred).awaitAll()
        config as HomeConfiguration to companies as CompanyLoadResult
    }.await()

    /**
     * Maps the load error for the UI, clears both loading indicators and reports the shown error's
     * code.
     */
    private suspend fun handleCompaniesFailure(companiesResponse: CompanyLoadResult.CompanyLoadError) {
        val error = fetchCompaniesFailureToUi.map(companiesResponse)
        uiStateMutable.update { it.copy(isLoading = false, isRefreshing = false, homeGeneralError = error) }
        appMetricsTracker.trackEvent(ErrorShowed(error.error.code))
    }

    /**
     * from is passed to mapCompanies together with the current state; loadMoreCompanies supplies
     * the list size read after the page arrives.
     */
    private fun appendCompaniesPage(
        from: Int,
        companiesResponse: CompanyLoadResult.CompaniesLoaded,
    ) {
        uiStateMutable.update { currentState ->
            currentState.copy(
                companiesListSection = mapCompanies(currentState, from, companyToUi, companiesResponse),
            )
        }
    }

    /**
     * Resets paging and replaces the configuration and the company list, building the list from
     * offset 0. It also clears any earlier error, so a successful reload removes an error screen.
     */
    private fun applyLoadedHome(
        homeConfiguration: HomeConfiguration,
        companiesResponse: CompanyLoadResult.CompaniesLoaded,
    ) {
        currentPage = 0
        // The mapped value shadows the parameter, so everything below uses the UI configuration,
        // never the raw one.
        val homeConfiguration = homeConfigurationToUi.map(homeConfiguration)

        uiStateMutable.update { currentState ->
            currentState.copy(
                isLoading = false,
                isRefreshing = false,
                configuration = homeConfiguration,
                companiesListSection = mapCompanies(currentState, 0, companyToUi, companiesResponse),
                homeGeneralError = null,
            )
        }
        // Reads the configuration back from the state just updated. Example: 20 companies, 5 of
        // them online, out of a total of 143 give page 0, storeLoaded 20, onlineStoreLoaded 5 and
        // totalStoreCount 143.
        appMetricsTracker.trackEvent(
            HomeLoaded(
                homeConfiguration = uiStateMutable.value.configuration,
                page = 0,
                storeLoaded = companiesResponse.companies.size,
                onlineStoreLoaded = companiesResponse.companies.count { it.isOnline },
                totalStoreCount = companiesResponse.total,
                filters = filterManager.filters.value,
            ),
        )
    }

    /**
     * An empty result under default filters is reported as DmNotAvailable; any other filter set
     * gives EmptyCompanies. Both paths stop the loaders and are tracked by the error's value.
     */
    private suspend fun handleEmptyCompanies() {
        val empty = if (filterManager.filters.value.isDefault) {
            HomeError.DmNotAvailable
        } else {
            HomeError.EmptyCompanies
        }
        uiStateMutable.update {
            it.copy(
                isLoading = false,
                isRefreshing = false,
                homeGeneralError = homeErrorMessageToUi.map(homeErrorMessagesProvider.mapHomeError(empty)),
            )
        }
        appMetricsTracker.trackEvent(ErrorShowed(empty.value))
    }

    /**
     * Does nothing when the configuration has no floating button. When shouldShow approves the
     * campaign, it makes the button in state visible and then calls markShown, so the display
     * manager can apply intervalInSeconds to later loads.
     */
    private suspend fun handleFloatingButton(homeConfiguration: HomeConfiguration) {
        val floatingButton = homeConfiguration.floatingButton ?: return
        val campaign = FloatingCampaignButtonDisplayManager.Campaign(
            id = floatingButton.id,
            intervalInSeconds = floatingButton.intervalInSeconds,
        )
        if (floatingCampaignButtonDisplayManager.shouldShow(campaign)) {
            uiStateMutable.update {
                it.copy(
                    configuration = it.configuration.copy(
                        floatingButton = it.configuration.floatingButton?.copy(visible = true),
                    ),
                )
            }
            floatingCampaignButtonDisplayManager.markShown(campaign.id)
        }
    }

    /**
     * Stops the full-screen loader, clears the address label and shows the address-not-selected
     * error. No request is made.
     */
    private suspend fun handleMissingAddress() {
        uiStateMutable.update {
            it.copy(
                isLoading = false,
                selectedAddress = null,
                homeGeneralError = homeErrorMessageToUi.map(homeErrorMessagesProvider.mapHomeError(HomeError.AddressNotSelected)),
            )
        }
        appMetricsTracker.trackEvent(ErrorShowed(HomeError.AddressNotSelected.value))
    }

    /**
     * Used when a page request returns anything other than CompaniesLoaded, so the loading-more
     * indicator does not stay on.
     */
    private fun hideLoadingMore() {
        uiStateMutable.update {
            it.copy(companiesListSection = it.companiesListSection.copy(isLoadingMore = false))
        }
    }

    /**
     * The single load path shared by the combined flow, refresh and the fallback command. Steps
     * run in order: address check, loader and address label, parallel fetch, then error, empty or
     * success handling. When called from collectLatest, a newer emission cancels it at its
     * suspension points.
     */
    private suspend fun reloadHomeAndCompanies(
        selectedAddress: AddressInfo?,
        filters: LanriFenArg.Filter,
    ) {
        if (selectedAddress == null) {
            handleMissingAddress()
            return
        }

        applySelectedAddress(selectedAddress, filters)

        val (configuration, companiesResponse) = fetchHomeAndCompanies(
            selectedAddress = selectedAddress,
            filter = filters,
        )
        when (companiesResponse) {
            is CompanyLoadResult.CompanyLoadError -> {
                handleCompaniesFailure(companiesResponse)
            }

            is CompanyLoadResult.CompaniesLoaded -> {
                if (companiesResponse.companies.isEmpty()) {
                    handleEmptyCompanies()
                    return
                }

                applyLoadedHome(configuration, companiesResponse)
                // Reveals the floating button one second after the list is shown. A newer reload
                // started by collectLatest cancels this wait, so the button step is skipped for
                // the outdated load.
                delay(1.seconds)
                handleFloatingButton(configuration)
            }
        }
    }

    private fun showLoading() {
        uiStateMutable.update {
            it.copy(companiesListSection = it.companiesListSection.copy(isLoadingMore = true))
        }
    }

    /**
     * Turns the loader on and shows the address name, or the street when the name is blank.
     * Example: name "  " shows the street. It also stores the UI form of the filters.
     */
    private fun applySelectedAddress(
        selectedAddress: AddressInfo,
        filters: LanriFenArg.Filter,
    ) {
        uiStateMutable.update { currentState ->
            currentState.copy(
                isLoading = true,
                selectedAddress = selectedAddress.name.takeIf { !it.isBlank() }
                    ?: selectedAddress.street,
                filters = filtersToUi.map(filters),
            )
        }
    }

    /**
     * collectLatest cancels a running reload as soon as the address or filters change again.
     * Emissions are ignored while initializedFlag is false.
     */
    @Suppress("kotlin:S6530")
    private suspend fun collectCombinedFlow(flow: Flow<Pair<AddressInfo?, LanriFenArg.Filter>>) =
        flow.collectLatest { (address, filters) ->
            if (initializedFlag.value) {
                reloadHomeAndCompanies(address, filters)
            }
        }

    /**
     * combine waits until both sources have emitted once, then emits a new pair whenever either
     * source changes.
     */
    private fun combineFlows(): Flow<Pair<AddressInfo?, LanriFenArg.Filter>> = combine(
        selectedAddressFlow,
        filterManager.filters,
    ) { address, filters ->
        address to filters
    }

    /**
     * Tracks the component's tracking event when it has one. A FilterAction becomes a one-shot
     * event for the view, which consumeEvent later clears, and a HomeAction runs as a command. Any
     * other component is only tracked.
     */
    fun actionableClick(actionable: HomeComponent) = viewModelScope.launch {
        actionable.tracking?.let { appMetricsTracker.trackEvent(it) }
        when (actionable) {
            is FilterAction -> {
                actionable.action.also { action ->
                    uiStateMutable.update { it.copy(event = triggered(action)) }
                }
            }
            is HomeAction -> executeCommand(actionable)
        }
    }

    /**
     * Marks the pending event as consumed so the view does not handle it again.
     */
    fun consumeEvent() = viewModelScope.launch {
        uiStateMutable.update { it.copy(event = consumed()) }
    }

    /**
     * Idempotent: only the first call tracks HomeOpened and starts collecting. The first combined
     * emission then triggers the initial load.
     */
    fun initialize() {
        if (initializedFlag.value) return

        initializedFlag.value = true
        appMetricsTracker.trackEvent(HomeOpened)
        initializeJob = viewModelScope.launch {
            collectCombinedFlow(combineFlows())
        }
    }

    /**
     * Returns without changing anything when there is no address. Otherwise it shows the
     * loading-more indicator and waits a second. It then requests from an offset equal to the
     * number of companies already listed: with 20 shown, loadCompanies(20, …) is called.
     */
    fun loadMoreCompanies() = viewModelScope.launch {
        val address = selectedAddressFlow.first()?.location ?: return@launch

        showLoading()
        delay(1000)
        val baseListSize = uiStateMutable.value.companiesListSection.companies.size

        when (val result = fetchCompanies.loadCompanies(baseListSize, address, filterManager.filters.value)) {
            is CompanyLoadResult.CompaniesLoaded -> {
                currentPage += 1

                appMetricsTracker.trackEvent(
                    HomeLoaded(
                        homeConfiguration = uiStateMutable.value.configuration,
                        page = currentPage,
                        storeLoaded = result.companies.size,
                        onlineStoreLoaded = result.companies.count { it.isOnline },
                        totalStoreCount = result.total,
                        filters = filterManager.filters.value,
                    ),
                )
                // The list size is read again after the request, as the position for mapCompanies.
                appendCompaniesPage(uiStateMutable.value.companiesListSection.companies.size, result)
            }

            else -> hideLoadingMore()
        }
    }

    /**
     * Does nothing without an address. Otherwise it sets isRefreshing, and the error, empty or
     * success branch of the reload clears it.
     */
    fun refresh() = viewModelScope.launch {
        val selectedAddress = selectedAddressFlow.first() ?: return@launch

        uiStateMutable.update { it.copy(isRefreshing = true) }
        reloadHomeAndCompanies(selectedAddress = selectedAddress, filters = filterManager.filters.value)
    }

    /**
     * Cancels the collector explicitly; the other coroutines end when viewModelScope itself is
     * cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        initializeJob?.cancel()
        Log.d("Debug", "reloadHomeAndCompanies cancelled")
    }
}

/**
 * Reads the HomeStart route with an empty type map. Any Throwable or a null route falls back to a
 * default Filter(); otherwise the route is mapped into filters.
 */
private fun SavedStateHandle.getHomeStart(homeRouteToFilters: Mapper<HomeStart, LanriFenArg.Filter>) =
    try {
        toRoute<HomeStart>(emptyMap()) as HomeStart?
    } catch (e: Throwable) {
        null
    }
        ?.let {
            homeRouteToFilters.map(it)
        }
        ?: LanriFenArg.Filter()
