/*
 * Implements an Int callback that accepts any value and does nothing.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

private object NoOpIndexHandler : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // No-op
    }
}
