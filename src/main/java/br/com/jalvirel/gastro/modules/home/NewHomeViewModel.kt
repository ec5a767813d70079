/*
 * Drives a home screen that lists nearby companies, publishing every result as a UiState value on
 * one LiveData and the loading spinner on the inherited baseState. refreshAll fans out independent
 * loads (cart, coupon count or banner, last companies, banners and badges, filter options), each
 * through RxJava subscribed on io, observed on the main thread and added to disposables. Company
 * search runs as a flow in viewModelScope: onCompanySelected resets paging and fetches the first
 * page, then loadMoreCompanies fetches later pages while companyOffset is below totalCompanies.
 * Every request rereads the stored filters from handleFiltersUseCase and the coordinates from
 * LocationPreferences, and remote config flags decide which features are shown.
 */
package br.com.jalvirel.gastro.modules.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.CompanyListService
import app.account.CompanyRepository
import app.account.StoreService
import app.account.DeliveryRangeService
import app.account.FilterStorage
import app.analytics.HomeAnalytics
import app.analytics3.AbTestSource
import app.auth.support.AppFlagPreferences
import app.auth.support.LocationPreferences
import app.cart.defaults.CartRepository
import app.company.CompanyNewHome
import app.company.listing.LaunchOrigin
import app.coupon4.CouponCountConfigSource
import app.error.events.ErrorEventListener
import app.filter.NamedImage
import address.AddressClient
import pix.PixPurchase
import app.pix.buildQuavoTorUrl
import app.home.model.ConfigLoader
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import session.SessionHelper
import dispatchers.DispatchersProvider
import app.store.event.StoreListClicked
import app.api2.Campaign
import app.api2.FilteredCompaniesResponse
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import app.api2.Coordinates
import app.api2.FiltersResponse
import app.api2.BannersResponse
import br.com.jalvirel.gastro.data.remote.model.PaymentMethodNewFilterResponse
import app.coupon5.CouponCountResponse
import br.com.jalvirel.gastro.domain.CompanySearchSource
import br.com.jalvirel.gastro.models.FilterNewHome
import br.com.jalvirel.gastro.models.company.Company
import br.com.jalvirel.gastro.modules.base.BaseViewModel
import br.com.jalvirel.gastro.modules.base.BaseViewModel.BaseState
import br.com.jalvirel.gastro.modules.bridge.home.actionbutton.FloatingCampaignButtonController
import br.com.jalvirel.gastro.modules.home.domain.LegacyHomeErrorMessage
import br.com.jalvirel.gastro.modules.home.domain.LegacyHomeErrorMessage.HomeAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.withContext

