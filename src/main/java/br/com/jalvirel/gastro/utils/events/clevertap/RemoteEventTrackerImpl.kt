/*
 * Turns home, store-list, coupon, login and profile interactions into named analytics events and
 * sends them all through one MultipleTrackersTracker. Most methods build a small property map from
 * their arguments and call trackEvent, sometimes picking the event name or a value from a null or
 * string check. Some also name the destinations explicitly, either all three or only Firebase and
 * Adjust. The two suspend methods attach the "new_store_list_item_v2_ab_test" variant to
 * store-list events, trackUserSignedIn identifies the user with profile attributes, and
 * trackAddressSelected only updates the tracker's location.
 */
package br.com.jalvirel.gastro.utils.events.clevertap

import app.analytics3.AnalyticsTracker
import app.analytics3.Destination
import app.analytics3.UserIdentification
import app.analytics3.VariantProvider
import android.os.Build
import br.com.jalvirel.gastro.domain.model.User
import br.com.jalvirel.gastro.models.FilterNewHome
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import br.com.jalvirel.gastro.modules.analytics.MultipleTrackersTracker
import br.com.jalvirel.gastro.modules.legacy.LegacyFeature
import br.com.jalvirel.gastro.utils.helpers.apiHelper.RetrofitHelper
import app.order3.Cart
import coupon5.CouponSelection
import app.api.ApiErrorResponse
import app.store.event.StoreListLoaded
import app.store.event.StoreListOpened
import app.common.util.removeNullValues
import app.auth.support.LocationPreferences
import org.joda.time.DateTime
import app.analytics.HomeAnalytics
import unnamed.CouponHelper

/**
 * This class implements HomeAnalytics by forwarding each call to a single MultipleTrackersTracker.
 * variantSolver is only read for the "new_store_list_item_v2_ab_test" variant.
 */
