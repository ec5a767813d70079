package br.com.jalvirel.gastro.modules.search.ui.model

import app.company.listing.CompanyLoader
import app.search2.SearchFilterPresets
import br.com.jalvirel.gastro.modules.search.ui.UiSearchError
import mapper.Mapper
import resources.IconResources

internal object SearchFailureMapper : Mapper<SearchFailure, UiSearchError> {
    override fun map(from: SearchFailure): UiSearchError = when (from) {
        is SearchFailure.Service -> {
            // Only an Api error brings its own text, which is shown as-is with a retry option.
            // Every other load error falls back to a fixed preset.
            when (val failure = from.failure) {
                is CompanyLoader.CompanyLoadResult.CompanyLoadError.Api ->
                    UiSearchError.Described(failure.message, IconResources.apiErrorIcon, true)
                else -> SearchFilterPresets.deliverySearch
            }
        }
        is SearchFailure.Ui -> when (from.reason) {
            SearchFailure.Ui.SearchErrorReason.EMPTY_QUERY -> SearchFilterPresets.defaultSearch
            SearchFailure.Ui.SearchErrorReason.NO_RESULTS -> SearchFilterPresets.promoSearch
            SearchFailure.Ui.SearchErrorReason.NO_LOCATION -> SearchFilterPresets.pickupSearch
        }
    }
}
