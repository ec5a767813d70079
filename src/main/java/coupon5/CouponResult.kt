package coupon5

import java.util.Date
import json.JsonField

data class CouponResult(
    @field:JsonField("id")
    var id: String? = null,

    @field:JsonField("code")
    var code: String? = null,

    @field:JsonField("description")
    var description: String? = null,

    @field:JsonField("value")
    var value: Float? = null,

    @field:JsonField("percent")
    var percent: Boolean = false,

    @field:JsonField("min_order_value")
    var minOrderValue: Float? = null,

    @field:JsonField("max_discount")
    var maxDiscount: Float? = null,

    @field:JsonField("enabled")
    var enabled: Boolean? = null,

    @field:JsonField("starts_at")
    var startsAt: Date? = null,

    @field:JsonField("validity")
    var validity: Date? = null,

    @field:JsonField("created_at")
    var createdAt: Date? = null,

    @field:JsonField("updated_at")
    var updatedAt: Date? = null,

    @field:JsonField("limit")
    var limit: Int? = null,

    @field:JsonField("counter")
    var counter: Int? = null,

    @field:JsonField("limit_per_user")
    var limitPerUser: Int? = null,

    @field:JsonField("responsible")
    var responsible: String? = null,

    @field:JsonField("on_delivery")
    var onDelivery: Boolean? = null,

    @field:JsonField("min_order_count")
    var minOrderCount: Int? = null,

    @field:JsonField("rules")
    var rules: CouponRules? = null,

    @field:JsonField("first_order")
    var isFirstOrder: Boolean? = null,

    @field:JsonField("type")
    var type: String? = null
)
