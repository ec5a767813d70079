package app.highlight

import coupon3.Coupon2

/**
 * Reports a coupon's checked-state change together with its index.
 */
fun interface HighlightCheckListener {
    fun onCheckedChanged(
        highlight: Coupon2,
        index: Int,
        checked: Boolean,
    )
}
