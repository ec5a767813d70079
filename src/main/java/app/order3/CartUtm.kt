/*
 * Carries optional tracking origin and campaign name for a cart.
 */
package app.order3

data class CartUtm(
    val origin: String?,
    val campaign: String?
)
