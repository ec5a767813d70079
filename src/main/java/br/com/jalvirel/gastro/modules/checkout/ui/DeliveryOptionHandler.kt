/*
 * Serves as a (DeliveryOption) -> Unit callback; invoke forwards the option to
 * handleDeliveryOption, which has an empty body.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import app.ui.model.DeliveryOption

object DeliveryOptionHandler : Function1<DeliveryOption, Unit> {
    override fun invoke(p1: DeliveryOption) {
        handleDeliveryOption(p1)
    }

    fun handleDeliveryOption(option: DeliveryOption) {
    }
}
