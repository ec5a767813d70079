package app.api

import app.errors.ApiError2
import app.json.JsonField

/** A legacy error body: its request id, its errors and a plain error text. toString gives the text to show. */
class ApiErrorResponse(
    @field:JsonField("request_id")
    val requestId: String? = null,
    @field:JsonField("errors")
    val errors: List<ApiError2>? = null,
    @field:JsonField("error")
    val error: String? = null,
) {
    override fun toString(): String =
        errors?.mapNotNull { it.message }?.joinToString("\n")?.takeIf { it.isNotEmpty() } ?: error.orEmpty()
}
