/*
 * Singleton analytics event keyed credit_card_form_saved, carrying no params.
 */
package app.card.event

data object CardFormSaved : CardFormEvent() {
    override val key: String
        get() = "credit_card_form_saved"
}
