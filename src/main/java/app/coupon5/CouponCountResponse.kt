package app.coupon5

import app.json.JsonField

/**
 * Count defaults to null, so an absent count stays distinct from zero.
 */
data class CouponCountResponse(
    @JsonField("total_count")
    var totalCount: Int? = null,
)
