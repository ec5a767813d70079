/*
 * Pairs a coupon code with a discount amount; data only.
 */
package app.order2

data class Coupon(
    val code: String,
    val discount: Double
)
