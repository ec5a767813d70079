/*
 * A product price; a discounted price also keeps the pre-discount amount, while totals use value.
 */
package app.order3

sealed interface Price {
    val value: Double

    data class Normal(override val value: Double) : Price

    data class WithDiscount(
        override val value: Double,
        val originalPrice: Double
    ) : Price
}
