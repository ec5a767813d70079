/*
 * Gson model of a typed link; toString yields the link, or an empty string when it is null.
 */
package app.api2

import com.google.gson.annotations.SerializedName

class ActionLink
constructor(
        @field:SerializedName("type")
        val type: String?,
        @field:SerializedName("link")
        val link: String?
) {
    override fun toString(): String {
        return link ?: ""
    }
}