class NewHomeViewModel(
    logHelper: ErrorEventListener,
    remoteEventTracker: HomeAnalytics,
    private val remoteConfigProvider: ConfigStore,
    private val getNewHomeGetCompaniesUseCase: CompanySearchSource,
    private val fetchPendingPixOrder: ConfigLoader,
    private val getLastCompaniesUseCase: CompanyRepository,
    private val handleFiltersUseCase: FilterStorage,
    private val couponProfileUseCase: StoreService,
    private val sessionHelper: SessionHelper,
    private val getHomeBadgeUseCase: CompanyListService,
    private val cartManager: CartRepository,
    private val getFiltersUseCase: DeliveryRangeService,
    private val floatingCampaignButtonDisplayManager: FloatingCampaignButtonController,
    private val abTestManager: AbTestSource,
    private val dispatchersProvider: DispatchersProvider,
    private val couponCountBannerConfigProvider: CouponCountConfigSource,
) : BaseViewModel(logHelper, remoteEventTracker) {

    /**
     * Page number reported to analytics: set to 0 by each successful first-page load and raised by
     * one after each successful later page.
     */
    private var currentPage = 0
    /**
     * Value sent as from by loadMoreCompanies; only resetPaging and setPageOffset change it, so
     * the caller must advance it after appending a page.
     */
    private var companyOffset = 0
    /**
     * Total from the first page's totalCount; loadMoreCompanies only requests while companyOffset
     * is below it, e.g. total 45 with offset 20 fetches, offset 45 does not.
     */
    private var totalCompanies = 0
    /**
     * Guard against overlapping page loads: set at the start of loadMoreCompanies and cleared by
     * each collected result, by resetPaging or by setHasMoreCompanies(false).
     */
    private var isLoadingMore = false
    /**
     * Held so onCompanySelected can cancel a running page load before the first page of a new
     * search arrives.
     */
    private var loadMoreJob: Job? = null
    /**
     * Single channel for all screen events; setValue must run on the main thread, and an inactive
     * observer receives only the latest value when it becomes active again.
     */
    val uiState = MutableLiveData<UiState>()

    /** The screen's analytics, read by NewHomeFragment for its click and view events. */
    val tracker: HomeAnalytics get() = remoteEventTracker

    /** Where NewHomeFragment reports errors it catches. */
    val errorReporter: ErrorEventListener get() = logHelper

    /**
     * Every event and data push the view model sends to the screen; the data objects carry no
     * payload, and the classes carry the loaded data or the error.
     */
    sealed class UiState {
        data object OpenToLoginActivity : UiState()

        data object GoToCartActivity : UiState()

        /**
         * coreDeeplink is true only for the pending Pix order link built in checkPendingPixOrders.
         */
        data class OpenLink(val url: String, val coreDeeplink: Boolean = false) : UiState()

        data object BriveVelShowCallToAction : UiState()

        data object BriveVelHideCallToAction : UiState()

        data object HideCouponBanner : UiState()

        data object MgmShowCallToAction : UiState()

        data object MgmHideCallToAction : UiState()

        object CouponHide : UiState()

        data class UpdateHomeActionButtonVisibility(val isVisible: Boolean) : UiState()

        /**
         * amount is the sum of the cart's item quantities, e.g. quantities 2 and 3 give 5.
         */
        class CartTotal(
            val totalPrice: Float,
            val amount: Int,
        ) : UiState()

        class CompanyTypes(val companyTypes: ArrayList<NamedImage>) : UiState()

        class CouponsAvailable(val couponsAvailable: Int) : UiState()

        class CouponBanner(
            val title: String,
            val subtitle: String?,
        ) : UiState()

        /**
         * Both lists are empty when is_payment_filter_enabled is off.
         */
        class PaymentFilters(
            val onlinePaymentFilters: ArrayList<PaymentMethodNewFilterResponse>?,
            val selectedOnlinePaymentFilters: ArrayList<PaymentMethodNewFilterResponse>?,
        ) : UiState()

        class Badges(val badges: ArrayList<CompanyBadgeResponse>) : UiState()

        class Banners(val banners: ArrayList<Campaign>) : UiState()

        class LastCompanies(val companies: ArrayList<Company>) : UiState()

        class ErrorLoadingBanners(val error: Throwable) : UiState()

        class ErrorLoadingLastCompanies(val error: Throwable) : UiState()

        class ErrorLoadingCompanyTypes(val error: Throwable) : UiState()

        class HomeFilters(val filters: FilterNewHome) : UiState()

        data class ErrorFetchingCompanies(val error: LegacyHomeErrorMessage?) : UiState()

        /**
         * Result of the first page from onCompanySelected; filteredCount falls back to 0 when the
         * response has none.
         */
        class CompaniesLoaded(
            val companies: List<CompanyNewHome>?,
            val filteredCount: Int,
        ) : UiState()

        /**
         * Result of a later page from loadMoreCompanies, with the same fallback for filteredCount.
         */
        class MoreCompaniesLoaded(
            val companies: List<CompanyNewHome>?,
            val filteredCount: Int,
        ) : UiState()

        data object HideCheckout : UiState() {
            override fun toString(): String = "HideCheckout"
        }

        data object LoadingCompanies : UiState() {
            override fun toString(): String = "LoadingCompanies"
        }

        data object FinishCompanies : UiState() {
            override fun toString(): String = "FinishCompanies"
        }
    }

    /**
     * Handles the action attached to an error message: ClearFilters only hides the coupon state
     * and leaves the stored filters unchanged, Refresh reloads everything when no filter is active
     * but reruns only the company search when one is, so the filtered list stays, and every other
     * action reloads everything.
     */
    fun handleHomeAction(action: HomeAction) {
        when (action) {
            is HomeAction.HomeCouponAction -> {
                when (action) {
                    is HomeAction.HomeCouponAction.ClearFilters -> {
                        uiState.setValue(UiState.CouponHide)
                    }

                    is HomeAction.HomeCouponAction.Refresh -> {
                        if (hasActiveFilters().not()) {
                            refreshAll()
                        } else {
                            onCompanySelected()
                        }
                    }
                }
            }

            is HomeAction.Link -> {
                uiState.setValue(UiState.OpenLink(action.url))
            }

            else -> refreshAll()
        }
    }

    private fun onCountError(exception: Throwable) {
        logHelper.onError(exception)
        uiState.setValue(UiState.HideCouponBanner)
    }

    /**
     * A null totalCount counts as 0, e.g. totalCount 3 emits CouponsAvailable(3) while null or 0
     * hides the banner.
     */
    private fun onCountSuccess(couponCount: CouponCountResponse) {
        val count = couponCount.totalCount ?: 0
        if (count > 0) {
            uiState.setValue(UiState.CouponsAvailable(count))
        } else {
            uiState.setValue(UiState.HideCouponBanner)
        }
    }

    /**
     * Both remote flags must be on; either one off hides the call to action.
     */
    private fun isCouponSellEnabled(): Boolean =
        remoteConfigProvider.toBooleanConfig().getBoolean("is_sell_coupon_enabled") && remoteConfigProvider.toBooleanConfig().getBoolean(
            "is_sell_coupon_home_enabled",
        )

    private fun isHomeMgmEnabled(): Boolean =
        remoteConfigProvider.toBooleanConfig().getBoolean("is_home_mgm_enabled")

    /**
     * Re-emits the stored filters before the error, so the screen still receives HomeFilters when
     * the filter options cannot load.
     */
    private fun onGetAvailableFiltersError(throwable: Throwable) {
        refreshHome()
        emitFiltersError(throwable)
    }

    private fun emitFiltersError(throwable: Throwable) {
        baseState.setValue(BaseState.Loading(false))
        uiState.setValue(UiState.ErrorLoadingCompanyTypes(throwable))
    }

    /**
     * Offers the server's online payment methods and the stored selection only when
     * is_payment_filter_enabled is on; otherwise both lists are sent empty.
     */
    private fun onGetAvailableFiltersSuccess(filters: FiltersResponse) {
        val isPaymentFilterEnabled =
            remoteConfigProvider.toBooleanConfig().getBoolean("is_payment_filter_enabled")

        val onlinePaymentFilters =
            filters.paymentMethods?.online
                ?.let { ArrayList(it) } ?: arrayListOf()

        val selectedFilters = handleFiltersUseCase.loadFilters()

        if (isPaymentFilterEnabled == true) {
            uiState.setValue(
                UiState.PaymentFilters(
                    onlinePaymentFilters = onlinePaymentFilters,
                    selectedOnlinePaymentFilters = selectedFilters.paymentMethods.online,
                ),
            )
        } else {
            uiState.setValue(
                UiState.PaymentFilters(
                    onlinePaymentFilters = arrayListOf(),
                    selectedOnlinePaymentFilters = arrayListOf(),
                ),
            )
        }

        // The variant assignment is tracked only when the server offered at least one online
        // method, recording whether the flag showed them.
        if (onlinePaymentFilters.isNotEmpty()) {
            remoteEventTracker.trackVariantAssigned(
                isVariant = isPaymentFilterEnabled == true,
            )
        }

        emitCompanyTypes(filters.types ?: arrayListOf())
    }

    private fun emitCompanyTypes(companyType: ArrayList<NamedImage>) {
        baseState.setValue(BaseState.Loading(false))
        companyType.add(0, NamedImage("Todos", ""))
        uiState.setValue(UiState.CompanyTypes(companyType))
    }

    private fun onGetLastCompaniesSuccess(companies: ArrayList<Company>) {
        baseState.setValue(BaseState.Loading(false))
        uiState.setValue(UiState.LastCompanies(companies))
    }

    private fun onGetLastCompaniesError(throwable: Throwable) {
        baseState.setValue(BaseState.Loading(false))
        uiState.setValue(UiState.ErrorLoadingLastCompanies(throwable))
    }

    /**
     * Only a null-pointer failure ends the loading with FinishCompanies; any other error emits
     * nothing.
     */
    private fun onSetSourceCityIdError(throwable: Throwable) {
        if (throwable is NullPointerException || throwable is kotlin.KotlinNullPointerException) {
            uiState.setValue(UiState.FinishCompanies)
        }
    }

    private fun onGetHomeBadgeError(throwable: Throwable) {
        baseState.setValue(BaseState.Loading(false))
        uiState.setValue(UiState.ErrorLoadingBanners(throwable))
    }

    /**
     * When banners or badges is null, setValue receives null, so uiState observers must accept a
     * null value.
     */
    private fun onGetHomeBadgeSuccess(homeBadge: BannersResponse) {
        baseState.setValue(BaseState.Loading(false))
        uiState.setValue(homeBadge.banners?.let { UiState.Banners(it) })
        uiState.setValue(homeBadge.badges?.let { UiState.Badges(it) })
        trackHomeBanners(homeBadge)
    }

    fun isPixRemindEnabled(): Boolean =
        remoteConfigProvider.toBooleanConfig().getBoolean("is_pix_remind_enabled")

    /**
     * Ids are comma-joined with no trailing comma, e.g. campaigns 7 and 9 give "7,9", and a null
     * list gives an empty string.
     */
    private fun trackHomeBanners(homeBadge: BannersResponse) {
        val bannerIds = homeBadge.banners?.map { it.campaignId }?.joinToString(",") ?: ""
        val badgeIds = homeBadge.badges?.map { it.id }?.joinToString(",") ?: ""
        remoteEventTracker.trackBannersViewed(bannerIds, badgeIds)
    }

    /**
     * A false result leaves the preference untouched.
     */
    private fun onSetSourceCityIdSuccess(isLatCityIdSet: Boolean) {
        if (isLatCityIdSet) {
            AppFlagPreferences.hasRegisterPush = false
        }
    }

    private fun trackStoreListClicked(storeListClicked: StoreListClicked) {
        remoteEventTracker.getSession().trackEvent(storeListClicked)
    }

    /**
     * Builds analytics for a loaded page: badge ids get a trailing comma, e.g. badges a and b give
     * "a,b,"; the available and applied filter names are joined with ";", e.g.
     * "delivery_type;online_payment".
     */
    private fun sendLoadCompaniesEvent(data: FilteredCompaniesResponse) {
        val filters = handleFiltersUseCase.loadFilters()
        var badgeIds = ""
        filters.badges?.let { badge ->
            badge.forEach {
                badgeIds += "$it,"
            }
        }
        // The online payment filter counts as available, and as applied, only when
        // is_payment_filter_enabled is on.
        val isServerDeliveryType =
            remoteConfigProvider.toBooleanConfig().getBoolean("is_payment_filter_enabled")
        val quantityAvailableFilters: MutableList<String> = arrayListOf("delivery_type")
        val quantityFiltersApplied = mutableListOf<String>()
        if (isServerDeliveryType) {
            quantityAvailableFilters += "online_payment"
        }
        if (filters.orderType != "ALL") {
            quantityFiltersApplied += "delivery_type"
        }

        if (isServerDeliveryType) {
            filters.paymentMethods.online?.takeIf { it.isNotEmpty() }?.let {
                quantityFiltersApplied += "online_payment"
            }
        }

        // Sends nothing when the response has no company list; highlightCount maps each highlight
        // type to its count, e.g. two promo and one new give {promo=2, new=1}, and companies
        // without a highlight are skipped.
        viewModelScope.launch {
            data.companies?.let { companies ->
                val filteredCompanies = companies.filter { it.isOnline == true }
                remoteEventTracker.trackStoresPage(
                    page = currentPage,
                    storeQuantity = companies.size,
                    hasFilter = hasActiveFilters(),
                    onlineStoreCount = filteredCompanies.count(),
                    highlightCount =
                        companies
                            .mapNotNull { it.highlight }
                            .groupingBy { it.type }
                            .eachCount(),
                    hasVertical = true,
                    badgeSelected = badgeIds,
                    filtersLoaded = quantityAvailableFilters.joinToString(";"),
                    filtersSelected = quantityFiltersApplied.joinToString(";"),
                )
            }
        }
    }

    /**
     * Leaves currentPage and totalCompanies alone; the next successful first page resets them.
     */
    private fun resetPaging() {
        isLoadingMore = false
        companyOffset = 0
    }

    /**
     * updateCart and refreshHome emit synchronously, while the other loads emit later on the main
     * thread; the company list itself is not reloaded here.
     */
    fun refreshAll() {
        updateCart()
        getCouponCount()
        getLastCompanies()
        getHomeBadges()
        getAvailableFilters()
        refreshHome()
    }

    fun getUpdatedMgmStatus() {
        if (isHomeMgmEnabled().not()) {
            uiState.setValue(UiState.MgmHideCallToAction)
            return
        } else {
            uiState.setValue(UiState.MgmShowCallToAction)
            return
        }
    }

    /**
     * When the server count is off, loads a banner config instead: rxMaybe completes empty when
     * load returns null, so the completion callback hides the banner, and an error hides it as
     * well.
     */
    private fun getCouponCount() {
        if (
            couponCountBannerConfigProvider.isServerEnabled
                .not()
        ) {
            rxMaybe {
                couponCountBannerConfigProvider.load()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { config ->
                        if (config != null) {
                            uiState.setValue(
                                UiState.CouponBanner(
                                    title = config.title,
                                    subtitle = config.subtitle,
                                ),
                            )
                        } else {
                            uiState.setValue(UiState.HideCouponBanner)
                        }
                    },
                    {
                        uiState.setValue(UiState.HideCouponBanner)
                    },
                    {
                        uiState.setValue(UiState.HideCouponBanner)
                    },
                ).apply {
                    disposables.add(this)
                }
            return
        }

        // Otherwise fetches the coupon count for the stored coordinates and passes it to
        // onCountSuccess or onCountError.
        val getUserProfile =
            couponProfileUseCase
                .getNearbyStores(
                    latitude = LocationPreferences.locationLatitude,
                    longitude = LocationPreferences.locationLongitude,
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        getUserProfile.subscribe(
            { couponCount ->
                onCountSuccess(couponCount)
            },
            { error ->
                onCountError(error)
            },
        ).apply {
            disposables.add(this)
        }
    }

    /**
     * A null list is treated as empty and null entries are dropped; getCompanies must return a
     * non-null stream, or the !! below throws.
     */
    private fun getLastCompanies() {
        val disposable =
            getLastCompaniesUseCase
                .getCompanies()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { lastCompanies -> onGetLastCompaniesSuccess(ArrayList(lastCompanies.orEmpty().filterNotNull())) },
                    { error -> onGetLastCompaniesError(error) },
                )
        disposables.add(disposable!!)
    }

    /**
     * The stored radius must be non-null; it is divided by 1000 and sent as text.
     */
    private fun getAvailableFilters() {
        val filters = handleFiltersUseCase.loadFilters()
        val getUserProfile =
            getFiltersUseCase
                .getDeliveryRange(
                    latitude = LocationPreferences.locationLatitude,
                    longitude = LocationPreferences.locationLongitude,
                    range = (filters.radius!! / 1000).toString(),
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        getUserProfile.subscribe(
            { availableFilters -> onGetAvailableFiltersSuccess(availableFilters) },
            { error -> onGetAvailableFiltersError(error) },
        ).apply {
            disposables.add(this)
        }
    }

    /**
     * Sends the coordinates as strings; the resulting stream must be non-null, or the !! below
     * throws.
     */
    fun setSourceCityId(lat: Float, lng: Float) {
        val observable =
            AddressClient
                .updateLocation(Coordinates(lat.toString(), lng.toString()))
                .subscribeOn(Schedulers.io())

        val disposable =
            observable
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { isLatCityIdSet -> onSetSourceCityIdSuccess(isLatCityIdSet) },
                    { throwable -> onSetSourceCityIdError(throwable) },
                )

        disposables.add(disposable!!)
    }

    /**
     * A null cart or an empty cart emits HideCheckout; otherwise the total becomes a Float and the
     * quantities are summed.
     */
    fun updateCart() {
        uiState.setValue(
            if (cartManager.getCart()?.isEmpty == false) {
                UiState.CartTotal(
                    cartManager.getCart()!!.total.toFloat(),
                    cartManager.getCart()!!.itemQuantities.values.sum(),
                )
            } else {
                UiState.HideCheckout
            },
        )
    }

    /**
     * Writes the load-more guard: true blocks loadMoreCompanies until it is cleared.
     */
    fun setHasMoreCompanies(hasMore: Boolean) {
        isLoadingMore = hasMore
    }

    fun setCurrentPage(value: Int) {
        this.currentPage = value
    }

    fun setPageCount(value: Int) {
        this.totalCompanies = value
    }

    fun setPageOffset(value: Int) {
        this.companyOffset = value
    }

    fun getFilters(): FilterNewHome {
        return handleFiltersUseCase.loadFilters()
    }

    /**
     * The refresh runs on the io dispatcher, but isEnabled is read and setValue called back on the
     * caller's context, which must be the main thread.
     */
    suspend fun setupActionButton() {
        withContext(dispatchersProvider.io()) {
            floatingCampaignButtonDisplayManager.refresh()
        }

        if (floatingCampaignButtonDisplayManager.isEnabled) {
            uiState.setValue(UiState.UpdateHomeActionButtonVisibility(true))
        } else {
            uiState.setValue(UiState.UpdateHomeActionButtonVisibility(false))
        }
    }

    fun onAuthStatusChecked() {
        if (sessionHelper.isLoggedIn()) {
            uiState.setValue(UiState.GoToCartActivity)
        } else {
            uiState.setValue(UiState.OpenToLoginActivity)
        }
    }

    suspend fun loadAbTest() {
        abTestManager.variantProvider.getVariant("new_store_list_item_v2_ab_test")
    }

    /**
     * position comes in zero-based and is reported one-based, e.g. 0 becomes 1; a null uuid or
     * name becomes an empty string.
     */
    fun trackCompanyClicked(company: CompanyNewHome, position: Int, origin: LaunchOrigin) {
        trackStoreListClicked(
            StoreListClicked(
                id = company.uuid ?: "",
                name = company.name ?: "",
                clickOrigin = origin,
                isOpened = company.isOnline == true,
                hasFiltersSelected = hasActiveFilters(),
                category = company.categories?.joinToString(",") ?: "",
                position = position + 1,
                highlightType = company.highlight?.type,
            ),
        )
    }

    /**
     * Only stores the selection; the caller must start a reload such as onCompanySelected.
     */
    fun onSelectedFiltersChanged(selectedFilters: FilterNewHome) {
        handleFiltersUseCase.saveFilters(selectedFilters)
    }

    /**
     * Starts a fresh search: cancels any page load and resets the offset before building
     * comma-terminated parameters, where online and delivery methods share one string, e.g. online
     * pix and delivery cash give "pix,cash,".
     */
    fun onCompanySelected() {
        loadMoreJob?.cancel()
        resetPaging()
        val filters = handleFiltersUseCase.loadFilters()
        val categories = StringBuilder()
        val badges = StringBuilder()
        val paymentMethods = StringBuilder()
        filters.paymentMethods.online?.forEach {
            paymentMethods.append("$it,")
        }
        filters.paymentMethods.delivery?.forEach {
            paymentMethods.append("$it,")
        }
        filters.categories?.forEach { category ->
            categories.append("$category,")
        }
        filters.badges?.forEach { badge ->
            badges.append("$badge,")
        }
        // Emitted before the location check, so when either stored coordinate is exactly 0 no
        // request starts and nothing follows LoadingCompanies.
        uiState.setValue(UiState.LoadingCompanies)
        if (LocationPreferences.locationLatitude != 0.0f && LocationPreferences.locationLongitude != 0.0f) {
            viewModelScope.launch {
                getNewHomeGetCompaniesUseCase.getCompanies(
                    latitude = LocationPreferences.locationLatitude,
                    longitude = LocationPreferences.locationLongitude,
                    name = null,
                    from = "",
                    companyType = filters.selectedCategory,
                    categories = categories.toString(),
                    badges = badges.toString(),
                    range = (filters.radius!! / 1000).toString(),
                    paymentMethods = paymentMethods.toString(),
                    sort = filters.sortBy,
                    deliveryForm = filters.orderType,
                ).collect {
                    // Each emission first stops the spinner and sends FinishCompanies, then the
                    // result; an Error leaves the paging state unchanged.
                    baseState.setValue(BaseState.Loading(false))
                    UiState.FinishCompanies.let { uiState.setValue(it) }
                    when (it) {
                        is CompanySearchSource.SearchResult.Error -> {
                            uiState.setValue(UiState.ErrorFetchingCompanies(it.error))
                        }

                        is CompanySearchSource.SearchResult.Success -> {
                            setPageCount(it.companies.totalCount ?: 0)
                            setCurrentPage(0)
                            uiState.setValue(
                                UiState.CompaniesLoaded(
                                    companies = it.companies.companies,
                                    filteredCount = it.companies.filteredCount ?: 0,
                                ),
                            )
                            sendLoadCompaniesEvent(it.companies)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the same parameters as onCompanySelected but sends companyOffset as from; when a load
     * is already running it only emits FinishCompanies.
     */
    fun loadMoreCompanies() {
        val filters = handleFiltersUseCase.loadFilters()
        val categories = StringBuilder()
        val badges = StringBuilder()
        val paymentMethods = StringBuilder()
        filters.paymentMethods.online?.forEach {
            paymentMethods.append("$it,")
        }
        filters.paymentMethods.delivery?.forEach {
            paymentMethods.append("$it,")
        }
        filters.categories?.forEach { category ->
            categories.append("$category,")
        }
        filters.badges?.forEach { badge ->
            badges.append("$badge,")
        }
        if (!isLoadingMore) {
            // The guard is set before the bounds check, so once companyOffset reaches
            // totalCompanies it stays set and no request starts until resetPaging or
            // setHasMoreCompanies(false) clears it.
            isLoadingMore = true
            if (companyOffset < totalCompanies) {
                baseState.setValue(BaseState.Loading(true))
                loadMoreJob = viewModelScope.launch {
                    getNewHomeGetCompaniesUseCase.getCompanies(
                        latitude = LocationPreferences.locationLatitude,
                        longitude = LocationPreferences.locationLongitude,
                        name = null,
                        from = companyOffset.toString(),
                        companyType = filters.selectedCategory,
                        categories = categories.toString(),
                        badges = badges.toString(),
                        range = (filters.radius!! / 1000).toString(),
                        paymentMethods = paymentMethods.toString(),
                        sort = filters.sortBy,
                        deliveryForm = filters.orderType,
                    ).collect {
                        // An Error result clears the spinner and the guard but emits no error
                        // state and keeps the page number.
                        baseState.setValue(BaseState.Loading(false))
                        UiState.FinishCompanies.let { uiState.setValue(it) }
                        setHasMoreCompanies(false)
                        if (it is CompanySearchSource.SearchResult.Success) {
                            setCurrentPage(currentPage + 1)
                            val companies =
                                it.companies.companies
                            uiState.setValue(
                                UiState.MoreCompaniesLoaded(
                                    companies = companies,
                                    filteredCount = it.companies.filteredCount ?: 0,
                                ),
                            )
                            sendLoadCompaniesEvent(it.companies)
                        }
                    }
                }
            }
        } else {
            UiState.FinishCompanies.let { uiState.setValue(it) }
        }
    }

    /**
     * Same event as trackCompanyClicked, built from Company, with its id in place of uuid.
     */
    fun trackCompanyOpened(company: Company, position: Int, origin: LaunchOrigin) {
        trackStoreListClicked(
            StoreListClicked(
                id = company.id ?: "",
                name = company.name ?: "",
                clickOrigin = origin,
                isOpened = company.isOnline == true,
                hasFiltersSelected = hasActiveFilters(),
                category = company.categories?.joinToString(",") ?: "",
                position = position + 1,
                highlightType = company.highlight?.type,
            ),
        )
    }

    fun getProductsCount(): Int {
        return companyOffset
    }

    fun getPageOffset(): Int {
        return currentPage
    }

    /**
     * Sends the stored radius and selected category; success emits banners, then badges, then
     * tracks their ids.
     */
    fun getHomeBadges() {
        val filters = handleFiltersUseCase.loadFilters()
        val getUserProfile =
            getHomeBadgeUseCase
                .getCompaniesInRange(
                    latitude = LocationPreferences.locationLatitude,
                    longitude = LocationPreferences.locationLongitude,
                    range = (filters.radius!! / 1000).toString(),
                    companyType = filters.selectedCategory,
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        getUserProfile.subscribe(
            { homeBadges -> onGetHomeBadgeSuccess(homeBadges) },
            { error -> onGetHomeBadgeError(error) },
        ).apply {
            disposables.add(this)
        }
    }

    /**
     * Emits the stored filters without any network call.
     */
    fun refreshHome() {
        val filters = handleFiltersUseCase.loadFilters()
        uiState.setValue(UiState.HomeFilters(filters))
    }

    /**
     * Returns the Job so the caller can wait for it or cancel it; nothing is emitted when the flag
     * is off or no pending order exists, otherwise the order's link opens with coreDeeplink set.
     */
    fun checkPendingPixOrders(): Job {
        return viewModelScope.launch {
            if (isPixRemindEnabled().not()) return@launch

            val latestOrder = fetchPendingPixOrder.load() ?: return@launch
            val url =
                buildQuavoTorUrl(
                    purchase = PixPurchase.FoodPurchase(id = latestOrder.id),
                )

            uiState.setValue(
                UiState.OpenLink(url, true),
            )
        }
    }

    fun onBriveVelChecked() {
        if (isCouponSellEnabled().not()) {
            uiState.setValue(UiState.BriveVelHideCallToAction)
            return
        } else {
            uiState.setValue(UiState.BriveVelShowCallToAction)
            return
        }
    }

    /**
     * Counts badges, extras, categories, online or delivery payment methods, and any orderType
     * other than "ALL"; radius, sortBy and selectedCategory do not count, so changing only the
     * sort returns false. badges, extras and categories must be non-null, or the !! throws.
     */
    fun hasActiveFilters(): Boolean {
        val filters = getFilters()
        return when {
            filters.badges!!.isNotEmpty() -> true
            filters.extras!!.isNotEmpty() -> true
            filters.categories!!.isNotEmpty() -> true
            filters.paymentMethods.online?.isNotEmpty() == true -> true
            filters.paymentMethods.delivery?.isNotEmpty() == true -> true
            filters.orderType != "ALL" -> true
            else -> false
        }
    }

    fun isDeliveryTypeFilterEnabled(): Boolean =
        remoteConfigProvider.toBooleanConfig().getBoolean("enable_delivery_type_filter")

    fun isNewAddressMenuEnabled(): Boolean =
        remoteConfigProvider.toBooleanConfig().getBoolean("is_new_address_menu_enabled")
}
