/*
 * Checks a typed money change amount against the order total and replaces the dialog with an
 * AskingMoneyChange state that holds the value, its error and whether confirm is enabled.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState
import kotlinx.coroutines.CoroutineScope

/** Updates the money change dialog state with the typed value and its validation. */
internal class MoneyChangeUpdate(private val value: String, private val model: CheckoutViewModel) {
    operator fun CoroutineScope.invoke() {
        val orderTotal = value.toDoubleOrNull()
        // Text that parses and is at most the total is an error, e.g. "50" with total 50.0.
        // Unparseable text such as "abc" gives no error.
        val error = if (orderTotal != null && orderTotal <= model.state.value.orderTotal) {
            CheckoutState.DialogState.AskingMoneyChange.MoneyChangeError.LowerThanOrder
        } else {
            null
        }
        // Because unparseable text has no error, "abc" still enables confirm; only blank text
        // disables it.
        val canProceed = value.isNotBlank() && error == null
        model.updateState(
            model.state.value.copy(
                dialogState = DialogState.CustomState(
                    context = CheckoutState.DialogState.AskingMoneyChange(
                        value = value,
                        error = error,
                        confirmEnabled = canProceed,
                    ),
                ),
            ),
        )
    }
}
