/*
 * Singleton analytics event keyed credit_card_form_opened, carrying no params.
 */
package app.card.event

data object CardAddFormOpened : CardFormEvent() {
    override val key: String
        get() = "credit_card_form_opened"
}
