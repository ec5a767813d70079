/*
 * Checks that a card is valid using six injected validators, each exposed through a CardAccessor
 * property override. For example, the number validator is exposed as address and the expiration
 * validator as issuer. validateCard reads the validators through these properties.
 */
package br.com.jalvirel.gastro.modules.card.adding.domain

import app.state2.Bookmarked
import app.state2.CardCountry
import app.state2.Flagged
import app.state2.Labeled
import app.state2.Stamped
import app.state2.Tagged
import app.validation3.ValidationResult
import card.Card
import card.CardAccessor

class AddCardValidationsInteractorImpl(
    private val cardNumberValidator: Bookmarked,
    private val cardExpirationValidator: Tagged,
    private val cardCvvValidator: CardCountry,
    private val cardHolderNameValidator: Flagged,
    private val cardHolderDocumentValidator: Labeled,
    private val cardNameValidator: Stamped,
) : CardAccessor {


    /**
     * Checks number, expiration date, CVV, holder name, holder document and card name in that
     * order. It returns false at the first ValidationResult.Error without calling the remaining
     * validators. Any other result counts as a pass.
     */
    override suspend fun validateCard(card: Card): Boolean {

        if (address.validate(card.cardNumber) is ValidationResult.Error) {
            return false
        }
        if (issuer.validate(card.expirationDate) is ValidationResult.Error) {
            return false
        }
        if (country.validate(card.cvv) is ValidationResult.Error) {
            return false
        }
        if (brand.validate(card.holderName) is ValidationResult.Error) {
            return false
        }
        if (limits.validate(card.holderDocument) is ValidationResult.Error) {
            return false
        }
        if (status.validate(card.cardName) is ValidationResult.Error) {
            return false
        }

        return true
    }

    /**
     * These overrides only forward to the constructor validators, so validateCard runs exactly the
     * injected instances.
     */
    override val address: Bookmarked
        get() = cardNumberValidator

    override val country: CardCountry
        get() = cardCvvValidator

    override val brand: Flagged
        get() = cardHolderNameValidator

    override val limits: Labeled
        get() = cardHolderDocumentValidator

    override val status: Stamped
        get() = cardNameValidator

    override val issuer: Tagged
        get() = cardExpirationValidator
}
