/*
 * Runs a search screen by keeping one SearchState in a MutableStateFlow, exposed read-only as
 * uiState and changed only through state.update. Query edits pass through debouncedQueries, which
 * starts a company fetch for each new query of three or more characters, but only once
 * initialize() has launched its collection. fetchCompanies pages through results, using the
 * current list size as the offset and appending each page. loadCategoriesAndHistory builds the
 * browsing state from saved history and loaded categories. Both need a location from
 * locationProvider and switch to an error state without one, and analytics events go out alongside
 * most state changes.
 */
package br.com.jalvirel.gastro.modules.search.ui

import app.analytics3.AbTestSource
import app.analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.foundation.extensions.mapLatestWithDebounce
import br.com.jalvirel.gastro.modules.search.domain.LoadFiltersUseCase
import br.com.jalvirel.gastro.modules.search.domain.LoadFiltersUseCase.FilterState
import br.com.jalvirel.gastro.modules.search.ui.model.SearchFailure
import app.company3.Company2
import app.company.ui.UiCompany
import app.contract.StateLoader
import history.HistoryProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.company.listing.CompanyLoader
import app.company.listing.CompanyLoader.CompanyLoadResult
import app.company.listing.LaunchOrigin
import mapper.Mapper
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.search.SearchClicked
import app.search.SearchLoaded
import app.search.SearchOpened
import app.search.SearchQueryMade
import app.search.state.debounceDelay
import app.search.state.withQuery
import app.store.event.StoreListClicked
import app.store.event.StoreListLoaded
import kotlin.collections.eachCount

