package br.com.jalvirel.gastro.modules.foundation.data.helper.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// In the supertype call, toString() resolves to the companion object's toString().
@Serializable
data class ApiError(
    @SerialName("request_id") val requestId: String? = null,
    val errors: List<SingleError>? = null
) : Throwable(toString()) {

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
