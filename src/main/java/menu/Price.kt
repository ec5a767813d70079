package menu

/**
 * A product's price: a fixed value, or a promotional value with the original price it replaces.
 */
sealed interface Price {
    val value: Double

    data class Fixed(override val value: Double) : Price

    data class Promotional(override val value: Double, val originalValue: Double) : Price
}
