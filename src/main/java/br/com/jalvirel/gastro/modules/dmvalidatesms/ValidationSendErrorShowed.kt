/*
 * Analytics event for an error shown in the validation flow, keyed as the field type plus
 * _validation_error_showed, such as email_validation_error_showed.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

import app.analytics3.AnalyticsEventUtils
import app.common.util.removeNullValues

data class ValidationSendErrorShowed(
    override val origin: TrackingOrigin,
    val code: String,
    val details: String? = null,
    override val value: String? = null
) : ValidationEvent {

    private val eventName = "${origin.field.type}_validation_error_showed"

    /**
     * Built once at construction, unlike the per-read params of the other events; code and details
     * go over the base field params.
     */
    override val params: Map<String, Any?> =
        ValidateSmsFieldParams.toFieldParams(this).plus(removeNullValues(mapOf("code" to code, "details" to details)))

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)
    override val key: String
        get() = eventName
}
