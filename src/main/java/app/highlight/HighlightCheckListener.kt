/*
 * Callback that reports a highlight's checked state change and its index.
 */
package app.highlight

import coupon3.Coupon2

interface HighlightCheckListener {
    fun onCheckedChanged(
        highlight: Coupon2,
        index: Int,
        checked: Boolean,
    )
}
