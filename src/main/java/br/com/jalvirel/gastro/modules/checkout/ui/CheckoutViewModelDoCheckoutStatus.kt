/*
 * Maps each checkout status from the interactor onto the screen state: Finished passes its result
 * and the request to handleState, Pending shows Processing, and Idle shows a payment-processing
 * state chosen by the cart's payment method.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor
import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutStatus
import app.order3.Cart
import app.order3.PaymentMethod

internal suspend fun CheckoutViewModel.handleCheckoutStatus(
    status: CheckoutStatus,
    request: CheckoutInteractor.CheckoutRequest,
    cart: Cart,
) {
    when (status) {
        is CheckoutStatus.Finished -> handleState(request, status.result)

        CheckoutStatus.Pending ->
            updateState(
                state.value.copy(processCheckoutState = CheckoutState.ProcessState.Processing),
            )

        // Example: a cart paid with PaymentMethod.PixPayment gets ProcessingPixPayment, and any
        // other method, Money included, gets ProcessingPayment.
        CheckoutStatus.Idle ->
            updateState(
                state.value.copy(
                    processCheckoutState =
                        if (cart.paymentMethod is PaymentMethod.PixPayment) {
                            CheckoutState.ProcessState.ProcessingPixPayment
                        } else {
                            CheckoutState.ProcessState.ProcessingPayment
                        },
                ),
            )
    }
}
