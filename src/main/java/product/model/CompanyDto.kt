package product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The company that sells a product, as the product menu sends it.
 */
@Serializable
data class CompanyDto(
    @SerialName("uuid") val companyId: String,
    @SerialName("name") val companyName: String? = null,
    @SerialName("is_online") val online: Boolean? = null,
)
