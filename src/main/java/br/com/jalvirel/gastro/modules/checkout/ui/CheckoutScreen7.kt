/*
 * Acts as a two-argument callback taking a nullable index and a click origin; invoke passes both
 * unchanged to onChange.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import app.checkout.analytics2.CheckoutAddProductsClick

object CheckoutScreen7 : (Int?, CheckoutAddProductsClick.Origin) -> Unit {
    override operator fun invoke(
        index: Int?,
        origin: CheckoutAddProductsClick.Origin,
    ): Unit = onChange(index,origin)
    fun onChange(index: Int?, origin: CheckoutAddProductsClick.Origin) {}
}
