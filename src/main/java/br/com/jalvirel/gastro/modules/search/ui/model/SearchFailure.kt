/*
 * Models why a search failed: either a company-load error from the service or one of three reasons
 * found by the UI.
 */
package br.com.jalvirel.gastro.modules.search.ui.model

import app.company.listing.CompanyLoader

sealed interface SearchFailure {
    data class Service(
        val failure: CompanyLoader.CompanyLoadResult.CompanyLoadError
    ) : SearchFailure

    data class Ui(
        val reason: SearchErrorReason
    ) : SearchFailure {
        enum class SearchErrorReason {
            EMPTY_QUERY,
            NO_RESULTS,
            NO_LOCATION
        }
    }
}
