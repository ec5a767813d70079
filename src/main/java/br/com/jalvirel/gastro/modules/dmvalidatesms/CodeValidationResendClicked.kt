/*
 * Analytics event for a tap on resend code. The key is built from the origin's field type, and a
 * nullable ResendChannel records which channel, WhatsApp or SMS, was chosen.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

import app.analytics3.AnalyticsEventUtils

data class CodeValidationResendClicked(
    override val origin: TrackingOrigin,
    override val value: String,
    val type: ResendChannel?
) : ValidationEvent {

    /**
     * Fixed at construction from origin.field.type plus "_code_validation_resend_clicked".
     */
    private val eventName = "${origin.field.type}_code_validation_resend_clicked"

    /**
     * Params come solely from the shared field params, and are recomputed on each read.
     */
    override val params: Map<String, Any?> get() = ValidateSmsFieldParams.toFieldParams(this)

    /**
     * Each channel pairs a capitalised toString() with a lowercase value string.
     */
    sealed interface ResendChannel {
        data object WhatsappChannel : ResendChannel {

            override fun toString(): String = "Whatsapp"

            val value: String = "whatsapp"
        }

        data object SmsChannel : ResendChannel {

            override fun toString(): String = "Sms"

            val value: String = "sms"
        }
    }

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)
    override val key: String
        get() = eventName
}
