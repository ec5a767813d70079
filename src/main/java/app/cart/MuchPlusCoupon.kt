/*
 * Pairs a visibility flag with a count.
 */
package app.cart

data class MuchPlusCoupon(
    val isVisible: Boolean,
    val count: Int
)
