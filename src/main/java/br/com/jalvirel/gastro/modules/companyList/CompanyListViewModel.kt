/*
 * Loads a paged list of nearby stores for a screen. It reads the saved location, picks one of two
 * search services and publishes results and outcomes on viewState, while Loading flags go to
 * baseState. refreshCompanies resets paging and loads the first page. getMoreCompanies loads
 * further pages while offset is below the totalCount taken from the first response, guarded by
 * loadingMore. The service used depends on a remote flag read once and on forceDefaultSearch;
 * setFilter must be called before a load for its filter to reach the default search. Each loaded
 * page reports counts to analytics, and store clicks are reported with position and filter state.
 */
package br.com.jalvirel.gastro.modules.companyList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.CompanySearchService
import app.account.SearchService
import app.analytics.HomeAnalytics
import app.analytics3.AbTestSource
import app.auth.support.LocationPreferences
import app.company.CompanyNewHome
import app.company.listing.LaunchOrigin
import app.error.events.ErrorEventListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.store.event.StoreListClicked
import app.api2.CompaniesResponse as CampaignCompaniesResponse
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import app.api2.FilteredCompaniesResponse as CompanyNewHomeResponse
import br.com.jalvirel.gastro.domain.EmptyCompaniesException
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.models.FilterNewHome
import br.com.jalvirel.gastro.modules.base.BaseViewModel
import common.AppConfig
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * logHelper and remoteEventTracker go straight to BaseViewModel, which also supplies baseState and
 * disposables. The analytics getter below reads remoteEventTracker back from there.
 */
