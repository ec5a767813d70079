/*
 * Handles confirming the current checkout dialog: it runs the step tied to the dialog kind,
 * resyncs the cart for Info dialogs flagged with cleanSyncCart, and then clears the dialog.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutState.DialogState
import app.order3.PaymentMethod.Money as MoneyPayment
import kotlin.text.trim

internal suspend fun CheckoutViewModel.dialogConfirm(dialog: DialogState) {
    when (dialog) {
        is DialogState.RemovingProduct -> removeProduct(dialog.product)

        is DialogState.NoDialog -> clearDialogCart()

        is DialogState.AskingMoneyChange ->
            cartRepository.update(payment = MoneyPayment(dialog.value.trim().toDoubleOrNull()))

        is DialogState.AskingCardCVVBeforeCheckout -> {
            showError(dialog.error)
            setLoading(true)
        }

        else -> Unit
    }
    // A dialog that is not Info casts to null, and null is not equal to true, so the resync is
    // skipped.
    if ((dialog as? DialogState.Info)?.cleanSyncCart == true) {
        val cart = cartRepository.getCart()
        syncCart(cart, initialLoad = true)
    }
    updateState(state.value.copy(dialogState = null))
}
