/*
 * Builds the analytics event for a filled-in validation code. The key is the origin's field type
 * plus a fixed suffix, and the params are the shared field params plus a "type" entry taken from
 * CodeFilledType.name.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

import app.analytics3.AnalyticsEventUtils

data class CodeValidationCodeFilled(
    override val origin: TrackingOrigin,
    override val value: String,
    val type: CodeFilledType
) : ValidationEvent {

    /**
     * Computed once at construction. If origin.field.type is "phone", the key becomes
     * "phone_code_validation_code_filled".
     */
    private val eventName = "${origin.field.type}_code_validation_code_filled"

    /**
     * Recomputed on every read. Because Map.plus lets the right side win, this "type" entry
     * replaces any "type" key the shared field params contain.
     */
    override val params: Map<String, Any?> get() = ValidateSmsFieldParams.toFieldParams(this) + mapOf(
        "type" to type.name
    )

    sealed interface CodeFilledType {

        val name: String

        data object ManualFilled : CodeFilledType {

            override fun toString(): String = "Manual"

            /**
             * The param sends this lowercase name, not the capitalised toString() value.
             */
            override val name: String = "manual"
        }

        data object AutoFilled : CodeFilledType {

            override fun toString(): String = "Auto"

            override val name: String = "auto_complete"
        }
    }

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)
    override val key: String
        get() = eventName
}
