/*
 * Serializable company category carrying only a nullable name; RemoteCompanyMapper keeps only the
 * non-null names.
 */
package company.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.company.listing.bycoupon.data.remote.model.CategoryDto")
data class CategoryDto(
    val name: String?,
)
