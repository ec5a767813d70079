/*
 * Carries an icon's name, which decoding requires, and an optional tint that defaults to null when
 * absent.
 */
package company.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.company.listing.bycoupon.data.remote.model.IconDto")
data class IconDto(
    @SerialName("name") val name: String,
    @SerialName("tint") val tint: String? = null
)
