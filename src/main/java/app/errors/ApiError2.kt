package app.errors

import app.json.JsonField

/** One entry of a legacy error body's "errors" list. */
class ApiError2(
    @field:JsonField("title")
    val title: String? = null,
    @field:JsonField("message")
    val message: String? = null,
)
