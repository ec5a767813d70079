/*
 * Declares the event-reporting contract for the home flow, covering carts, coupons, stores,
 * banners, filters, sign-in, addresses and errors. The interface holds no code of its own, so what
 * each event sends, and where it sends it, comes entirely from implementations. Callers hold a
 * HomeAnalytics and call one method per user action or load result. Only trackCampaign and
 * trackStoresPage suspend, so those two need a coroutine. getSession hands out the underlying
 * AnalyticsTracker alongside these typed methods.
 */
package app.analytics

import app.analytics3.AnalyticsTracker
import app.order3.Cart
import br.com.jalvirel.gastro.domain.model.User
import br.com.jalvirel.gastro.models.FilterNewHome
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import coupon5.CouponSelection

interface HomeAnalytics {
    fun getSession(): AnalyticsTracker

    fun trackCartOpened()

    /**
     * totalItemPrice is nullable, so implementations must accept a call that carries no known
     * total.
     */
    fun trackCartTotalUpdated(totalItemPrice: Float?)

    fun trackOfferOpened()

    fun trackMenuOpened()

    fun trackFeedOpened()

    fun trackSearchOpened()

    fun trackClose()

    fun trackLoadError(
        errorMessage: String,
    )

    fun trackOriginSet(origin: String)

    fun trackLoginStatus(
        isLogged: Boolean,
        origin: String,
    )

    fun trackSessionStarted()

    /**
     * couponsQuantity may be null here, unlike the non-null count taken by trackCouponsViewed.
     */
    fun trackCouponsQuantity(couponsQuantity: Int?)

    fun trackUserSignedIn(
        userData: User,
        isNewUser: Boolean,
        signInMethod: String,
    )

    fun trackScreenOpened()

    fun trackBack()

    fun trackPullToRefresh()

    fun trackSwitchToggled(isEnable: Boolean)

    fun trackRefresh()

    fun trackLogout()

    fun trackStoreOpened(companyId: String)

    fun trackCheckoutError(
        error: Throwable,
        code: String,
        cart: Cart,
    )

    fun trackCouponError(
        error: Throwable,
        selectedCoupon: CouponSelection,
        cart: Cart,
    )

    fun trackNotificationPermission(hasNotification: Boolean)

    fun trackOrderSelected(order: String)

    fun trackBannerClicked(
        name: String,
        index: Int,
    )

    fun trackBannerView()

    fun trackStoreViewed(
        company: CompanyDM,
        origin: String,
        couponQuantity: Int,
        hasFilters: Boolean,
    )

    /**
     * Deprecated, so each call site gets a compiler warning. It takes untyped values in a
     * Map<String, Any>, while trackCustomEvent takes only strings.
     */
    @Deprecated("Legacy event tracking")
    fun trackEventLegacy(
        eventName: String,
        properties: Map<String, Any>,
    )

    fun trackDeliveryMethodSelected(deliveryMethod: String)

    fun trackFilterOpened()

    fun trackCouponsViewed(
        origin: String,
        couponsQuantity: Int,
    )

    fun trackBannersViewed(
        bannerNames: String,
        badgeNames: String,
    )

    fun trackHomeViewed(
        origin: String,
        userCity: String,
        type: String,
    )

    fun trackVariantAssigned(isVariant: Boolean)

    fun trackItemSelected(id: String?)

    fun trackMessagesCounted(
        messagesCount: Int,
        messagesRead: Int,
        unreadMessages: Int,
    )

    fun trackCustomEvent(params: Map<String, String>)

    fun trackAddressTypeSelected(addressType: String?)

    fun trackSearchClicked()

    fun applyFilter(filterSelected: FilterNewHome)

    fun trackCategoryClicked(
        name: String,
        index: Int,
    )

    /**
     * This method suspends, so callers need a coroutine scope or another suspend function.
     */
    suspend fun trackCampaign(
        origin: String,
        campaign: String,
        storeQuantity: Int,
        onlineStoreCount: Int,
        highlightsCount: Map<String, Int>,
        page: Int,
    )

    /**
     * This method also suspends. filtersLoaded and filtersSelected arrive already flattened into
     * single strings rather than lists.
     */
    suspend fun trackStoresPage(
        page: Int,
        storeQuantity: Int,
        hasFilter: Boolean,
        onlineStoreCount: Int,
        highlightCount: Map<String, Int>,
        hasVertical: Boolean,
        badgeSelected: String,
        filtersLoaded: String,
        filtersSelected: String,
    )

    fun trackStoresLoaded(
        origin: String,
        totalStoreCount: Int,
        totalOnlineStoreCount: Int,
        vertical: Boolean,
    )

    fun trackCouponSearched(couponTerm: String)

    /**
     * The coordinates are nullable so a city can be reported without a position, but city itself
     * is required.
     */
    fun trackCitySelected(
        lat: Double?,
        lng: Double?,
        city: String,
    )

    fun trackErrorShown(errorMessage: String)

    fun trackNotificationsToggled(isOn: Boolean)

    fun trackCouponApplied()

    fun trackLoginMethodSelected(method: String)

    /**
     * This method requires an ArrayList, so a caller holding a read-only List has to copy it
     * first.
     */
    fun trackCouponsListed(list: ArrayList<CouponSelection>)

    fun trackNamedEvent(name: String)

    fun trackFilterApplied()

    fun trackFilterCleared()

    fun trackAddressSelected(
        lat: Double?,
        lng: Double?,
        address: String,
    )

    fun trackSignInError(
        signInMethod: String,
        error: String,
    )
}
