/*
 * Implements an Int callback that accepts any value and does nothing, the same as
 * NoOpIndexHandler.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

private object NoOpIntHandler : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // No-op
    }
}
