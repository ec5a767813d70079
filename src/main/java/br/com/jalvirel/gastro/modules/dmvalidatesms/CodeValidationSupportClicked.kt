/*
 * Analytics event for a tap on support during code validation, keyed by the origin's field type
 * with only the shared field params.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

import app.analytics3.AnalyticsEventUtils

data class CodeValidationSupportClicked(
    override val origin: TrackingOrigin,
    override val value: String
) : ValidationEvent {

    /**
     * The suffix reads "_code_validate_support_clicked", and this exact string is the recorded
     * event name.
     */
    private val eventName = "${origin.field.type}_code_validate_support_clicked"

    override val params: Map<String, Any?> get() = ValidateSmsFieldParams.toFieldParams(this)

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)
    override val key: String
        get() = eventName
}
