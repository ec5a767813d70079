/*
 * Turns a no-argument click into onSelect(null, Origin.Product), so this path never carries a tab
 * index.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import app.checkout.analytics2.CheckoutAddProductsClick

class TabSelectionAction(private val onSelect: (Int?, CheckoutAddProductsClick.Origin) -> Unit) : Function0<Unit> {
    override fun invoke() {
        emitTabSelection()
    }

    fun emitTabSelection() {
        onSelect(null, CheckoutAddProductsClick.Origin.Product)
    }
}
