/*
 * Maps a coupon JSON payload onto Kotlin properties through Gson, with each property bound to its
 * JSON key by @field:SerializedName.
 */
package coupon5

import java.util.Date
import com.google.gson.annotations.SerializedName

data class CouponResult(
    @field:SerializedName("id")
    var id: String? = null,

    @field:SerializedName("code")
    var code: String? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("value")
    var value: Float? = null,

    @field:SerializedName("percent")
    var percent: Boolean = false,

    @field:SerializedName("min_order_value")
    var minOrderValue: Float? = null,

    @field:SerializedName("max_discount")
    var maxDiscount: Float? = null,

    @field:SerializedName("enabled")
    var enabled: Boolean? = null,

    @field:SerializedName("starts_at")
    var startsAt: Date? = null,

    @field:SerializedName("validity")
    var validity: Date? = null,

    @field:SerializedName("created_at")
    var createdAt: Date? = null,

    @field:SerializedName("updated_at")
    var updatedAt: Date? = null,

    @field:SerializedName("limit")
    var limit: Int? = null,

    @field:SerializedName("counter")
    var counter: Int? = null,

    @field:SerializedName("limit_per_user")
    var limitPerUser: Int? = null,

    @field:SerializedName("responsible")
    var responsible: String? = null,

    @field:SerializedName("on_delivery")
    var onDelivery: Boolean? = null,

    @field:SerializedName("min_order_count")
    var minOrderCount: Int? = null,

    @field:SerializedName("rules")
    var rules: CouponRules? = null,

    @field:SerializedName("first_order")
    var isFirstOrder: Boolean? = null,

    @field:SerializedName("type")
    var type: String? = null
)
