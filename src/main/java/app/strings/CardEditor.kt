/*
 * Edits a registered card and reports the outcome through a callback.
 */
package app.strings

import app.payment.type.PaymentSummary

interface CardEditor {

    fun editCard(
        registeredCard: PaymentSummary,
        onCardEdited: (CardEditAction) -> Unit
    )
}
