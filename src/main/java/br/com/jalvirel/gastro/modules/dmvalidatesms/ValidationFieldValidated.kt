/*
 * Analytics event for the result of checking the entered phone or e-mail; unlike the other
 * validation events, its value is required.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

import app.analytics3.AnalyticsEventUtils

data class ValidationFieldValidated(
    override val origin: TrackingOrigin,
    val isValid: Boolean,
    override val value: String
) : ValidationEvent {

    private val eventName = "${origin.field.type}_validation_field_validated"

    /**
     * The base field params plus is_valid, which replaces any same-named base key.
     */
    override val params: Map<String, Any?> get() = ValidateSmsFieldParams.toFieldParams(this).plus("is_valid" to isValid)

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)
    override val key: String
        get() = eventName
}
