/*
 * Declares a company search around a latitude and longitude with optional filters, whose outcome
 * is delivered as SearchResult values on a Flow.
 */
package br.com.jalvirel.gastro.domain

import app.api2.FilteredCompaniesResponse
import br.com.jalvirel.gastro.modules.home.domain.LegacyHomeErrorMessage
import kotlinx.coroutines.flow.Flow

interface CompanySearchSource {
    /**
     * A failed search comes back as Error, so callers must check SearchResult.
     */
    sealed interface SearchResult {
        data class Success(val companies: FilteredCompaniesResponse) : SearchResult
        data class Error(val error: LegacyHomeErrorMessage) : SearchResult
    }

    /**
     * Only the coordinates are required; the nine other filters are nullable Strings, and a Flow
     * return type lets a collector receive more than one SearchResult.
     */
    suspend fun getCompanies(
        latitude: Float,
        longitude: Float,
        name: String?,
        from: String?,
        sort: String?,
        categories: String?,
        badges: String?,
        range: String?,
        paymentMethods: String?,
        companyType: String?,
        deliveryForm: String?
    ): Flow<SearchResult>
}
