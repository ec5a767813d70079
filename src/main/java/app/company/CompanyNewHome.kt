package app.company

import br.com.jalvirel.gastro.data.remote.model.CategoryResponse
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import br.com.jalvirel.gastro.domain.model.HighlightDto
import app.json.JsonField

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its property
 * null. isNew is read from "is_new" or from the alternate key "new". equals and hashCode come from
 * the data class and cover all fields.
 */
data class CompanyNewHome(
    @JsonField("uuid")
    val uuid: String? = null,
    @JsonField("name")
    val name: String? = null,
    @JsonField("image")
    val image: String? = null,
    @JsonField("slug")
    val slug: String? = null,
    @JsonField("is_online")
    val isOnline: Boolean? = null,
    @JsonField("can_pickup")
    val canPickup: Boolean? = null,
    @JsonField("delivery_time")
    val deliveryTime: Float? = null,
    @JsonField("cooking_time")
    val cookingTime: Float? = null,
    @JsonField("minimum_order_price")
    val minimumOrderPrice: Int? = null,
    @JsonField("score")
    val score: Float? = null,
    @JsonField("categories")
    val categories: List<CategoryResponse>? = null,
    @JsonField("badges")
    val badges: List<CompanyBadgeResponse>? = null,
    @JsonField("coupons")
    val coupons: Int? = null,
    @JsonField("delivery_fee")
    val deliveryFee: Float? = null,
    @JsonField("distance")
    val distance: Float? = null,
    @JsonField(value = "is_new", alternate = ["new"])
    val isNew: Boolean? = null,
    @JsonField("highlight")
    val highlight: HighlightDto? = null,
    @JsonField("icons")
    val icons: List<IconDto>? = null,
    @JsonField("payment_methods")
    val paymentMethods: List<PaymentMethodDto>? = null,
    @JsonField("partner_integration")
    val partnerIntegration: String? = null
)
