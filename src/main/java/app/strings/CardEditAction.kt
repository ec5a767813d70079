/*
 * Result of a card edit: Cancel, or Edited carrying the card.
 */
package app.strings

import app.payment.type.PaymentSummary

sealed class CardEditAction {

    object Cancel : CardEditAction()

    class Edited(private val card: PaymentSummary) : CardEditAction()
}
