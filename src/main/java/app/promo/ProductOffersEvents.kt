/*
 * Defines the analytics events of the campaign product offers screen as four Trackable data
 * classes. Each has a fixed key and builds its params map from its private constructor values on
 * every read, so the map is fresh each time and those values are reachable only through it.
 */
package app.promo

import app.analytics3.Trackable

/**
 * Analytics events of the campaign product offers screen.
 */
data class ProductOffersOpened(
    private val campaignId: String,
    private val campaignName: String?,
) : Trackable {
    override val key = "product_offers_opened"
    override val params: Map<String, Any?>
        get() = mapOf("campaign_id" to campaignId, "campaign_name" to campaignName)
}

/**
 * The counts are sent under names without the is prefix, so isCompanyOfflineCount goes out as
 * company_offline_count.
 */
data class ProductOffersListLoaded(
    private val campaignId: String,
    private val itemsCount: Int,
    private val isCompanyOfflineCount: Int,
    private val isCompanyOnlineCount: Int,
    private val totalCount: Int,
) : Trackable {
    override val key = "product_offers_list_loaded"
    override val params: Map<String, Any?>
        get() = mapOf(
            "campaign_id" to campaignId,
            "items_count" to itemsCount,
            "company_offline_count" to isCompanyOfflineCount,
            "company_online_count" to isCompanyOnlineCount,
            "total_count" to totalCount,
        )
}

/**
 * A null errorMessage stays in params as a null entry, since mapOf keeps null values.
 */
data class ProductOffersListErrorShowed(
    private val campaignId: String,
    private val errorMessage: String?,
    private val errorCode: String,
) : Trackable {
    override val key = "product_offers_list_error_showed"
    override val params: Map<String, Any?>
        get() = mapOf("campaign_id" to campaignId, "error_message" to errorMessage, "error_code" to errorCode)
}

/**
 * itemPosition is sent as given, with no shift between zero-based and one-based positions.
 */
data class ProductOffersListItemClicked(
    private val campaignId: String,
    private val itemPosition: Int,
    private val productId: Int,
    private val companyId: String,
    private val isCompanyOnline: Boolean,
) : Trackable {
    override val key = "product_offers_list_item_clicked"
    override val params: Map<String, Any?>
        get() = mapOf(
            "campaign_id" to campaignId,
            "item_position" to itemPosition,
            "product_id" to productId,
            "company_id" to companyId,
            "is_company_online" to isCompanyOnline,
        )
}
