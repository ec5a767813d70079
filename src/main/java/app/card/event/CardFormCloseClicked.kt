/*
 * Analytics event for closing the card form, reporting which fields ended in error and which
 * succeeded, each as a comma-joined list.
 */
package app.card.event

import app.common.util.removeNullValues

data class CardFormCloseClicked(
    private val errorFields: Set<String>,
    private val successFields: Set<String>
) : CardFormEvent() {

    /**
     * An empty set turns into null and is dropped, so {cvv, expiry} yields "cvv,expiry".
     */
    override val params: Map<String, Any>
        get() = mapOf(
            "error_fields" to errorFields.takeIf(Set<String>::isNotEmpty)?.joinToString(","),
            "success_fields" to successFields.takeIf(Set<String>::isNotEmpty)?.joinToString(","),
        ).removeNullValues()

    override val key: String
        get() = "credit_card_form_close_clicked"
}
