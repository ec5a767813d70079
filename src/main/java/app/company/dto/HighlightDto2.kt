/*
 * Serializable highlight where type and title are required, while background_color, tint_color and
 * icon may be absent and default to null.
 */
package app.company.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.company.listing.data.remote.model.HighlightDto")
data class HighlightDto2(
    val type: String,
    val title: String,
    @SerialName("background_color")
    val backgroundColor: String? = null,
    @SerialName("tint_color")
    val tintColor: String? = null,
    val icon: String? = null
)
