/*
 * Analytics event for a successful code confirmation, keyed by the origin's field type and
 * carrying only the shared field params.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

import app.analytics3.AnalyticsEventUtils

data class CodeValidationConfirmSuccess(
    override val origin: TrackingOrigin,
    override val value: String
) : ValidationEvent {

    /**
     * Fixed at construction from origin.field.type plus "_code_validation_confirm_success".
     */
    private val eventName = "${origin.field.type}_code_validation_confirm_success"

    override val params: Map<String, Any?> get() = ValidateSmsFieldParams.toFieldParams(this)

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)
    override val key: String
        get() = eventName
}
