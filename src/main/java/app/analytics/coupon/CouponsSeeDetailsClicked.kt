/*
 * Analytics event for a tap on a coupon's details button, logging its discount kind, value and
 * list position.
 */
package app.analytics.coupon

import app.analytics3.Trackable
import app.common.util.removeNullValues
import coupons.CouponItem

data class CouponsSeeDetailsClicked(
    val coupon: CouponItem,
    val index: Int,
) : Trackable {

    override val key: String
        get() = "coupon_list_detail_clicked"
    /**
     * Same keys as the stores-button event, so only key tells the two clicks apart.
     */
    override val params: Map<String, Any> = removeNullValues(
        mapOf(
            "type" to coupon.discountTypeOf().toString(),
            "value" to coupon.value,
            "index" to index
        )
    )
}
