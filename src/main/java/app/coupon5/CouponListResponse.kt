package app.coupon5

import coupon5.CouponResult
import app.json.JsonField
import java.util.ArrayList

/**
 * Not a data class, so equality is by reference; coupons may be null.
 */
class CouponListResponse(
    @JsonField("total_count")
    var totalCount: Int? = null,
    @JsonField("data")
    var coupons: ArrayList<CouponResult>? = null,
)
