/*
 * Analytics event for a tap on a coupon's stores button, logging its discount kind, value and list
 * position.
 */
package app.analytics.coupon

import app.analytics3.Trackable
import app.common.util.removeNullValues
import coupons.CouponItem

data class CouponsSeeCompaniesClicked(
    val coupon: CouponItem,
    val index: Int,
) : Trackable {

    override val key: String
        get() = "coupon_list_stores_button_clicked"
    /**
     * type is either fixed or percentage, taken from discountTypeOf via toString.
     */
    override val params: Map<String, Any> = removeNullValues(
        mapOf(
            "type" to coupon.discountTypeOf().toString(),
            "value" to coupon.value,
            "index" to index
        )
    )
}
