/*
 * Callback invoked with the clicked highlight and its index.
 */
package app.highlight

import coupon3.Coupon2

interface HighlightClickListener {
    fun onHighlightClick(
        highlight: Coupon2,
        index: Int,
    )
}