class CompanyListViewModel(
        logHelper: ErrorEventListener,
        remoteEventTracker: HomeAnalytics,
        private val remoteConfig: AppConfig,
        private val getCompanyListGetCompaniesUseCase: CompanySearchService,
        private val getCampaignCompaniesUseCase: SearchService,
        private val abTestManager: AbTestSource
) : BaseViewModel(logHelper, remoteEventTracker) {

    /**
     * Paging position sent to both services. It is public, and within this class it is only ever
     * reset to zero.
     */
    var offset: Int = 0
    /**
     * Taken from the first-page response; getMoreCompanies sends no request once offset reaches
     * it.
     */
    private var totalCount: Int = 0
    /**
     * Zero after a first page and incremented for each appended page; it is reported as the page
     * number in analytics.
     */
    var pageCount: Int = 0
        private set
    /**
     * Set true when getMoreCompanies passes its guard and cleared only by resetPaging or by the
     * callbacks of a more-request. While it is true, further calls just emit FinishCompanies.
     */
    private var loadingMore: Boolean = false

    /**
     * A null filter makes every FilterData field empty and hasActiveFilters false.
     */
    private var filter: FilterNewHome? = null

    // When set, the campaign endpoint is skipped in favour of the filtered search
    var forceDefaultSearch: Boolean = false

    /**
     * Evaluated on first access only, so a later change to the remote flag does not switch
     * services for this instance.
     */
    private val isNewBadgeListEnabled: Boolean by lazy {
        remoteConfig.isFlagEnabled("is_new_badge_list_enabled")
    }

    /**
     * Origin label sent with store-list analytics and parsed into LaunchOrigin for click events.
     */
    var source: String = "store_list"

    private val analytics: HomeAnalytics get() = remoteEventTracker

    /**
     * Sent only to the campaign search and used as the campaign name in analytics, where null
     * becomes an empty string.
     */
    var searchText: String? = ""
    var lastSearch: String? = ""

    /**
     * Written from main-thread callbacks. Most handlers set FinishCompanies first and the real
     * state right after, so observers receive two values in a row.
     */
    val viewState = MutableLiveData<ViewState>()

    sealed class ViewState {
        data object EmptyUserLocation : ViewState()
        data object EmptyCompanies : ViewState()
        data object NoInternetConnection : ViewState()
        data object FinishCompanies : ViewState()
        // Emitted for pages after the first, for the screen to add to the list it already shows.
        class CompaniesAppendedState(val companies: List<CompanyNewHome>?) : ViewState()
        // badge comes only from the campaign search; the default search always passes null.
        class CompaniesLoadedState(val badge: CompanyBadgeResponse?, val companies: List<CompanyNewHome>?) : ViewState()
    }

    fun getRemoteConfigString() = remoteConfig.joinUsLink

    fun onStoreListOpened() {
        analytics.trackOriginSet(source)

        // Runs in viewModelScope, so the variant request is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            abTestManager.variantProvider.getVariant("new_store_list_item_v2_ab_test")
        }
    }

    private fun resetPaging() {
        loadingMore = false
        offset = 0
    }

    /**
     * Flattens the current filter into strings. For example, online [1, 2] and delivery [3] give
     * paymentMethods "1,2,3,". The radius is divided by 1000 before formatting; for an Int radius
     * of 2500 this gives "2". query is always empty.
     */
    private fun buildFilterData(): FilterData {
        val localFilter = filter
        // Every value is followed by a comma, the last one included
        var paymentMethods = ""
        localFilter?.paymentMethods?.online?.forEach { paymentMethods += "$it," }
        localFilter?.paymentMethods?.delivery?.forEach { paymentMethods += "$it," }
        var categories = ""
        localFilter?.categories?.forEach { categories += "$it," }
        var badges = ""
        localFilter?.badges?.forEach { badges += "$it," }
        return FilterData(
                paymentMethods = paymentMethods,
                categories = categories,
                badges = badges,
                query = "",
                companyType = localFilter?.selectedCategory ?: "",
                order = localFilter?.sortBy ?: "",
                range = localFilter?.radius?.let { (it / 1000).toString() } ?: ""
        )
    }

    fun refreshCompanies() {
        getCompanies()
    }

    private fun getCompanies() {
        // Clearing loadingMore here lets a fresh load start even while a more-request is still
        // marked as pending.
        resetPaging()
        val filterData = buildFilterData()

        // Loading is turned on before the location check, so both branches below must turn it off
        // again.
        baseState.value = BaseViewModel.BaseState.Loading(true)
        // Either coordinate being exactly 0.0f is treated as no saved location, and no request is
        // made.
        if (LocationPreferences.locationLatitude == 0.0f || LocationPreferences.locationLongitude == 0.0f) {
            baseState.value = BaseViewModel.BaseState.Loading(false)
            viewState.value = ViewState.EmptyUserLocation
        } else {
            // The campaign search sends searchText, the offset and a page size of 20 but ignores
            // the filter. The default search sends the filter fields and an empty offset for the
            // first page.
            val disposable = if (isNewBadgeListEnabled && !forceDefaultSearch) {
                getCampaignCompaniesUseCase.searchSuggestions(
                        LocationPreferences.locationLatitude,
                        LocationPreferences.locationLongitude,
                        searchText,
                        offset.toString(),
                        "20"
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            onGetCampaignCompaniesSuccess(response)
                        }, { err ->
                            onGetCompaniesError(err)
                        })
            } else {
                getCompanyListGetCompaniesUseCase.searchCompanies(
                        LocationPreferences.locationLatitude,
                        LocationPreferences.locationLongitude,
                        filterData.query.trim(),
                        "",
                        filterData.order,
                        filterData.categories,
                        filterData.badges,
                        filterData.range,
                        filterData.paymentMethods,
                        filterData.companyType
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            onGetCompaniesSuccess(response)
                        }, { err ->
                            onGetCompaniesError(err)
                        })
            }
            // Added to the base class's disposables collection together with the other requests.
            disposables.add(disposable)
        }
    }

    fun getMoreCompanies() {
        val filterData = buildFilterData()

        // Only one more-request at a time; a call made while one is pending yields FinishCompanies
        // instead.
        if (loadingMore.not()) {
            loadingMore = true
            // For example, with totalCount 45 an offset of 40 sends a request, while an offset of
            // 45 sends nothing and leaves loadingMore set.
            if (offset < totalCount) {
                baseState.value = BaseViewModel.BaseState.Loading(true)
                val disposable = if (isNewBadgeListEnabled && !forceDefaultSearch) {
                    getCampaignCompaniesUseCase.searchSuggestions(
                            LocationPreferences.locationLatitude,
                            LocationPreferences.locationLongitude,
                            searchText,
                            offset.toString(),
                            "20"
                    )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ response ->
                                onGetMoreCampaignCompaniesSuccess(response)
                            }, { throwable ->
                                onGetMoreCompaniesError(throwable)
                            })
                } else {
                    // Unlike the first page, the offset is sent here as a number string.
                    getCompanyListGetCompaniesUseCase.searchCompanies(
                            LocationPreferences.locationLatitude,
                            LocationPreferences.locationLongitude,
                            filterData.query.trim(),
                            offset.toString(),
                            filterData.order,
                            filterData.categories,
                            filterData.badges,
                            filterData.range,
                            filterData.paymentMethods,
                            filterData.companyType
                    )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ response ->
                                onGetMoreCompaniesSuccess(response)
                            }, { throwable ->
                                onGetMoreCompaniesError(throwable)
                            })
                }
                disposables.add(disposable)
            }
        } else {
            viewState.value = ViewState.FinishCompanies
        }
    }

    /**
     * Null filter gives false. Otherwise badges, extras and categories are force-unwrapped, so
     * they must be non-null once a filter is set. Any orderType other than "ALL" also counts as an
     * active filter.
     */
    private fun hasActiveFilters(): Boolean {
        return filter?.let { current ->
            current.badges!!.isNotEmpty() ||
                    current.extras!!.isNotEmpty() ||
                    current.categories!!.isNotEmpty() ||
                    !current.paymentMethods.online.isNullOrEmpty() ||
                    !current.paymentMethods.delivery.isNullOrEmpty() ||
                    current.orderType != "ALL"
        } == true
    }

    private fun onGetCampaignCompaniesSuccess(result: CampaignCompaniesResponse) {
        baseState.value = BaseViewModel.BaseState.Loading(false)
        viewState.value = ViewState.FinishCompanies
        // totalCount must be present in the response, as it is force-unwrapped.
        totalCount = result.totalCount!!
        pageCount = 0
        viewState.value = ViewState.CompaniesLoadedState(result.badge, result.companies)
        onStoreListLoaded(result.companies)
    }

    /**
     * Clears loadingMore before publishing, so the next scroll can request again.
     */
    private fun onGetMoreCampaignCompaniesSuccess(result: CampaignCompaniesResponse) {
        loadingMore = false
        pageCount++
        viewState.value = ViewState.FinishCompanies
        baseState.value = BaseViewModel.BaseState.Loading(false)
        viewState.value = ViewState.CompaniesAppendedState(result.companies)
        onStoreListLoaded(result.companies)
    }

    /**
     * Maps a first-page failure to a screen state. Empty results, null-pointer failures and
     * unknown errors show EmptyCompanies, while no connection and HTTP errors show
     * NoInternetConnection. Null-pointer cases are logged with trackErrorShown and the others with
     * trackLoadError.
     */
    private fun onGetCompaniesError(error: Throwable) {
        baseState.value = BaseViewModel.BaseState.Loading(false)
        viewState.value = ViewState.FinishCompanies

        when (error) {
            is EmptyCompaniesException -> {
                viewState.value = ViewState.EmptyCompanies
                analytics.trackLoadError("EmptyCompaniesException")
            }
            is NoInternetConnectionException -> {
                viewState.value = ViewState.NoInternetConnection
                analytics.trackLoadError("NoInternetConnectionException")
            }
            is KotlinNullPointerException -> {
                viewState.value = ViewState.EmptyCompanies
                analytics.trackErrorShown("KotlinNullPointerException")
            }
            is NullPointerException -> {
                viewState.value = ViewState.EmptyCompanies
                analytics.trackErrorShown("NullPointerException")
            }
            is HttpException -> {
                viewState.value = ViewState.NoInternetConnection
                analytics.trackLoadError("HttpException")
            }
            else -> {
                viewState.value = ViewState.EmptyCompanies
                analytics.trackLoadError(error.javaClass.simpleName)
            }
        }
    }

    /**
     * A failed extra page shows no error state; the loaded list stays and only loading ends.
     */
    private fun onGetMoreCompaniesError(throwable: Throwable) {
        baseState.value = BaseViewModel.BaseState.Loading(false)
        loadingMore = false
        viewState.value = ViewState.FinishCompanies
        if (throwable is NullPointerException) {
            viewState.value = ViewState.FinishCompanies
        }
    }

    /**
     * Same flow as the campaign success, but no badge is available from this response.
     */
    private fun onGetCompaniesSuccess(companies: CompanyNewHomeResponse) {
        baseState.value = BaseViewModel.BaseState.Loading(false)
        viewState.value = ViewState.FinishCompanies
        totalCount = companies.totalCount!!
        pageCount = 0
        viewState.value = ViewState.CompaniesLoadedState(null, companies.companies)
        onStoreListLoaded(companies.companies)
    }

    private fun onGetMoreCompaniesSuccess(companies: CompanyNewHomeResponse) {
        loadingMore = false
        pageCount++
        viewState.value = ViewState.FinishCompanies
        baseState.value = BaseViewModel.BaseState.Loading(false)
        viewState.value = ViewState.CompaniesAppendedState(companies.companies)
        onStoreListLoaded(companies.companies)
    }

    /**
     * Reports each loaded page. For example, first badges "A", "A", "B" and one store without
     * badges give highlightsCount {A=2, B=1}. Only isOnline == true counts as online, and page is
     * the already-updated pageCount. A null list reports nothing.
     */
    private fun onStoreListLoaded(companies: List<CompanyNewHome>?) {
        viewModelScope.launch {
            companies?.let {
                val search = searchText ?: ""
                val totalItems = it.size
                val onlineCount = it.count { item -> item.isOnline == true }
                val filterCounts = it.mapNotNull { item -> item.badges?.firstOrNull()?.name }
                        .groupingBy { it }
                        .eachCount()
                analytics.trackCampaign(
                        origin = source,
                        campaign = search,
                        storeQuantity = totalItems,
                        onlineStoreCount = onlineCount,
                        highlightsCount = filterCounts,
                        page = pageCount
                )
            }
        }
    }

    /**
     * Takes effect on the next load; hasActiveFilters reads it at once.
     */
    fun setFilter(home: FilterNewHome?) {
        filter = home
    }

    /**
     * position is zero-based and reported one-based. A null uuid or name is sent as an empty
     * string, and categories are joined without the trailing comma that buildFilterData adds.
     */
    fun trackCompanyView(company: CompanyNewHome, position: Int) {
        analytics.getSession().trackEvent(
                StoreListClicked(
                        id = company.uuid ?: "",
                        name = company.name ?: "",
                        clickOrigin = LaunchOrigin.parse(source),
                        isOpened = company.isOnline == true,
                        hasFiltersSelected = hasActiveFilters(),
                        category = company.categories?.joinToString(",") ?: "",
                        couponCount = company.coupons,
                        position = position + 1,
                        highlightType = company.badges?.firstOrNull()?.name
                )
        )
    }

    companion object {
        /**
         * Holds the string arguments passed to searchCompanies. Every field defaults to an empty
         * string.
         */
        data class FilterData(
                val paymentMethods: String = "",
                val categories: String = "",
                val badges: String = "",
                val query: String = "",
                val companyType: String = "",
                val order: String = "",
                val range: String = ""
        )
    }
}
