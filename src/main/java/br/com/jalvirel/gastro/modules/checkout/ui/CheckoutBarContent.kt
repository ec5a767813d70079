/*
 * Holds onClick so that CheckoutBar can be rendered later; invoke is composable, so it must be
 * called inside a composition.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.runtime.Composable

class CheckoutBarContent(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        CheckoutBar(onClick)
    }
}
