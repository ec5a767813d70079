/*
 * Serializable product suggestion where only id is required; all other fields default to null.
 */
package checkout.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductSuggestionDto(
        val id: Int,
        val name: String? = null,
        val description: String? = null,
        val image: String? = null,
        val price: Double? = null
)
