/*
 * Analytics event naming the card form field whose validation error was shown.
 */
package app.card.event

import app.common.util.removeNullValues

data class CardFormValidationErrorShowed(private val fieldName: String) : CardFormEvent() {
    /**
     * The field name is reported under the param key "field".
     */
    override val params: Map<String, Any>
        get() = mapOf(
            "field" to fieldName,
        ).removeNullValues()

    override val key: String
        get() = "credit_card_form_validation_error_showed"
}
