package app.highlight

import coupons.Coupon

/**
 * Reports a click on a coupon together with its index.
 */
interface HighlightClickListener {
    fun onHighlightClick(
        highlight: Coupon,
        index: Int,
    )
}
