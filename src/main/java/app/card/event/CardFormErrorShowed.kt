/*
 * Analytics event for a card form error, optionally carrying the error message.
 */
package app.card.event

import app.common.util.removeNullValues

data class CardFormErrorShowed(private val message: String? = null) : CardFormEvent() {
    /**
     * A null message leaves error_message out of params.
     */
    override val params: Map<String, Any>
        get() = mapOf(
            "error_message" to message,
        ).removeNullValues()

    override val key: String
        get() = "credit_card_form_error_showed"
}
