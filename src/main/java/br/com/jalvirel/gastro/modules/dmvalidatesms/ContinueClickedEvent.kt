/*
 * Analytics event for a tap on continue in the validation flow; its key is the origin's field type
 * plus _validation_continue_clicked, so EDIT_EMAIL gives email_validation_continue_clicked.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

import app.analytics3.AnalyticsEventUtils

data class ContinueClickedEvent(
    override val origin: TrackingOrigin,
    override val value: String? = null
) : ValidationEvent {

    private val eventName = "${origin.field.type}_validation_continue_clicked"

    override val params: Map<String, Any?> get() = ValidateSmsFieldParams.toFieldParams(this)

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)
    override val key: String
        get() = eventName
}
