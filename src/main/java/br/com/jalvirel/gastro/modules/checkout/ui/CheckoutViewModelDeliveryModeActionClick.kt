/*
 * Turns a tap on a delivery mode into a change-address action, but only when its type is
 * DeliveryType.NoneType; any other type does nothing.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryType
import app.ui.model.UiDeliveryMode

internal suspend fun CheckoutViewModel.deliveryModeActionClick(deliveryMode: UiDeliveryMode) {
    handleDeliveryModeAction(deliveryMode)
}

private suspend fun CheckoutViewModel.handleDeliveryModeAction(deliveryMode: UiDeliveryMode) {
    if (deliveryMode.type == DeliveryType.NoneType) {
        eventChannel.send(CheckoutViewModel.CheckoutAction.ChangeAddress)
    }
}