class SearchViewModel(
    private val historyProvider: HistoryProvider,
    private val loadCategories: LoadFiltersUseCase,
    private val searchCompanies: CompanyLoader<LanriFenArg.Filter>,
    private val companyToUi: Mapper<Company2, UiCompany>,
    private val failureToUi: Mapper<SearchFailure, UiSearchError>,
    private val appMetricsTracker: AnalyticsTracker,
    private val remoteConfigProvider: ConfigStore,
    private val abTestManager: AbTestSource,
    private val locationProvider: StateLoader,
) : ViewModel() {

    /**
     * Page counter reported in StoreListLoaded: it is reset to 0 for a first page and grows by one
     * for each appended page.
     */
    private var pageIndex: Int = 0
    private val state = MutableStateFlow<SearchState>(SearchState.Loading())
    val uiState: StateFlow<SearchState> = state
    /**
     * A cold pipeline that runs nothing until initialize() collects it. distinctUntilChanged keeps
     * unrelated state updates from starting a new search, and the length filter drops short input,
     * so "pi" is ignored and "piz" passes.
     */
    private val debouncedQueries =
        uiState
            .map { it.query }
            .distinctUntilChanged()
            .filter { it.length >= 3 }
            .conflate()
            .mapLatestWithDebounce(debounceDelay) { query ->
                state.update(SearchState::asLoadingCompanies)

                // Wait a moment before searching
                delay(1000L)

                // Launched in its own coroutine so the fetch below does not wait for the event to
                // be sent.
                viewModelScope.launch { appMetricsTracker.trackEvent(SearchQueryMade(query = query)) }

                // Passes the pipeline's query explicitly rather than reading it from state again.
                fetchCompanies(query)
            }

    fun isBlackoutEnabled(): Boolean = remoteConfigProvider.toBooleanConfig().getBoolean("is_blackout_enabled")

    private fun isNewCompanyListItemEnabled(): Boolean =
        remoteConfigProvider.toBooleanConfig().getBoolean("is_new_company_list_item_enabled")

    /**
     * Launches four independent coroutines in viewModelScope and returns without waiting for them,
     * so each call starts another collector of debouncedQueries.
     */
    suspend fun initialize() {
        viewModelScope.launch {
            // Uses the first history emission and falls back to 0 when there is none.
            appMetricsTracker.trackEvent(SearchOpened(historyCount = historyProvider.observeHistory().firstOrNull()?.size ?: 0))
        }

        viewModelScope.launch { loadCategoriesAndHistory() }

        // collect() with no action only drives the pipeline for its side effects.
        viewModelScope.launch { debouncedQueries.collect() }

        viewModelScope.launch { abTestManager.isTestEnabled("new_store_list_item_v2_ab_test") }
    }

    /**
     * Marks the list as loading more, then fetches the next page; fetchCompanies returns early
     * once canLoadMore is false.
     */
    fun loadMore() =
        viewModelScope.launch {
            state.update {
                it.asListing().copy(
                    isLoadingMore = true,
                )
            }
            fetchCompanies()
        }

    fun onCategoryClick(idx: Int) =
        viewModelScope.launch {
            // getOrNull makes an out-of-range index a no-op.
            val category = uiState.value.asBrowsing().categories.getOrNull(idx) ?: return@launch

            appMetricsTracker.trackEvent(SearchClicked(category = category))

            state.update {
                it.asBrowsing().copy(selectedCategory = category)
            }
        }

    fun onCompanyClick(idx: Int) =
        viewModelScope.launch {
            val company = state.value.asListing().companies.getOrNull(idx) ?: return@launch

            // The current query is saved to history before the click is tracked and the company is
            // selected.
            historyProvider.save(state.value.query)

            appMetricsTracker.trackEvent(
                StoreListClicked(
                    id = company.uuid,
                    name = company.name,
                    clickOrigin = LaunchOrigin.Search,
                    isOpened = company.isOnline,
                    hasFiltersSelected = false,
                    category = company.categories.joinToString(),
                    couponCount = company.couponsCount,
                    position = idx,
                    highlightType = company.highlight?.type?.key,
                ),
            )

            state.update { it.asListing().copy(selectedCompany = company) }
        }

    /**
     * The default query is read from state at call time, which is how loadMore and retry reuse the
     * active search.
     */
    private suspend fun fetchCompanies(query: String = state.value.query) {
        if (!state.value.asListing().canLoadMore) return

        // The offset is the number of companies already shown: 0 means a fresh search, and 20
        // loaded means the next request starts at 20.
        val page = state.value.asListing().companies.size

        // Without a location the search stops here and shows a NO_LOCATION error.
        val location =
            locationProvider.loadState() ?: run {
                state.update {
                    it.asError().copy(error = failureToUi.map(SearchFailure.Ui(SearchFailure.Ui.SearchErrorReason.NO_LOCATION)))
                }
                return
            }

        val searchFilter = LanriFenArg.Filter(query)

        when (val result = searchCompanies.loadCompanies(page, location, searchFilter)) {
            is CompanyLoadResult.CompaniesLoaded -> {
                val companiesUi = result.companies.map { companyToUi.map(it) }
                // A first page replaces the list and later pages are appended.
                val companies = if (page == 0) companiesUi else state.value.asListing().companies + companiesUi

                // Later pages always include the existing non-empty list, so NO_RESULTS can only
                // occur when the first page comes back empty.
                if (companies.isEmpty()) {
                    state.update {
                        it.asError().copy(error = failureToUi.map(SearchFailure.Ui(SearchFailure.Ui.SearchErrorReason.NO_RESULTS)))
                    }
                    return
                }

                pageIndex = if (page == 0) 0 else pageIndex + 1

                // canLoadMore compares the loaded count with the service total: 40 of 45 gives
                // true, and 45 of 45 gives false.
                state.update {
                    it.asListing().copy(
                        companies = companies,
                        canLoadMore = companies.size < result.total,
                        isLoadingMore = false,
                        isNewCompanyListItemEnabled = isNewCompanyListItemEnabled(),
                    )
                }

                // Counts describe only the page just received, not the whole list. highlightsCount
                // maps each highlight key to how many times it occurs, so keys A, A, B give {A=2,
                // B=1}.
                appMetricsTracker.trackEvent(
                    StoreListLoaded(
                        page = pageIndex,
                        count = companiesUi.size,
                        onlineCount = companiesUi.filter { it.isOnline }.size,
                        highlightsCount = companiesUi.mapNotNull { it.highlight?.type?.key }.groupingBy { it }.eachCount(),
                        origin = LaunchOrigin.Search.name,
                        variant = abTestManager.variantProvider.getVariant("new_store_list_item_v2_ab_test"),
                    ),
                )
            }

            is CompanyLoadResult.CompanyLoadError -> {
                state.update {
                    it.asError().copy(error = failureToUi.map(SearchFailure.Service(result)))
                }
            }
        }
    }

    /**
     * Replacing the query feeds debouncedQueries, which decides whether a search starts.
     */
    fun updateQuery(
        query: String,
        finished: Boolean = false,
    ) = state.update {
        it.withQuery(query = query, clearCategories = true)
    }

    fun onSearchFocusChange(isFocused: Boolean) =
        viewModelScope.launch {
            // gaining focus resets our state, unless we are already
            // browsing categories and history
            val shouldResetBrowse = isFocused && uiState.value !is SearchState.Browsing
            // Focus resets the state through withQuery unless the screen is already browsing.
            if (shouldResetBrowse) {
                state.update { it.withQuery(clearCategories = true) }
            }
        }

    /**
     * Shows loading, waits 500 ms, then refetches with the current query and offset.
     */
    fun onTryAgainClick() =
        viewModelScope.launch {
            state.update { it.asLoadingCompanies() }
            delay(500)
            fetchCompanies()
        }

    fun clearFilters() = state.update { it.asBrowsing().copy(selectedCategory = null) }

    fun onSearchClearClick() =
        viewModelScope.launch {
            // A non-empty query is cleared, while an empty query outside Browsing reloads
            // categories and history.
            val query = state.value.query
            if (query.isNotEmpty()) updateQuery("")
            else if (uiState.value !is SearchState.Browsing) {
                loadCategoriesAndHistory()
            }
        }

    private suspend fun loadCategoriesAndHistory() {
        val location =
            locationProvider.loadState() ?: run {
                state.update {
                    it.asError().copy(error = failureToUi.map(SearchFailure.Ui(SearchFailure.Ui.SearchErrorReason.NO_LOCATION)))
                }
                return
            }

        // Loading is shown only after a location has been found.
        state.update { SearchState.Loading() }

        val history = historyProvider.observeHistory().firstOrNull() ?: emptyList()

        // Takes only the first FilterState emitted for this location.
        val filterState = loadCategories.loadFilters(location).first()
        // Categories give Browsing with history and categories; no categories and no history give
        // an EMPTY_QUERY error; otherwise Browsing shows history alone.
        if (filterState is FilterState.CategoriesLoaded && filterState.categories.isNotEmpty()) {
            state.update {
                SearchState.Browsing(query = state.value.query, history = history, categories = filterState.categories)
            }
        } else if (history.isEmpty()) {
            state.update {
                SearchState.Error(
                    query = state.value.query,
                    error = failureToUi.map(SearchFailure.Ui(SearchFailure.Ui.SearchErrorReason.EMPTY_QUERY)),
                )
            }
        } else {
            state.update { SearchState.Browsing(query = state.value.query, history = history) }
        }

        // The counts are read from the state set just above.
        appMetricsTracker.trackEvent(
            SearchLoaded(
                historyCount = state.value.asBrowsing().history.size,
                categoryCount = state.value.asBrowsing().categories.size,
            ),
        )
    }

    fun onPastQueryItemClick(idx: Int) =
        viewModelScope.launch {
            // Selecting a past query reuses updateQuery, so it searches like typed input.
            val query = uiState.value.asBrowsing().history.getOrNull(idx) ?: return@launch
            appMetricsTracker.trackEvent(SearchClicked(pastQuery = query))
            updateQuery(query)
        }

    override fun onCleared() {
        // Clears the query and history held in state before the ViewModel is torn down.
        state.update { it.withQuery(query = "", history = emptyList()) }
        super.onCleared()
    }

    fun resetCompanies() = state.update { it.asListing().copy(selectedCompany = null) }
}
