package app.company

import jf.JsonField

/**
 * name is required, while tint may be absent and defaults to null.
 */
data class IconDto(
    @JsonField("name")
    var name: String,
    @JsonField("tint")
    var tint: String? = null
)
