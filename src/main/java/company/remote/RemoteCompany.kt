/*
 * Holds the JSON shape of a company record decoded with kotlinx.serialization, mapping snake_case
 * keys onto camelCase properties; only the identifier and name are required.
 */
package company.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Decoding fails if uuid or name is absent, while every other key may be missing and then defaults
 * to null. By default the is_new flag is also read from the key new, and the coupons key carries a
 * count rather than a list. distance is the only mutable property.
 */
@Serializable
@SerialName("br.com.jalvirel.gastro.modules.company.listing.bycoupon.data.remote.model.RemoteCompany")
data class RemoteCompany(
        val uuid: String,
        val name: String,
        val description: String? = null,
        @SerialName("image")
        val imageUrl: String? = null,
        val badges: List<BadgeDto>? = null,
        val categories: List<CategoryDto>? = null,
        val score: Float? = null,
        @SerialName("delivery_time")
        val deliveryTime: Float? = null,
        @SerialName("delivery_fee")
        val deliveryFee: Float? = null,
        @SerialName("cooking_time")
        val cookingTime: Float? = null,
        @SerialName("minimum_order_price")
        val minimumOrderPrice: Float? = null,
        @SerialName("can_pickup")
        val canPickup: Boolean? = null,
        var distance: Float? = null,
        @SerialName("is_new")
        @JsonNames("new")
        val isNew: Boolean? = null,
        @SerialName("is_online")
        val isOnline: Boolean? = null,
        @SerialName("payment_methods")
        val paymentMethods: List<PaymentMethodDto>? = null,
        @SerialName("coupons")
        val availableCouponsCount: Int? = null,
        val highlight: HighlightDto? = null,
        @SerialName("company_type")
        val type: String? = null,
        val icons: List<IconDto>? = null,
        @SerialName("partner_integration")
        val partnerIntegration: String? = null
)
