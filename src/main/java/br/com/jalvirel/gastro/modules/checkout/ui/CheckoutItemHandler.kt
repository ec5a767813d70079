/*
 * Serves as a (DialogState) -> Unit callback; invoke forwards the state to handleCheckoutItem,
 * whose body is empty, so nothing changes.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

object CheckoutItemHandler : Function1<CheckoutState.DialogState, Unit> {
    override fun invoke(p1: CheckoutState.DialogState) {
        handleCheckoutItem(p1)
    }

    fun handleCheckoutItem(item: CheckoutState.DialogState) {
    }
}
