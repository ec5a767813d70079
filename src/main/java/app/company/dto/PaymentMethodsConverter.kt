/*
 * Turns the remote payment lists into the listing's payment filters. Delivery entries are read
 * first, then online ones, so the output order is cash, machine, then online methods.
 */
package app.company.dto

import app.company.listing.AvailableFilters

fun convertPaymentMethods(
    paymentMethods: RemoteAvailableFilters.PaymentMethods,
): List<AvailableFilters.PaymentMethod> {
    return buildPaymentMethods(paymentMethods)
}

private fun buildPaymentMethods(
    paymentMethods: RemoteAvailableFilters.PaymentMethods,
): List<AvailableFilters.PaymentMethod> = buildList {
    // Case is ignored in the name match. Any number of cash entries yields a single MoneyPayment.
    if (paymentMethods.delivery.any { it.name.uppercase() == "DINHEIRO" }) {
        add(AvailableFilters.PaymentMethod.MoneyPayment)
    }

    // Every delivery entry other than cash is listed under machine payment.
    add(
        AvailableFilters.PaymentMethod.MachinePayment(
            cards = paymentMethods.delivery.filterNot {
                // MachinePayment is added even if this leaves no cards, and the card names keep
                // their received case.
                it.name.uppercase() == "DINHEIRO"
            }.map { it.name },
        ),
    )

    // Online names other than the two below are dropped, and a repeated name adds its method
    // again.
    paymentMethods.online.forEach {
        when (it.name.uppercase()) {
            "PIX" -> add(AvailableFilters.PaymentMethod.OnlinePaymentMethod.PixPayment)
            "PAGAMENTO ONLINE" -> add(AvailableFilters.PaymentMethod.OnlinePaymentMethod.CreditCardPayment)
        }
    }
}
