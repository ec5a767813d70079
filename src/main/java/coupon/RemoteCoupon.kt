/*
 * Serializable coupon description where code is the only required field; every other property
 * defaults to null, so JSON missing those keys still decodes.
 */
package coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * startsAt and validity stay raw strings rather than parsed times, rules nests as
 * RemoteCouponRules, and SerialName maps the snake_case keys.
 */
@Serializable
data class RemoteCoupon(
    val id: String? = null,
    val code: String,
    val value: Double? = null,
    @SerialName("min_order_value")
    val minOrderValue: Double? = null,
    @SerialName("max_discount")
    val maxDiscount: Double? = null,
    @SerialName("percent")
    val isPercentage: Boolean? = null,
    @SerialName("on_delivery")
    val onDelivery: Boolean? = null,
    @SerialName("starts_at")
    val startsAt: String? = null,
    val validity: String? = null,
    val limit: Int? = null,
    val counter: Int? = null,
    @SerialName("limit_per_user")
    val limitPerUser: Int? = null,
    @SerialName("min_order_count")
    val minOrderCount: Int? = null,
    @SerialName("first_order")
    val firstOrder: Boolean? = null,
    val rules: RemoteCouponRules? = null,
    val type: String? = null,
)
