/*
 * The add-card flow's outcome: either the card that was added, or cancelled.
 */
package app.card.picker

import app.payment.type.PaymentSummary

sealed class CardPickerResult {
    class CardSelected(val card: PaymentSummary) : CardPickerResult()

    data object Cancelled : CardPickerResult()
}
