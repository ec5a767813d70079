package app.payment.type

/** Builds the one-line description of a saved card shown in lists and on checkout. */
object CardFormatter {
    fun describe(payment: PaymentSummary): String =
        "${payment.brand} ${payment.type} •••• ${payment.lastFourDigits}"
}
