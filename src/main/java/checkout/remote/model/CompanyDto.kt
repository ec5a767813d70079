/*
 * Company model: only id is required, while name, city and category default to null.
 */
package checkout.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CompanyDto(
    val id: String,
    val name: String? = null,
    val city: String? = null,
    val category: String? = null
)
