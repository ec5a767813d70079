package app.api2

import app.json.JsonField

class ActionLink
constructor(
        @field:JsonField("type")
        val type: String?,
        @field:JsonField("link")
        val link: String?
) {
    // Shows only the link, or an empty string when it is null. type is left out.
    override fun toString(): String {
        return link ?: ""
    }
}
