/*
 * Gson model holding a coupon list read from the data field and its total_count; either one is
 * null when absent.
 */
package app.coupon5

import coupon5.CouponResult
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class CouponListResponse(
    @SerializedName("total_count")
    var totalCount: Int? = null,
    @SerializedName("data")
    var coupons: ArrayList<CouponResult>? = null,
)
