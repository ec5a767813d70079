/*
 * Drives a paged coupon list screen. init stores the filter and origin, records the open, shows
 * loading and starts fetchCoupons. fetchCoupons collects the use case's results and folds them
 * into one StateFlow of CouponListingState. Paging uses currentPage as an item offset that grows
 * with each batch. Refresh and back-to-all clear that offset and the raw coupon list before
 * fetching again. Navigation events go through a Channel exposed as a flow, and tracking events
 * are sent on open, load, error and taps.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui

import app.analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import br.com.jalvirel.gastro.modules.coupon.listing.domain.FetchCouponsUseCase
import kotlinx.coroutines.channels.Channel
import app.analytics.coupon.CouponsErrorShowed
import app.analytics.coupon.CouponsLoaded
import app.analytics.coupon.CouponsOpened
import app.analytics.coupon.CouponsSeeCompaniesClicked
import app.analytics.coupon.CouponsSeeDetailsClicked
import coupons.CouponItem
import app.coupon2.CouponType
import kotlinx.coroutines.launch
import dispatchers.DispatchersProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import mapper.Mapper
import app.company.listing.LaunchOrigin
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import app.transitions.BaseViewModel

class CouponsViewModel(
    private val fetchCouponsUseCase: FetchCouponsUseCase,
    private val couponToUi: Mapper<CouponItem, coupon.Coupon>,
    private val errorToUi: Mapper<FetchCouponsUseCase.FetchResult.Failure, UiCouponsError>,
    private val appMetricsTracker: AnalyticsTracker,
    private val remoteConfigProvider: ConfigStore,
    override val dispatchersProvider: DispatchersProvider,
) : BaseViewModel() {


    /**
     * Starts in loading, and every later change goes through emitState, which replaces the whole
     * value.
     */
    private val _state = MutableStateFlow<CouponListingState>(CouponListingState.createLoading())
    val state: StateFlow<CouponListingState> = _state

    /**
     * A rendezvous Channel: send suspends until a collector receives, and receiveAsFlow hands each
     * event to only one collector.
     */
    private val _eventsFlow = Channel<UiEvent>()
    val eventsFlow: Flow<UiEvent> = _eventsFlow.receiveAsFlow()

    /**
     * Passed to the use case as companyUuid; null means unfiltered and is required for the
     * see-companies button.
     */
    private var query: String? = null
    /**
     * An item offset, not a page number: it grows by each batch's size, e.g. 0, then 20, then 40.
     */
    private var currentPage by mutableIntStateOf(0)
    private var origin: LaunchOrigin = LaunchOrigin.Home()
    /**
     * Raw domain items in display order; seeCompanyClick and seeRulesExpanded look them up by
     * position.
     */
    private var coupons: List<CouponItem> = emptyList()
    /**
     * Read from remote config on each access, so every load uses the current value.
     */
    private val isCouponCompanyListEnabled: Boolean
        get() = remoteConfigProvider.toBooleanConfig().getBoolean("is_coupon_company_list_enabled")

    private fun fetchCoupons(
        query: String? = this.query,
    ) = viewModelScope.launch {
        // After the first page, a fetch is skipped when the last loaded state allows no more; an
        // offset of 0 always fetches.
        if (currentPage != 0 && !_state.value.toLoaded().canLoadMore) return@launch

        // Each emission from the use case is handled in turn by the when below.
        fetchCouponsUseCase.fetchCoupons(from = currentPage, limit = COUPONS_PAGE_SIZE, range = null, companyUuid = query).collect {
            when (it) {
                is FetchCouponsUseCase.FetchResult.CouponsLoaded -> {
                    val coupons = it.coupons.map { coupon ->
                        couponToUi.map(coupon)
                    }

                    // A refresh replaces the shown list; any other load appends the batch to it.
                    val displayedCoupons = if (_state.value.toLoaded().isRefreshing) {
                        coupons
                    } else {
                        _state.value.toLoaded().coupons + coupons
                    }

                    // The mapped batch has the same size as the raw one, since map is one-to-one.
                    currentPage += coupons.size
                    this@CouponsViewModel.coupons = this@CouponsViewModel.coupons + it.coupons

                    // canLoadMore compares the server total with the displayed count; a total of
                    // 45 with 40 shown keeps it true.
                    emitState(
                        state = _state.value.toLoaded().copy(
                            canLoadMore = it.total > displayedCoupons.size,
                            isRefreshing = false,
                            isLoadingMore = false,
                            shouldDisplaySeeCompaniesButton = isCouponCompanyListEnabled && query == null,
                            coupons = displayedCoupons,
                        ),
                    )

                    // Despite its name, this holds the size of the current batch.
                    val expiredCouponsCount = it.coupons.size
                    val percentageCount =
                        it.coupons.count { coupon -> coupon.isPercentage }
                    val plusCount =
                        it.coupons.count { coupon -> coupon.type == CouponType.MuchPlusCouponType }
                    // The page number is worked back from the offset. A full batch moving it from
                    // 20 to 40 gives (40-20)/20+1 = 2. fixedCount counts every non-percentage
                    // coupon.
                    appMetricsTracker.trackEvent(
                        CouponsLoaded(
                            count = expiredCouponsCount,
                            page = (currentPage - expiredCouponsCount) / COUPONS_PAGE_SIZE + 1,
                            percentageCount = percentageCount,
                            fixedCount = expiredCouponsCount - percentageCount,
                            muchPlusCount = plusCount,
                        ),
                    )
                }
                is FetchCouponsUseCase.FetchResult.Failure -> {
                    // With nothing shown yet the screen switches to the error state; otherwise the
                    // list stays and only the spinners stop.
                    if (_state.value.toLoaded().coupons.isEmpty()) {
                        val error = errorToUi.map(it)
                        emitState(state = _state.value.toError().copy(error = error))
                        appMetricsTracker.trackEvent(
                            CouponsErrorShowed(
                                message = it.reason.message,
                                code = it.reason.code,
                            ),
                        )
                    } else {
                        // A NotFound reason ends paging; any other failure leaves canLoadMore true
                        // so a retry can continue.
                        emitState(
                            state = _state.value.toLoaded().copy(
                                canLoadMore = it.reason !is FetchCouponsUseCase.FailureReason.NotFound,
                                isLoadingMore = false,
                                isRefreshing = false,
                            ),
                        )
                    }
                }
            }
        }
    }

    fun init(
        query: String?,
        title: String?,
        origin: String?,
    ) {
        this.query = query
        this.origin = LaunchOrigin.parse(origin.orEmpty())

        // The title is set on the loading state before the fetch starts.
        viewModelScope.launch {
            appMetricsTracker.trackEvent(CouponsOpened(this@CouponsViewModel.origin))
            emitState(state = _state.value.toLoading().copy(title = title))
            // fetchCoupons launches its own coroutine, so this block does not wait for the load.
            fetchCoupons(query = query)
        }
    }

    fun onRetry() {
        // The offset is kept, so the retry asks again for the page that failed.
        emitState(state = _state.value.toLoaded().copy(isLoadingMore = true))
        fetchCoupons()
    }

    fun onRefresh() {
        // The offset and raw list are cleared before refreshing is set, so the next result
        // replaces rather than appends.
        resetCoupons()

        emitState(state = _state.value.toLoaded().copy(isRefreshing = true))
        fetchCoupons()
    }

    fun onBackToAll() {
        resetCoupons()
        // With the query cleared, the next fetch is unfiltered, and the see-companies button can
        // show if the config allows it.
        query = null

        // Moves to loading but keeps the current title.
        emitState(state = _state.value.toLoading().copy(title = _state.value.title))
        fetchCoupons()
    }

    fun seeCompanyClick(position: Int) = viewModelScope.launch {
        // Out-of-range positions are ignored; the tracked index is 1-based.
        val coupon = coupons.getOrNull(position) ?: return@launch

        appMetricsTracker.trackEvent(
            CouponsSeeCompaniesClicked(
                coupon = coupon,
                index = position + 1,
            ),
        )

        // Suspends until the screen collects the event.
        _eventsFlow.send(UiEvent.LaunchLanriFen(coupon = coupon))
    }

    fun seeRulesExpanded(position: Int) = viewModelScope.launch {
        val coupon = coupons.getOrNull(position) ?: return@launch

        appMetricsTracker.trackEvent(
            CouponsSeeDetailsClicked(
                coupon = coupon,
                index = position + 1,
            ),
        )
    }

    private fun resetCoupons() {
        currentPage = 0
        coupons = emptyList()
    }

    private fun emitState(state: CouponListingState) {
        _state.value = state
    }

    /**
     * Clears the paging data and resets the state to loading before handing off to the superclass.
     */
    override fun onCleared() {
        resetCoupons()
        emitState(state = CouponListingState.createLoading())
        super.onCleared()
    }

    private companion object {
        /**
         * Used as the limit for each request and as the divisor for the tracked page number.
         */
        const val COUPONS_PAGE_SIZE = 20
    }

    sealed class UiEvent {
        data class LaunchLanriFen(
            val coupon: CouponItem,
        ) : UiEvent()
    }
}
