package app.highlight

import coupons.Coupon

/**
 * Reports a coupon's checked-state change together with its index.
 */
interface HighlightCheckListener {
    fun onCheckedChanged(
        highlight: Coupon,
        index: Int,
        checked: Boolean,
    )
}
