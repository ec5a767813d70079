/*
 * Ratings and comments of an order review; any of the fields may be null.
 */
package app.orders.presentation

data class UiOrderReview(
    val foodRating: Float?,
    val serviceRating: Float?,
    val comments: String?
)
