/*
 * Gson model for a coupon count reply; totalCount stays null when absent.
 */
package app.coupon5

import com.google.gson.annotations.SerializedName

data class CouponCountResponse(
    @SerializedName("total_count")
    var totalCount: Int? = null,
)