class RemoteEventTrackerImpl(
    tracker: MultipleTrackersTracker,
    private val variantSolver: VariantProvider
) : HomeAnalytics {

    /**
     * Holds the constructor's tracker. Every method in the class sends through this one instance,
     * so there is no per-call tracker choice.
     */
    private val analyticsTracker: MultipleTrackersTracker = tracker

    /**
     * Hands out the same tracker that this class sends to. Because it is returned as an
     * AnalyticsTracker, MultipleTrackersTracker must be a subtype of it.
     */
    override fun getSession(): AnalyticsTracker = analyticsTracker

    /**
     * Sends "valid" as false. trackFilterApplied sends the same event name with true, so the two
     * calls differ only by that flag.
     */
    override fun trackSearchOpened() {
        analyticsTracker.trackEvent(
            "coupon_click_coupon",
            mapOf("valid" to false)
        )
    }

    override fun trackHomeViewed(origin: String, userCity: String, type: String) {
        analyticsTracker.trackEvent(
            "address_new_added",
            mapOf(
                "origin" to origin,
                "user_city" to userCity,
                "address_type" to type
            )
        )
    }

    override fun trackCouponApplied() {
        // Sends the event only to Firebase and Adjust, with an empty property map.
        analyticsTracker.trackEvent("home_clean_filters", emptyMap<String, String>(), *firebaseAndAdjust)

    }
    override fun applyFilter(filterSelected: FilterNewHome) {
        // The filters are checked in a fixed order, so the sent string always lists them in that
        // order: range, order, delivery, type, payment_methods, badges, categories.
        var filters = ""
        if (filterSelected.radius != 15000) {
            filters += "range,"
        }
        if (filterSelected.sortBy != "distance") {
            filters += "order,"
        }
        if (filterSelected.orderType != "ALL") {
            filters += "delivery,"
        }
        if (filterSelected.selectedCategory != "Todos") {
            filters += "type,"
        }
        // Payment counts as a filter when either the delivery list or the online list is non-null
        // and non-empty.
        if (filterSelected.paymentMethods.delivery.isNullOrEmpty().not() || filterSelected.paymentMethods.online.isNullOrEmpty().not()) {
            filters += "payment_methods,"
        }
        if (filterSelected.badges.isNullOrEmpty().not()) {
            filters += "badges,"
        }
        if (filterSelected.categories.isNullOrEmpty().not()) {
            filters += "categories,"
        }

        // Every appended token ends with a comma, so cutting at the last comma removes only the
        // trailing one. When no filter is active, the empty string is sent as is, and substring is
        // never reached.
        filters = if (filters.isNotEmpty()) {
            filters.substring(0, filters.lastIndexOf(","))
        } else ""
        analyticsTracker.trackEvent("filter_applied", mapOf("filter_selected" to filters))
    }

    override fun trackDeliveryMethodSelected(deliveryMethod: String) {
        analyticsTracker.trackEvent("home_deliverymode_applied", mapOf("delivery_method" to deliveryMethod))
    }

    override fun trackBannerView() {
        analyticsTracker.trackEvent("home_deliverymode_selected")
    }

    override fun trackPullToRefresh() {
        // Sends the event with no property map, naming all three destinations through the named
        // vararg.
        analyticsTracker.trackEvent(
            "login_button_guest",
            destinations = *allDestinations
        )
    }

    override fun trackBannersViewed(bannerNames: String, badgeNames: String) {
        analyticsTracker.trackEvent(
            "home_badge_viewed",
            mapOf("banner_type" to bannerNames, "badge_type" to badgeNames)
        )
    }

    override fun trackRefresh() {
        analyticsTracker.trackEvent("profile_register_showed")
    }

    override fun trackSignInError(signInMethod: String, error: String) {
        analyticsTracker.trackEvent(
            "profile_register_validation_error",
            mapOf("origin" to signInMethod, "error_field" to error)
        )
    }

    override fun trackCategoryClicked(name: String, index: Int) {
        analyticsTracker.trackEvent(
            "home_badge_selected",
            mapOf("badge_type" to name, "badge_position" to index)
        )
    }

    override fun trackSearchClicked() {
        // Reuses signInMethodParams. trackFilterCleared and trackFilterOpened send the same event
        // name with "email" and "google" instead of "facebook".
        analyticsTracker.trackEvent(
            "login_button_click",
            signInMethodParams("facebook"),
            *allDestinations
        )
    }

    override fun trackMenuOpened() {
        analyticsTracker.trackEvent("navbar_profile_clicked")
    }

    override fun trackStoreViewed(
        company: CompanyDM,
        origin: String,
        couponQuantity: Int,
        hasFilters: Boolean
    ) {
        // Each category name is followed by a comma and the names are joined with no separator, so
        // "Pizza" and "Burger" give "Pizza,Burger," with the trailing comma kept. Null categories
        // give "".
        val category = company.categories?.joinToString("") { "${it.getName() }," } ?: ""

        // "status" is "open" only when isOnline is exactly true, so a null isOnline is reported as
        // "closed". hasFilters is sent as the string "true" or "false", not as a boolean.
        analyticsTracker.trackEvent(
            "home_store_open",
            mapOf(
                "origin" to origin,
                "status" to if (company.isOnline == true) "open" else "closed",
                "store_name" to company.name.orEmpty(),
                "filters_selected" to hasFilters.toString(),
                "store_category" to category,
                "store_coupon_quantity" to couponQuantity,
                "store_id" to (company.id.orEmpty())
            ),
            *allDestinations
        )
    }

    /**
     * Wraps the counts in a StoreListLoaded event object rather than a name and a map.
     * Campaign-specific keys travel in its extra map.
     */
    override suspend fun trackCampaign(
        origin: String,
        campaign: String,
        storeQuantity: Int,
        onlineStoreCount: Int,
        highlightsCount: Map<String, Int>,
        page: Int
    ) {
        val originType = originType(origin)
        // Always carries "type". A campaign key is added only for the two campaign origins: origin
        // "banner" with campaign "X" gives {type=campaign, banner_type=X}, while origin "search"
        // gives {type=filter} and drops campaign.
        val modifiers = hashMapOf<String, Any>("type" to originType)
        if (origin == "badge") {
            modifiers["badge_type"] = campaign
        } else if (origin == "banner") {
            modifiers["banner_type"] = campaign
        }

        val variant = variantSolver.getVariant("new_store_list_item_v2_ab_test")

        analyticsTracker.trackEvent(
            StoreListLoaded(
                page = page,
                count = storeQuantity,
                onlineCount = onlineStoreCount,
                highlightsCount = highlightsCount,
                origin = origin,
                variant = variant,
                extra = modifiers
            )
        )
    }

    /**
     * Only the exact strings "badge" and "banner" count as campaigns. Every other origin,
     * including an empty one, is classed as "filter". trackOriginSet shares this rule.
     */
    private fun originType(origin: String) = if (origin == "badge" || origin == "banner") {
        "campaign"
    } else {
        "filter"
    }

    /**
     * Returns a mutable HashMap holding the single "signin_method" key, which the login-button
     * methods pass as their property map.
     */
    private fun signInMethodParams(button: String) = hashMapOf("signin_method" to button)

    override fun trackStoreOpened(companyId: String) {
        // Sends the stored location preferences, not a location passed in, so the reported
        // coordinates are whatever LocationPreferences holds at call time.
        analyticsTracker.trackEvent(
            "company_detail_cant_delivery",
            mapOf(
                "idCompany" to (companyId ?: ""),
                "valueLat" to LocationPreferences.locationLatitude2,
                "valueLng" to LocationPreferences.locationLongitude2
            )
        )
    }

    override fun trackMessagesCounted(messagesCount: Int, messagesRead: Int, unreadMessages: Int) {
        analyticsTracker.trackEvent(
            "profile_notification_inbox_clicked",
            mapOf(
                "notification_quantity" to messagesCount,
                "notification_read" to messagesRead,
                "notification_unread" to unreadMessages
            )
        )
    }

    override fun trackBannerClicked(name: String, index: Int) {
        analyticsTracker.trackEvent(
            "home_banner_selected",
            mapOf("banner_type" to name, "banner_position" to index)
        )
    }

    override fun trackCartOpened() {
        analyticsTracker.trackEvent("navbar_home_clicked")
    }

    override fun trackCouponSearched(couponTerm: String) {
        analyticsTracker.trackEvent(
            "checkout_coupon_invalid",
            mapOf("coupon_term" to couponTerm)
        )
    }

    /**
     * Normalizes the sort key: "-score" becomes "rating" and "delivery_time" is kept. Any other
     * value, including "distance" and unknown keys, is reported as "distance".
     */
    override fun trackOrderSelected(order: String) {
        analyticsTracker.trackEvent(
            "filter_applied_order",
            mapOf(
                "order_selected" to when (order) {
                    "-score" -> "rating"
                    "delivery_time" -> "delivery_time"
                    else -> "distance"
                }
            )
        )
    }

    override fun trackOfferOpened() {
        analyticsTracker.trackEvent("coupon_button_add")
    }

    override fun trackCitySelected(lat: Double?, lng: Double?, city: String) {
        // Missing coordinates are sent as 0.0, not dropped, so a null latitude shows up as 0.0 in
        // the event.
        val map = mapOf(
            "latitude" to (lat ?: 0.0),
            "longitude" to (lng ?: 0.0),
            "city" to (city ?: "")
        )
        analyticsTracker.trackEvent("changed_location", map)
    }

    override fun trackCustomEvent(params: Map<String, String>) {
        analyticsTracker.trackEvent("notification_clicked_painel", params)
    }

    /**
     * Sends no event. It only sets the tracker's location, filling each missing coordinate from
     * LocationPreferences, and the address argument is not read.
     */
    override fun trackAddressSelected(lat: Double?, lng: Double?, address: String) {
        analyticsTracker.setLocation(
            lat ?: LocationPreferences.locationLatitude2.toDouble(),
            lng ?: LocationPreferences.locationLongitude2.toDouble()
        )
    }

    override fun trackCouponError(
        error: Throwable,
        selectedCoupon: CouponSelection,
        cart: Cart
    ) {
        // Takes the message of the first error in the parsed ApiErrorResponse. If parsing yields
        // nothing, or the error list is empty, the message becomes "".
        val errorMsg = if (error != null) RetrofitHelper.parseHttpError(error, ApiErrorResponse::class.java)?.errors?.firstOrNull()?.message.orEmpty() else ""

        // The event name depends on the cart's payment key. A key like "credit" gives
        // "coupon_select_invalid_coupon", while a null, empty or blank key gives
        // "coupon_button_add_error_no_payment".
        analyticsTracker.trackEvent(
            if (cart.paymentMethod?.type?.key.isNullOrBlank()
                    .not()
            ) "coupon_select_invalid_coupon" else "coupon_button_add_error_no_payment",
            mapOf(
                "error" to errorMsg,
                "coupon_code" to selectedCoupon.displayCoupon.code,
                "payment" to (cart.paymentMethod?.type?.key ?: ""),
                "order_value" to cart.subtotal,
                "delivery" to (cart.deliveryAddress?.type?.key ?: "")
            )
        )
    }

    override fun trackCheckoutError(error: Throwable, code: String, cart: Cart) {
        analyticsTracker.trackEvent(
            "coupon_add_code_error",
            mapOf(
                "error" to (error?.message ?: ""),
                "payment" to (cart.paymentMethod?.type?.key ?: ""),
                "order_value" to cart.subtotal,
                "delivery" to (cart.deliveryAddress?.type?.key ?: "")
            )
        )
    }

    override fun trackItemSelected(id: String?) {
        // Only nullness decides the event name. An empty id string still counts as present and
        // sends "apply_input_coupon_sucess".
        analyticsTracker.trackEvent(
            if (id != null) "apply_input_coupon_sucess" else "coupon_add_old_code"
        )
    }

    override fun trackLogout() {
        analyticsTracker.trackEvent("home_coupon_banner_clicked")
    }

    override fun trackFeedOpened() {
        analyticsTracker.trackEvent("profile_save_changes", mapOf("isUserLogged" to true))
    }

    override fun trackCartTotalUpdated(totalItemPrice: Float?) {
        analyticsTracker.trackEvent(
            "company_detail_item_selected",
            mapOf("item_price" to (totalItemPrice ?: 0f))
        )
    }

    override fun trackCouponsQuantity(couponsQuantity: Int?) {
        // A null count would put a null value into the map, so the map is passed through
        // removeNullValues before sending.
        analyticsTracker.trackEvent(
            "home_coupon_list_showed",
            mapOf("coupons_quantity" to couponsQuantity).removeNullValues()
        )
    }

    override fun trackCouponsListed(list: ArrayList<CouponSelection>) {
        // The counts come from CouponHelper extension functions brought into scope by with. Note
        // the pairing: countDisabled feeds "valid" and countEnabled feeds "invalid".
        analyticsTracker.trackEvent(
            "coupon_open_list_checkout",
            mapOf(
                "valid" to with(CouponHelper) { list.countDisabled() },
                "invalid" to with(CouponHelper) { list.countEnabled() }
            )
        )
    }

    override fun trackCouponsViewed(origin: String, couponsQuantity: Int) {
        analyticsTracker.trackEvent(
            "home_coupon_list_opened",
            mapOf("origin" to origin, "coupons_quantity" to couponsQuantity)
        )
    }

    override fun trackSwitchToggled(isEnable: Boolean) {
        analyticsTracker.trackEvent("coupon_open_rules", mapOf("valid" to isEnable))
    }

    override fun trackBack() {
        analyticsTracker.trackEvent("validation_send_code_error")
    }

    override fun trackClose() {
        analyticsTracker.trackEvent("navbar_search_clicked")
    }

    override fun trackScreenOpened() {
        analyticsTracker.trackEvent(
            "home_filter_selected",
            emptyMap<String, String>(),
            *allDestinations
        )
    }

    override fun trackNamedEvent(name: String) {
        analyticsTracker.trackEvent(
            "home_uncheck_filter",
            mapOf("value" to name),
            *firebaseAndAdjust
        )
    }

    override fun trackLoginMethodSelected(method: String) {
        analyticsTracker.trackEvent("login_logged_success", mapOf("login_method" to method))
    }

    override fun trackSessionStarted() {
        analyticsTracker.trackEvent(
            "home_open_filter",
            mapOf("value" to "topButton"),
            *firebaseAndAdjust
        )
    }

    override fun trackFilterCleared() {
        analyticsTracker.trackEvent("login_button_click", signInMethodParams("email"))
    }

    override fun trackFilterOpened() {
        analyticsTracker.trackEvent("login_button_click", signInMethodParams("google"))
    }

    override fun trackStoresLoaded(origin: String, totalStoreCount: Int, totalOnlineStoreCount: Int, vertical: Boolean) {
        analyticsTracker.trackEvent(
            "home_store_list",
            mapOf(
                "origin" to origin,
                "total_store_count" to totalStoreCount,
                "total_online_store_count" to totalOnlineStoreCount,
                "vertical" to vertical
            ),
            *allDestinations
        )
    }

    override fun trackFilterApplied() {
        analyticsTracker.trackEvent("coupon_click_coupon", mapOf("valid" to true))
    }

    override suspend fun trackStoresPage(
        page: Int,
        storeQuantity: Int,
        hasFilter: Boolean,
        onlineStoreCount: Int,
        highlightCount: Map<String, Int>,
        hasVertical: Boolean,
        badgeSelected: String,
        filtersLoaded: String,
        filtersSelected: String
    ) {
        // Renames each highlight key to "highlight_<key>_count". For example, {promo=2, new=3}
        // adds highlight_promo_count=2 and highlight_new_count=3, while "highlight_count" below
        // sends their sum, 5.
        val highlightProperties =
            highlightCount.mapKeys { "highlight_${it.key}_count" }

        // The fixed properties come first and highlightProperties is added last, so on a shared
        // key the highlight entry would win. The boolean hasFilter is sent under "search_term".
        val additionalProperties = mapOf(
            "page" to page,
            "store_quantity" to storeQuantity,
            "total_online_store_count" to onlineStoreCount,
            "highlight_count" to highlightCount.values.sum(),
            "vertical" to hasVertical,
            "search_term" to hasFilter,
            "badge_selected" to badgeSelected,
            "filters_loaded" to filtersLoaded,
            "filters_selected" to filtersSelected,
            "new_store_list_item_v2_ab_test" to variantSolver.getVariant("new_store_list_item_v2_ab_test")
        ) + highlightProperties

        // The variant value can be null, so the merged map goes through removeNullValues before it
        // is sent.
        analyticsTracker.trackEvent(
            "home_store_list_loaded",
            additionalProperties.removeNullValues()
        )
    }

    override fun trackNotificationPermission(hasNotification: Boolean) {
        analyticsTracker.trackEvent(
            "navbar_orders_clicked",
            mapOf("notification_active" to hasNotification)
        )
    }

    override fun trackNotificationsToggled(isOn: Boolean) {
        analyticsTracker.trackEvent(
            "home_online_payment_filter_selected",
            mapOf("filter_status" to if (isOn) "on" else "off")
        )
    }

    override fun trackAddressTypeSelected(addressType: String?) {
        analyticsTracker.trackEvent(
            "address_popup_selected",
            mapOf("address_type" to addressType).removeNullValues()
        )
    }

    override fun trackOriginSet(origin: String) {
        // Builds the StoreListOpened event from the raw origin and its type, which originType
        // computes as "campaign" or "filter" by the same rule trackCampaign uses.
        analyticsTracker.trackEvent(StoreListOpened(origin, originType(origin)))
    }

    override fun trackUserSignedIn(userData: User, isNewUser: Boolean, signInMethod: String) {
        // Collects profile attributes that are sent only as extraProperties of the identify call,
        // not as event properties. Every value is non-null: missing text fields become "".
        val clevertapAttrs = hashMapOf<String, Any>()
        userData?.let {
            clevertapAttrs["first_name"] = it.firstName.orEmpty()
            clevertapAttrs["last_name"] = it.lastName.orEmpty()
            // Prefers uuid and falls back to id, then to "", so a user who has both gets the uuid.
            clevertapAttrs["user_id"] = it.uuid ?: it.id ?: ""
            clevertapAttrs["user_birthday"] = it.birthday ?: ""
            clevertapAttrs["user_age"] = it.getAge()?.toString().orEmpty()
            clevertapAttrs["user_device"] = "Android"
            clevertapAttrs["user_email"] = it.email.orEmpty()
            clevertapAttrs["user_city"] = LocationPreferences.locationCity2.orEmpty()
            // App version and OS version are read from the build configuration and the platform,
            // not from the user object.
            clevertapAttrs["app_version"] = LegacyFeature.getConfig().versionName
            clevertapAttrs["user_phone"] = it.phone.orEmpty()
            clevertapAttrs["first_name"] = it.firstName.orEmpty()
            clevertapAttrs["last_name"] = it.lastName.orEmpty()
            clevertapAttrs["user_device"] = "Android"
            clevertapAttrs["os_version"] = Build.VERSION.RELEASE

            // The new-user event goes to all three destinations and is sent before identify, so it
            // is recorded ahead of the identity update within this call.
            if (isNewUser) {
                analyticsTracker.trackEvent(
                    "profile_register_new_user",
                    mapOf("signin_method" to signInMethod),
                    *allDestinations
                )
            }

            // identity uses the same uuid-then-id fallback as user_id, so both are empty only when
            // the user has neither value.
            analyticsTracker.identify(
                UserIdentification(
                    identity = it.uuid ?: it.id?.toString().orEmpty(),
                    email = it.email,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    phoneNumber = it.phone,
                    birthday = it.birthday?.let { bd -> DateTime(bd) },
                    extraProperties = clevertapAttrs
                )
            )
        }
    }

    /**
     * Sends the event only to Firebase and Adjust, with the login flag and the origin as
     * properties.
     */
    override fun trackLoginStatus(isLogged: Boolean, origin: String) {
        analyticsTracker.trackEvent(
            "login",
            mapOf("isUserLogged" to isLogged, "origin" to origin),
            *firebaseAndAdjust
        )
    }

    @Deprecated("Legacy event tracking")
    override fun trackEventLegacy(eventName: String, properties: Map<String, Any>) {
        // Forwards the caller's name and properties unchanged, limited to Firebase and Adjust.
        analyticsTracker.trackEvent(eventName, properties, *firebaseAndAdjust)
    }

    override fun trackVariantAssigned(isVariant: Boolean) {
        analyticsTracker.trackEvent("appopen_payment_filter", mapOf("is_variant" to isVariant))
    }

    override fun trackErrorShown(errorMessage: String) {
        analyticsTracker.trackEvent(
            "store_list_empty_state_showed",
            mapOf("error_message" to errorMessage)
        )
    }

    override fun trackLoadError(errorMessage: String) {
        analyticsTracker.trackEvent(
            "store_list_error_showed",
            mapOf("error_message" to errorMessage)
        )
    }

    /**
     * A getter builds a new array on every read, and the call sites spread it into trackEvent's
     * vararg. Unlike firebaseAndAdjust, this one is public.
     */
    val allDestinations: Array<Destination>
        get() = arrayOf(Destination.CleverTap, Destination.Firebase, Destination.Adjust)

    /**
     * Used by the calls that must leave out CleverTap: trackCouponApplied, trackNamedEvent,
     * trackSessionStarted, trackLoginStatus and trackEventLegacy.
     */
    private val firebaseAndAdjust: Array<Destination>
        get() = arrayOf(Destination.Firebase, Destination.Adjust)

}
