/*
 * Handles dismissing a checkout dialog: a money-change prompt resets payment to MoneyPayment(),
 * Info dialogs with cleanSyncCart resync the cart, and the dialog is then cleared.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutState.DialogState
import app.order3.PaymentMethod.Money as MoneyPayment

internal suspend fun CheckoutViewModel.dialogDismiss(dialog: DialogState?) {
    when (dialog) {
        is DialogState.AskingMoneyChange -> cartRepository.update(payment = MoneyPayment())

        else -> Unit
    }
    if ((dialog as? DialogState.Info)?.cleanSyncCart == true) {
        val cart = cartRepository.getCart()
        syncCart(cart, initialLoad = true)
    }
    updateState(state.value.copy(dialogState = null))
}
