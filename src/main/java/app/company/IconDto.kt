/*
 * Gson-mapped icon: a name plus an optional tint string.
 */
package app.company

import com.google.gson.annotations.SerializedName

data class IconDto(
    @SerializedName("name")
    var name: String,
    @SerializedName("tint")
    var tint: String? = null
)
