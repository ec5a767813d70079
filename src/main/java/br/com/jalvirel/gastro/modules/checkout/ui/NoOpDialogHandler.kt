/*
 * Implements a CheckoutState.DialogState callback that accepts the value and does nothing.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

private object NoOpDialogHandler : (CheckoutState.DialogState) -> Unit {
    override fun invoke(it: CheckoutState.DialogState) {
        // No-op
    }
}
