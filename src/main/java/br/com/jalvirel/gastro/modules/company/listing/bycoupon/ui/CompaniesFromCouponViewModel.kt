/*
 * Drives a paginated list of companies tied to one coupon, exposing it as a single StateFlow of
 * screen state. start stores the coupon id and origin, logs an open event and triggers the first
 * fetch. loadMore, refresh and retry all reuse fetchCompanies, which collects use-case results and
 * merges them into the state. The offset and the state's canPaginate flag decide whether another
 * page is requested, and fetchJob lets loadMore skip while a request runs and lets refresh and
 * retry cancel it. Company taps are logged and turned into one-shot navigation events sent through
 * a channel.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui

import app.analytics3.AbTestSource
import app.analytics3.AnalyticsTracker
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.viewModelScope
import app.transitions.BaseViewModel
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.FetchCouponCompaniesUseCase
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.FetchCouponCompaniesUseCase.CouponFetchError
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.FetchCouponCompaniesUseCase.FetchResult
import app.company.ui.UiCompany
import coupon.Coupon
import coupons.CouponCompany
import coupons.CouponItem
import dispatchers.DispatchersProvider
import app.store.event.StoreListClicked
import app.store.event.StoreListLoaded
import app.store.event.StoreListOpened
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.company.listing.LaunchOrigin
import mapper.Mapper
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig

class CompaniesFromCouponViewModel(
    private val fetchCouponCompaniesUseCase: FetchCouponCompaniesUseCase,
    private val couponToUi: Mapper<CouponItem, Coupon>,
    private val companyToUi: Mapper<CouponCompany, UiCompany>,
    private val errorToUi: Mapper<FetchResult.Failure, UiCompaniesError>,
    private val appMetricsTracker: AnalyticsTracker,
    private val abTestManager: AbTestSource,
    private val remoteConfigProvider: ConfigStore,
    override val dispatchersProvider: DispatchersProvider,
) : BaseViewModel() {

    /**
     * Number of companies received so far; it is the `from` of the next request, and 0 means the
     * next result replaces the list instead of appending to it.
     */
    private val offset = mutableIntStateOf(0)
    private val mutableUiState = MutableStateFlow(CompaniesFromCouponState.loadingState)
    /**
     * Default rendezvous channel consumed through receiveAsFlow, so each event reaches one
     * collector only.
     */
    private val eventChannel = Channel<Event>()
    /**
     * Empty until start runs; fetchCompanies uses it as its default id.
     */
    private var couponId = ""
    private var origin: String? = null
    private var fetchJob: Job? = null

    val events = eventChannel.receiveAsFlow()

    val uiState: StateFlow<CompaniesFromCouponState>
        get() = mutableUiState

    /**
     * Read again on each access, so every loaded page carries the config value current at that
     * moment.
     */
    private val isNewCompanyListItemEnabled: Boolean
        get() = remoteConfigProvider
            .toBooleanConfig()
            .getBoolean("is_new_company_list_item_enabled")

    /**
     * The launched Job is kept in fetchJob via also.
     */
    private fun fetchCompanies(id: String = couponId) = viewModelScope.launch {
        val canPaginate = mutableUiState.value.canPaginate
        // Passes when offset is 0 or the last page was non-empty, so a refresh or retry always
        // fetches even after the list was exhausted.
        if ((offset.intValue != 0).not() || canPaginate) {
            fetchCouponCompaniesUseCase.fetchCompanies(id = id, from = offset.intValue, limit = 20, range = null).collect {
                when (it) {
                    is FetchResult.CompaniesLoaded -> {
                        val companies = it.companies.map(companyToUi::map)
                        // For example, with 20 companies loaded and offset 20, a page of 15 gives
                        // a list of 35.
                        val updatedCompanies = if (offset.intValue != 0) {
                            mutableUiState.value.companies + companies
                        } else {
                            companies
                        }

                        // Advances by the items actually received, not by the limit. The logged
                        // page is computed after this step, so pages of 20 then 15 give offsets 20
                        // and 35 and pages 1 and 1.
                        offset.intValue += companies.size

                        setState(
                            mutableUiState.value.copy(
                                listState = if (companies.isEmpty()) {
                                    // An empty page ends pagination, because canPaginate becomes
                                    // false and later loadMore calls fetch nothing.
                                    ListState.PAGINATION_EXHAUST
                                } else {
                                    ListState.IDLE
                                },
                                isNewCompanyListItemEnabled = isNewCompanyListItemEnabled,
                                coupon = couponToUi.map(it.coupon),
                                companies = updatedCompanies,
                                canPaginate = companies.isNotEmpty(),
                                error = null,
                            ),
                        )

                        // Analytics
                        appMetricsTracker.trackEvent(
                            StoreListLoaded(
                                page = offset.intValue / 20,
                                count = companies.size,
                                onlineCount = companies.count(UiCompany::isOnline),
                                highlightsCount = companies.mapNotNull {
                                    // Companies without a highlight key are dropped and the rest
                                    // are counted per key, e.g. keys [a, a, b] give {a=2, b=1}.
                                    it.highlight?.type?.key
                                }.groupingBy { it }.eachCount(),
                                origin = LaunchOrigin.CouponCompanies.name,
                                variant = abTestManager.variantProvider.getVariant(
                                    "new_store_list_item_v2_ab_test",
                                ),
                            ),
                        )
                    }

                    is FetchResult.Failure ->
                        if (mutableUiState.value.companies.isEmpty()) {
                            // Nothing is shown yet, so the whole screen switches to the mapped
                            // error and pagination stops.
                            setState(
                                mutableUiState.value.copy(
                                    listState = ListState.ERROR,
                                    canPaginate = false,
                                    error = errorToUi.map(it),
                                ),
                            )
                        } else {
                            // Items are already visible, so they are kept. NotFoundError is read
                            // as the end of the list, and any other failure leaves IDLE so a later
                            // loadMore can try the same offset again.
                            val listState =
                                if (it.reason is CouponFetchError.NotFoundError) {
                                    ListState.PAGINATION_EXHAUST
                                } else {
                                    ListState.IDLE
                                }
                            setState(
                                mutableUiState.value.copy(
                                    listState = listState,
                                    canPaginate = listState == ListState.IDLE,
                                ),
                            )
                        }
                }
            }
        }
    }.also { fetchJob = it }

    private fun setState(state: CompaniesFromCouponState) {
        mutableUiState.value = state
    }

    fun start(
        id: String,
        couponTitle: String?,
        launchOrigin: String?,
    ) {
        couponId = id
        origin = launchOrigin
        // The open event is tracked before the title is set and the first page is requested.
        // fetchCompanies launches its own coroutine and returns at once, so the A/B test check
        // runs without waiting for the page.
        viewModelScope.launch {
            appMetricsTracker.trackEvent(
                StoreListOpened(
                    launchOrigin,
                    "coupons",
                    mapOf("coupon_id" to id),
                ),
            )
            couponTitle?.let { setState(mutableUiState.value.copy(uriTitle = it)) }
            fetchCompanies(id)
            abTestManager.isTestEnabled("new_store_list_item_v2_ab_test")
        }
    }

    fun loadMore() {
        // Skips while a request is running, which prevents two requests with the same offset.
        if (fetchJob?.isActive == true) return
        fetchCompanies()
    }

    fun refresh() {
        // Stops the earlier collection before the offset is reset to the first page.
        fetchJob?.cancel()
        offset.intValue = 0
        // Current companies stay visible while refreshing; because the offset is 0, the next
        // result replaces them.
        setState(mutableUiState.value.copy(listState = ListState.REFRESHING))
        fetchCompanies()
    }

    fun retry() {
        fetchJob?.cancel()
        offset.intValue = 0
        // Unlike refresh, retry drops everything back to the loading state and keeps only the
        // title.
        setState(CompaniesFromCouponState.loadingState.copy(uriTitle = mutableUiState.value.uriTitle))
        fetchCompanies()
    }

    /**
     * Resets the offset and state before the scope is cancelled by the base class.
     */
    override fun onCleared() {
        offset.intValue = 0
        setState(CompaniesFromCouponState.loadingState)
        super.onCleared()
    }

    fun onCompanyClick(
        position: Int,
    ) = viewModelScope.launch {
        // Positions outside the current list are ignored without tracking or navigation.
        val company = mutableUiState.value.companies.getOrNull(position) ?: return@launch
        // Falls back to CouponCompanies when start received no launch origin.
        val launchOrigin =
            origin?.let(LaunchOrigin::parse) ?: LaunchOrigin.CouponCompanies

        // Analytics
        appMetricsTracker.trackEvent(
            StoreListClicked(
                id = company.uuid,
                name = company.name,
                clickOrigin = launchOrigin,
                isOpened = company.isOnline,
                hasFiltersSelected = false,
                category = company.categories.joinToString(),
                couponCount = company.couponsCount,
                position = position,
                highlightType = company.highlight?.type?.key,
            ),
        )

        // send suspends until the UI collects the event, so the coroutine stays alive until then.
        eventChannel.send(Event.LaunchCompany(company.uuid))
    }

    /**
     * One-shot navigation events delivered through events.
     */
    sealed class Event {
        data class LaunchCompany(
            val uuid: String,
        ) : Event()
    }
}
