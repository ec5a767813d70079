package br.com.jalvirel.gastro.modules.foundation.data.helper.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Decoded instances are built through Throwable(), which takes no message, so the message is read from errors.
@Serializable
data class ApiError(
    @SerialName("request_id") val requestId: String? = null,
    val errors: List<SingleError>? = null
) : Throwable() {

    override val message: String? get() = toString()

    fun hasErrors() = !errors.isNullOrEmpty()

    /**
     * Null messages become empty, so messages "a", null, "b" give "a  b"; trim strips only the
     * ends. A null or empty list gives "".
     */
    override fun toString(): String = errors
        ?.takeIf { it.isNotEmpty() }
        ?.joinToString(" ") { error ->
            error.message ?: ""
        }
        ?.trim()
        ?: ""
}
