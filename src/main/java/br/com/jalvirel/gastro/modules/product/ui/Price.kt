/*
 * Represents a product price as preformatted text, optionally carrying the previous price when
 * discounted.
 */
package br.com.jalvirel.gastro.modules.product.ui

sealed interface Price {

    val value: String

    data class Normal(
        override val value: String,
    ) : Price

    data class WithDiscount(
        override val value: String,
        val oldValue: String,
    ) : Price
}
