/*
 * Pairs a coupon's identifier with its code string.
 */
package app.cart

data class Coupon(
    val id: String,
    val code: String
)
