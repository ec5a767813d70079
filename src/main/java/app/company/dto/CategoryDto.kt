/*
 * Serializable category holding only a nullable name, with no default value.
 */
package app.company.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.company.listing.data.remote.model.CategoryDto")
data class CategoryDto(
    val name: String?
)
