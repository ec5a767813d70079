package app.company

import app.json.JsonField

/**
 * name is required, while tint may be absent and defaults to null.
 */
data class IconDto(
    @JsonField("name")
    var name: String,
    @JsonField("tint")
    var tint: String? = null
)
