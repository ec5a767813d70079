/*
 * Holds a price with its id and an optional size id.
 */
package app.order2

data class AdditionalPrice(
    val id: Int,
    val sizeId: Int?,
    val price: Double
)
