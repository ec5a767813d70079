/*
 * Sealed UI payment types, each fixing an integer title from OrderResources. Money derives balance
 * as amount minus order total, so paying 50.0 on a 42.5 order gives 7.5.
 */
package app.orders.presentation

import br.com.jalvirel.gastro.modules.orders.ui.OrderResources

sealed class UiPayment(val title: Int) {

    data class CreditCard(val card: String) : UiPayment(OrderResources.creditCardTitle)
    data class Machine(val brand: String) : UiPayment(OrderResources.machineTitle)
    data class Money(val amount: Double, val orderTotal: Double) : UiPayment(OrderResources.moneyTitle) {
        val balance: Double
            get() = amount - orderTotal
    }
    object UiCash : UiPayment(OrderResources.cashTitle)
}
