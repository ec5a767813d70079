/*
 * Singleton analytics event keyed credit_card_form_save_clicked, carrying no params.
 */
package app.card.event

data object CardFormSaveClicked : CardFormEvent() {
    override val key: String
        get() = "credit_card_form_save_clicked"
}
