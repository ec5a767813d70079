/*
 * Turns an Int index into an onSelect call tagged with the Suggestions origin; because the input
 * is a non-null Int, the index passed on is never null.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import app.checkout.analytics2.CheckoutAddProductsClick

class TabIndexAction(private val onSelect: (Int?, CheckoutAddProductsClick.Origin) -> Unit) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        emitTabIndex(p1)
    }

    fun emitTabIndex(index: Int) {
        // For example, invoke(2) results in onSelect(2, Origin.Suggestions).
        onSelect(index, CheckoutAddProductsClick.Origin.Suggestions)
    }
}
