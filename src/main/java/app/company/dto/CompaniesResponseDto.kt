/*
 * Serializable page of companies read from total_count and data; both are nullable and default to
 * null when missing.
 */
package app.company.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.company.listing.data.remote.model.CompaniesResponseDto")
data class CompaniesResponseDto(
    @SerialName("total_count") val total: Int? = null,
    val data: List<CompanyDto>? = null
)
