/*
 * Serves as a (UiDeliveryMode) -> Unit callback; invoke forwards the mode to handlePaymentMethod,
 * whose body is empty.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import app.ui.model.UiDeliveryMode

object PaymentMethodHandler : Function1<UiDeliveryMode, Unit> {
    override fun invoke(p1: UiDeliveryMode) {
        handlePaymentMethod(p1)
    }

    fun handlePaymentMethod(mode: UiDeliveryMode) {
    }
}
