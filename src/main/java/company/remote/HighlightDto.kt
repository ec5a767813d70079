/*
 * Describes a highlight decoded from JSON by kotlinx.serialization, mapping snake_case keys onto
 * Kotlin properties.
 */
package company.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing type or title fails decoding; missing colors or icon become null.
 */
@Serializable
@SerialName("br.com.jalvirel.gastro.modules.company.listing.bycoupon.data.remote.model.HighlightDto")
data class HighlightDto(
    @SerialName("type") val type: String,
    @SerialName("title") val title: String,
    @SerialName("background_color") val backgroundColor: String? = null,
    @SerialName("tint_color") val tintColor: String? = null,
    @SerialName("icon") val icon: String? = null
)
