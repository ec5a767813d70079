/*
 * Identifies a coupon applied to a cart by id and code.
 */
package app.order3

data class CartCoupon(
    val id: String,
    val code: String
)
