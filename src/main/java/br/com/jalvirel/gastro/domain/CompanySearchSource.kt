package br.com.jalvirel.gastro.domain

import app.api2.FilteredCompaniesResponse
import br.com.jalvirel.gastro.modules.home.domain.CompanySearchError
import result.DataResult

interface CompanySearchSource {
    /**
     * A failed search comes back as Error inside DataResult, so callers must check SearchResult as
     * well as DataResult.
     */
    sealed interface SearchResult {
        data class Success(val companies: FilteredCompaniesResponse) : SearchResult
        data class Error(val error: CompanySearchError) : SearchResult
    }

    /**
     * Filters are passed as plain strings.
     */
    suspend fun search(
        latitude: Float,
        longitude: Float,
        name: String,
        from: String,
        sort: String,
        categories: String,
        badges: String,
        range: String,
        paymentMethods: String,
        companyType: String,
        deliveryForm: String
    ): DataResult<SearchResult>
}
