/*
 * Describes one company as Gson reads it from JSON, mapping each snake_case key onto a camelCase
 * property through its SerializedName. Nested arrays become lists of category, badge, icon and
 * payment method objects, and highlight becomes a single nested object.
 */
package app.company

import br.com.jalvirel.gastro.data.remote.model.CategoryResponse
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import br.com.jalvirel.gastro.domain.model.HighlightDto
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null. isNew accepts either the is_new or the new key; if both appear, Gson keeps the
 * last one it reads.
 */
data class CompanyNewHome(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("is_online")
    val isOnline: Boolean? = null,
    @SerializedName("can_pickup")
    val canPickup: Boolean? = null,
    @SerializedName("delivery_time")
    val deliveryTime: Float? = null,
    @SerializedName("cooking_time")
    val cookingTime: Float? = null,
    @SerializedName("minimum_order_price")
    val minimumOrderPrice: Int? = null,
    @SerializedName("score")
    val score: Float? = null,
    @SerializedName("categories")
    val categories: List<CategoryResponse>? = null,
    @SerializedName("badges")
    val badges: List<CompanyBadgeResponse>? = null,
    @SerializedName("coupons")
    val coupons: Int? = null,
    @SerializedName("delivery_fee")
    val deliveryFee: Float? = null,
    @SerializedName("distance")
    val distance: Float? = null,
    @SerializedName(value = "is_new", alternate = ["new"])
    val isNew: Boolean? = null,
    @SerializedName("highlight")
    val highlight: HighlightDto? = null,
    @SerializedName("icons")
    val icons: List<IconDto>? = null,
    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethodDto>? = null,
    @SerializedName("partner_integration")
    val partnerIntegration: String? = null
)
