/*
 * Maps the add-card form state to a Card by reading each field's current text into a snapshot
 * object that serves the Card getters. The mapper keeps no state, and each map call builds a new
 * snapshot.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui

import mapper.Mapper
import card.Card

object AddCardFormStateMapper : Mapper<AddCardFormState, Card> {
    override fun map(from: AddCardFormState): Card = CardFormSnapshot(from)

    /**
     * Every value is read once, at construction, so later copies of the form state do not change
     * an existing snapshot.
     */
    class CardFormSnapshot(state: AddCardFormState) : Card {
        private val holderDocument: String =
            state.getFieldState(AddCardFormState.CardField.HOLDER_DOCUMENT).value
        private val cvv: String = state.getFieldState(AddCardFormState.CardField.CVV).value
        private val cardNumber: String =
            state.getFieldState(AddCardFormState.CardField.CARD_NUMBER).value
        // Only the card name is trimmed; the other fields are passed on exactly as typed.
        private val cardName: String =
            state.getFieldState(AddCardFormState.CardField.CARD_NAME).value.trim()
        private val holderName: String =
            state.getFieldState(AddCardFormState.CardField.HOLDER_NAME).value
        private val expirationDate: String =
            state.getFieldState(AddCardFormState.CardField.EXPIRATION_DATE).value

        override fun getCardName(): String = cardName
        override fun getCardNumber(): String = cardNumber
        override fun getExpirationDate(): String = expirationDate
        override fun getHolderName(): String = holderName
        override fun getCvv(): String = cvv
        override fun getHolderDocument(): String = holderDocument
    }
}
