/*
 * Analytics event for an error shown during code validation. It extends the shared field params
 * with a mandatory error code and optional message, details and status code, and prefixes the key
 * with the origin's field type.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

import app.analytics3.AnalyticsEventUtils
import app.common.util.removeNullValues

data class CodeValidationConfirmErrorShowed(
    override val origin: TrackingOrigin,
    override val value: String,
    val code: String,
    val message: String? = null,
    val details: String? = null,
    val statusCode: String? = null,
) : ValidationEvent {

    /**
     * The suffix omits "confirm", unlike the class name, so the recorded event name is
     * "<type>_code_validation_error_showed".
     */
    private val eventName = "${origin.field.type}_code_validation_error_showed"

    /**
     * Built once at construction rather than through a getter. The four error fields pass through
     * removeNullValues before being merged, and their keys override same-named shared keys.
     */
    override val params: Map<String, Any?> =
        ValidateSmsFieldParams.toFieldParams(this)
            .plus(
                removeNullValues(
                    mapOf(
                        "code" to code,
                        "message" to message,
                        "details" to details,
                        "status_code" to statusCode
                    )
                )
            )


    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)
    override val key: String
        get() = eventName
}
