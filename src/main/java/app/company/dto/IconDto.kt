/*
 * Serializable icon with a required name and an optional tint defaulting to null.
 */
package app.company.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.company.listing.data.remote.model.IconDto")
data class IconDto(
    val name: String,
    val tint: String? = null
)
