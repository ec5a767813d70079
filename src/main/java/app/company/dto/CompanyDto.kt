/*
 * Holds one company record decoded from JSON with kotlinx.serialization, binding snake_case wire
 * keys to Kotlin properties. Only uuid and name are required; every other field defaults to null,
 * so a missing key decodes without error.
 */
package app.company.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The serial name is pinned to a fixed string, so the descriptor name does not follow the Kotlin
 * package. The opt-in covers JsonNames on isNew, which lets decoding accept either "is_new" or
 * "new", while encoding writes "is_new".
 */
@Serializable
@SerialName("br.com.jalvirel.gastro.modules.company.listing.data.remote.model.CompanyDto")
@OptIn(ExperimentalSerializationApi::class)
public data class CompanyDto(
    @SerialName("uuid") val uuid: String,
    @SerialName("name") val name: String,
    @SerialName("description") val description: String? = null,
    @SerialName("image") val imageUrl: String? = null,
    @SerialName("badges") val badges: List<BadgeDto>? = null,
    @SerialName("categories") val categories: List<CategoryDto>? = null,
    @SerialName("score") val score: Float? = null,
    @SerialName("delivery_time") val deliveryTime: Float? = null,
    @SerialName("delivery_fee") val deliveryFee: Float? = null,
    @SerialName("cooking_time") val cookingTime: Float? = null,
    @SerialName("minimum_order_price") val minimumOrderPrice: Float? = null,
    @SerialName("can_pickup") val canPickup: Boolean? = null,
    @SerialName("distance") var distance: Float? = null,
    @SerialName("is_new") @JsonNames("new") val isNew: Boolean? = null,
    @SerialName("is_online") val isOnline: Boolean? = null,
    @SerialName("payment_methods") val paymentMethods: List<PaymentMethodDto>? = null,
    @SerialName("coupons") val availableCouponsCount: Int? = null,
    @SerialName("highlight") val highlight: HighlightDto2? = null,
    @SerialName("company_type") val type: String? = null,
    @SerialName("icons") val icons: List<IconDto>? = null,
    @SerialName("partner_integration") val partnerIntegration: String? = null,
)
